/*
 * An admin screen for composing an SMS to visitors and sending it to the server. onCreate reads
 * the session and intent extras, starts loading hash-value chips, binds the views, and asks
 * CommonSpinner to fill the concern and SMS-profile spinners. Choosing a concern, optionally
 * limited by a date range, loads the matching visitors into a multi-select spinner. The message
 * text is built by typing, by tapping hash values (which appends them), or by picking a draft from
 * a dialog (which replaces the text and records the draft's approval flag). Submit checks the
 * form, then either warns that the template is not approved or posts the message and returns to
 * the SMS list screen.
 */
package com.galrinix.milgrasp.Admin.AdminSendSMS;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.google.android.material.textfield.TextInputLayout;
import com.galrinix.milgrasp.Admin.AdminSendEmail.AdminSendEmailData;
import com.galrinix.milgrasp.Admin.AdminSendEmail.AdminSendEmailJSONResponse;
import com.galrinix.milgrasp.Admin.AdminSendEmail.AdminSendHashValueAdapter;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDialogs;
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
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.text.ParseException;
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

/**
 * Both adapter listener interfaces call back into this activity: the hash-value adapter built in
 * loadDraftsEmail calls onItemClicked, and the draft adapter built in loadDraftSMS calls
 * onDraftClicked. Each adapter receives this activity as its listener.
 */
public class AdminSendSmsAddVisitor extends AppCompatActivity implements AdminSendHashValueAdapter.MessageAdapterListener, AdminSendSMSDraftAdapter.DraftAdapterListener {

    CheckBox cb_draft;
    EditText et_mobile, et_message, et_datefrom, et_dateto, et_email;
    TextInputLayout lin_body;
    TextView tv_body, tv_view;
    Button btn_submit, btn_clear;
    Context context;
    /**
     * type comes only from the launching intent. It is sent with the hash-value and draft requests
     * and with the draft-exists check, so it stays null if the extra is absent. burl holds the
     * subdomain passed to both adapters.
     */
    String academicyear, username, type, usertype, branch, summerdata, customemails = "", base_url, burl;
    int mYear, mMonth, mDay;
    Spinner sp_user, sp_sms_profile;
    MultiSpinnerSearch spinner_concern;
    /**
     * A static field that holds the running instance, so other code can reach this screen while it
     * is open.
     */
    public static Activity SendEmailAddParent;
    boolean isSummerNoteSelected;
    ProgressDialog progressDialog;
    LinearLayout lin_preview, lin_webview, layout_user;
    UserDataSQLite userDataSQLite;
    CardView card_new_student;
    RecyclerView recycler_visitor_value;
    GridLayoutManager layoutManager_visitor;
    /**
     * finallist is rebuilt on every send by getVisitorArrayList. smsProfileIdList lines up with
     * the profile spinner after its placeholder. selectedConcernList is set only when a concern is
     * chosen with a date range.
     */
    List<String> concernList = new ArrayList<>(), idList = new ArrayList<>(), userList = new ArrayList<>(),
            sectionList = new ArrayList<>(), mobileList = new ArrayList<>(), barcodeList = new ArrayList<>(),
            finallist = new ArrayList<>(), smsProfileIdList = new ArrayList<>(), selectedConcernList = new ArrayList<>();
    /**
     * selectedSmsProfileId stays null until a real profile is picked. Submit refuses to send while
     * the placeholder is still shown.
     */
    String selectedSmsProfile, selectedSmsProfileId;
    List<String> list;
    MultiSpinnerSerachWithoutSection sp_new_student;
    AdminSendHashValueAdapter adapter;
    AlertDialog alertDialog;
    CommonSpinner commonSpinner;
    String barcodeFromSearch = "";
    boolean isFromStudentSearch = false;
    /**
     * Drafts from the most recent loadDraftSMS response. onDraftClicked indexes into this list by
     * adapter position, so it must be the same list the draft adapter was built with.
     */
    List<AdminSendSMSData> data = new ArrayList<>();

    /**
     * Hash values from loadDraftsEmail. onItemClicked indexes into this list with the position
     * reported by the hash-value adapter.
     */
    List<AdminSendEmailData> hashData = new ArrayList<>();
    RelativeLayout rel_webview, cv_tag_visitor;
    CardView btn_draft;
    boolean backFromChild = false;
    /**
     * Empty until a draft is chosen in onDraftClicked. A value of "0" makes submit show the
     * not-approved alert instead of sending, so messages that are only typed are always sent.
     */
    String approved = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_send_sms_add_visitor);
        context = this;
        SendEmailAddParent = this;
        // Read once here and reused for both adapters, while concernData fetches the subdomain
        // again on its own.
        burl = CommonSubdomain.getSubdomain(this);
        commonSpinner = new CommonSpinner(context);
        progressDialog = new ProgressDialog(context);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Send Sms");

        // getSession and getIntentData must run before any request, because branch, academicyear,
        // usertype and type are read into the request parameters when each call is built.
        getSession();
        getIntentData();
        // The request is asynchronous, and Retrofit delivers its callback on the main thread after
        // onCreate returns. By then recycler_visitor_value and et_message, which are bound below,
        // are no longer null.
        loadDraftsEmail();
        et_mobile = findViewById(R.id.et_mobile);
        et_message = findViewById(R.id.et_message);
        lin_body = findViewById(R.id.lin_body);
        rel_webview = findViewById(R.id.rel_webview);
        et_datefrom = (EditText) findViewById(R.id.datefrom);
        et_dateto = (EditText) findViewById(R.id.dateto);
        sp_user = (Spinner) findViewById(R.id.sp_user);
        spinner_concern = findViewById(R.id.spinner_concern);
        sp_sms_profile = findViewById(R.id.sp_sms_profile);
        sp_new_student = findViewById(R.id.sp_new_student);

        card_new_student = findViewById(R.id.card_new_student);
        // Fills the concern spinner from the session values. Selecting an entry then triggers the
        // listener registered below.
        commonSpinner.getClassCheckboxVisitorConcern(branch, academicyear, usertype, username, spinner_concern, "", "", false);

        et_datefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both pickers open on today's date, and mYear, mMonth and mDay are refreshed on
                // each click.
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendSmsAddVisitor.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String datefrom = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                        String dateto = et_dateto.getText().toString();
                        Date selectedDate = CommonDate.getDateObjectFromInt(dayOfMonth, monthOfYear, year);

                        // A start date later than the chosen end date is rejected with a toast,
                        // and the start is set equal to the end. For example, with the end on the
                        // 10th, picking the 12th leaves the start showing the 10th.
                        if (!CommonValidation.isNull(dateto)) {
                            if (selectedDate.after(CommonDate.getDateObjectFromString(dateto))) {
                                CommonToast.enterValidDate(context);
                                et_datefrom.setText(dateto);
                            } else {
                                et_datefrom.setText(datefrom);
                            }
                        } else {
                            et_datefrom.setText(datefrom);
                        }
                    }
                }, mYear, mMonth, mDay);

                // Future dates cannot be picked, so both bounds are at most today.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        et_dateto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendSmsAddVisitor.this, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String dateto = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                        String datefrom = et_datefrom.getText().toString();
                        Date selectedDate = CommonDate.getDateObjectFromInt(dayOfMonth, monthOfYear, year);

                        // This mirrors the start picker: an end date before the start shows a
                        // toast and is replaced by the start date, so the range never goes
                        // backwards.
                        if (!CommonValidation.isNull(datefrom)) {
                            if (selectedDate.before(CommonDate.getDateObjectFromString(datefrom))) {
                                CommonToast.enterValidDate(context);
                                et_dateto.setText(datefrom);
                            } else {
                                et_dateto.setText(dateto);
                            }
                        } else {
                            et_dateto.setText(dateto);
                        }
                    }
                }, mYear, mMonth, mDay);

                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
            }
        });

        spinner_concern.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
                // The placeholder entries hide the visitor card; any real concern shows it and
                // reloads the visitors.
                String visitorParameters = spinner_concern.getSelectedItem().toString();
                if (visitorParameters.equalsIgnoreCase("Select Concern") || visitorParameters.equalsIgnoreCase("Select")) {
                    card_new_student.setVisibility(View.GONE);
                } else {
                    card_new_student.setVisibility(View.VISIBLE);
                    // Empty date fields are replaced by "na" so the visitor request can tell that
                    // no range was given.
                    String visitorTo = CommonValidation.getNonNullStringCustom(et_dateto.getText().toString(), "na");
                    String visitorFrom = CommonValidation.getNonNullStringCustom(et_datefrom.getText().toString(), "na");

                    // With neither date set, "na" is passed for both bounds unchanged. Otherwise
                    // the text is converted before the request.
                    if (visitorTo.equalsIgnoreCase("na") && visitorFrom.equalsIgnoreCase("na")) {
                        commonSpinner.getVisitor(visitorFrom, visitorTo, spinner_concern.getSelectedItem().toString(), sp_new_student, "", "", new CommonResponseListener() {
                            @Override
                            public void onResponseReceived(Boolean isReceived, List<String> response) {
                                idList = response;
                            }
                        });
                    } else {
                        // The fields show day-first dd/MM/yyyy, but the visitor lookup receives
                        // year-first yyyy/MM/dd, built by parsing with the first pattern and
                        // formatting with the second.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                        SimpleDateFormat newDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                        String newVisitorFrom = null, newVisitorTo = null;
                        try {
                            Date visitorFromDate = dateFormat.parse(visitorFrom);
                            Date visitorToDate = dateFormat.parse(visitorTo);
                            newVisitorFrom = newDateFormat.format(visitorFromDate);
                            newVisitorTo = newDateFormat.format(visitorToDate);
                            System.out.println("Old Format :   " + dateFormat.format(visitorFromDate));
                            System.out.println("New Format :   " + newDateFormat.format(visitorFromDate));
                            Toast.makeText(context, newVisitorFrom, Toast.LENGTH_SHORT).show();

                        } catch (ParseException e) {

                        }
                        // Only this branch records the chosen concerns for sending; without a date
                        // range the list keeps its previous contents, which start empty.
                        selectedConcernList = CommonString.getListFromCommaString(spinner_concern.getSelectedItem().toString());
                        commonSpinner.getVisitor(newVisitorFrom, newVisitorTo, spinner_concern.getSelectedItem().toString(), sp_new_student, "", "", new CommonResponseListener() {
                            @Override
                            public void onResponseReceived(Boolean isReceived, List<String> response) {
                                idList = response;
                            }
                        });
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });


        // The "add" mode and session values choose which profiles are listed. The callback stores
        // the ids that match the spinner rows.
        commonSpinner.getSMSProfile(sp_sms_profile, "add", "", branch, academicyear, usertype, new CommonResponseListener() {
            @Override
            public void onResponseReceived(Boolean isReceived, List<String> response) {
                smsProfileIdList = response;
            }
        });

        sp_sms_profile.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedSmsProfile = sp_sms_profile.getSelectedItem().toString();
                // The placeholder row is ignored, so selectedSmsProfileId keeps its last value or
                // null.
                if (!selectedSmsProfile.equalsIgnoreCase("Select Sms Profile")) {
                    int pos = (int) sp_sms_profile.getSelectedItemId();
                    // Subtracting one skips the placeholder at row 0. For example, the third row,
                    // with id 2, maps to smsProfileIdList.get(1), the second profile id.
                    selectedSmsProfileId = smsProfileIdList.get(pos - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        isSummerNoteSelected = false;
        summerdata = "";
        cb_draft = (CheckBox) findViewById(R.id.cb_draft);
        cb_draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking the box sends the current message text and type to
                // CommonDialogs.CheckSmsDraftExist. Unticking only clears the box.
                if (cb_draft.isChecked()) {
                    final String hash = et_message.getText().toString();
                    cb_draft.setChecked(true);
                    CommonDialogs.CheckSmsDraftExist(context, hash, type, "");
                } else {
                    cb_draft.setChecked(false);
                }
            }
        });

        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_clear = (Button) findViewById(R.id.btn_clear);
        cv_tag_visitor = findViewById(R.id.cv_tag_visitor);
        tv_view = findViewById(R.id.tv_view);
        tv_body = findViewById(R.id.tv_body);
        lin_preview = findViewById(R.id.lin_preview);
        lin_webview = findViewById(R.id.lin_webview);
        layout_user = findViewById(R.id.layout_user);
        et_email = findViewById(R.id.et_email);

        recycler_visitor_value = findViewById(R.id.recycler_visitor_value);
        recycler_visitor_value.setHasFixedSize(true);
        // Two spans make two rows of hash-value chips.
        layoutManager_visitor = new GridLayoutManager(this, 2);
        recycler_visitor_value.setItemAnimator(new DefaultItemAnimator());
        // adapter is still null here; loadDraftsEmail installs the real adapter when its response
        // arrives.
        recycler_visitor_value.setAdapter(adapter);
        // The two-span grid scrolls sideways.
        layoutManager_visitor.setOrientation(RecyclerView.HORIZONTAL);
        recycler_visitor_value.setLayoutManager(layoutManager_visitor);

        btn_draft = findViewById(R.id.btn_draft);
        btn_draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDraftDialog();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String mobile = et_mobile.getText().toString();
                final String message = et_message.getText().toString();

                // The checks run in order: the message must be non-empty, then at least one
                // visitor must be chosen, then a real SMS profile. Only the first failing check is
                // reported.
                if (CommonValidation.isEdittextNotEmpty(et_message, context)) {
                    if (sp_new_student.getSelectedItem().equals("Select Visitors")) {
                        Toast.makeText(context, "Please select at least one visitor", Toast.LENGTH_SHORT).show();
                    } else if (sp_sms_profile.getSelectedItem().toString().equalsIgnoreCase("Select Sms Profile")) {
                        Toast.makeText(context, "Please select Sms Profile", Toast.LENGTH_SHORT).show();
                    } else {

                        // approved comes from the last draft picked. A draft marked "0" blocks the
                        // send and shows only the alert.
                        if (approved.equalsIgnoreCase("0")) {
                            dialogTemplateNotApproval();
                        } else {
                            sendSMSToVisitor();

                        }
                    }
                }
            }
        });

        btn_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the text fields are cleared; the spinners, dates and draft checkbox keep
                // their state.
                et_message.setText("");
                et_mobile.setText("");
            }
        });
    }

    public void getSession() {
        // Copies the logged-in user's branch, academic year, user type and username from the local
        // store into fields used by every request on this screen.
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
    }

    /**
     * Reads the optional extras. Missing extras leave type null, barcodeFromSearch empty and
     * isFromStudentSearch false.
     */
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("type")) {
                type = intent.getStringExtra("type");
            }

            if (intent.hasExtra("barcodeFromSearch")) {
                barcodeFromSearch = CommonValidation.getNonNullStringNA(intent.getStringExtra("barcodeFromSearch"));
            }
            if (intent.hasExtra("isFromStudentSearch")) {
                isFromStudentSearch = intent.getBooleanExtra("isFromStudentSearch", false);
            }

            // The barcode is put first here, but getVisitorArrayList clears finallist and adds it
            // again at send time.
            if (isFromStudentSearch) {
                finallist.add(0, barcodeFromSearch);
            }
        }

    }

    /**
     * Builds the recipient list for a send. The barcode from search, when present, goes first,
     * followed by the id part of each selected visitor entry.
     */
    public List<String> getVisitorArrayList() {

        list = CommonString.getListFromCommaString(sp_new_student.getSelectedItem().toString());
        // Clearing first means repeated submits never pile up recipients from earlier attempts.
        finallist.clear();
        if (isFromStudentSearch) {
            finallist.add(barcodeFromSearch);
        }

        if (list.size() > 0) {
            Log.d("list", list.toString());
            for (int i = 0; i < list.size(); i++) {
                // Each entry is split on "-- " and the second piece is kept. For example, "Name--
                // V12" yields V12, while an entry with no separator, or with nothing after it, is
                // skipped.
                String[] items = list.get(i).split("-- ");
                if (items.length >= 2) {
                    if (items[1] != null && !items[1].isEmpty())
                        finallist.add(items[1]);
                }
            }
        }
        return finallist;

    }

    public void sendSMSToVisitor() {

        boolean draftsms = cb_draft.isChecked();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // Recomputed on every call from the spinner's current selection.
        List<String> getVisitorArrayList = getVisitorArrayList();
        String cust_url = AppConfig.rest_api_common + "sendcustommsgvisitor_v2/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, cust_url, false);
        AdminSendApiInterface apiInterface = retrofit.create(AdminSendApiInterface.class);
        // The date fields are sent as displayed in dd/MM/yyyy, not in the converted form used for
        // the visitor lookup. The concern list is whatever the last dated concern selection
        // stored.
        Call<AdminSendJSONResponse> call = apiInterface.sendSMSToVisitorNew(AppConfig.requestfrom, branch, academicyear, username, selectedSmsProfileId, et_message.getText().toString(), getVisitorArrayList, "", selectedConcernList, et_datefrom.getText().toString(), et_dateto.getText().toString(), AppConfig.Android);
        call.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // An HTTP success without the body's error flag shows the "sent" toast. Every
                // response then returns to the SMS list with visitor=2.
                if (response.isSuccessful()) {
                    Log.d("api", "success");
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        Intent intent = new Intent(context, AdminSendSmsNewActivity.class);
                        intent.putExtra("visitor", 2);
                        context.startActivity(intent);
                        AdminSendSmsAddVisitor.this.finish();
                    } else {
                        Toast.makeText(context, "Message sent successfully !", Toast.LENGTH_SHORT).show();
                        Log.d("api", "no of data : ");
                        Intent intent = new Intent(context, AdminSendSmsNewActivity.class);
                        intent.putExtra("visitor", 2);
                        context.startActivity(intent);
                        AdminSendSmsAddVisitor.this.finish();
                    }
                } else {
                    Intent intent = new Intent(context, AdminSendSmsNewActivity.class);
                    intent.putExtra("visitor", 2);
                    context.startActivity(intent);
                    AdminSendSmsAddVisitor.this.finish();
                }
            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
                Log.d("api", "failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // On a transport failure the progress dialog closes and
                // CommonIntents.sendReturnIntent takes over; a timeout also shows a
                // slow-connection flash.
                CommonIntents.sendReturnIntent(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    public void concernData() {

        // Rebuilds the concern list from scratch with the "Select Concern" placeholder at index 0,
        // which the concern listener treats as no selection.
        concernList.clear();
        concernList.add("Select Concern");

        base_url = CommonSubdomain.getSubdomain(context);
        String url = base_url + AppConfig.rest_api_common + "bindconcern";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject obj = new JSONObject(response);
                            // The error flag is read as a string and compared with "false", so
                            // only an explicit false fills the spinner; anything else shows "No
                            // data found".
                            if (obj.getString("error").equalsIgnoreCase("false")) {
                                JSONArray result = obj.getJSONArray("result");
                                for (int i = 0; i < result.length(); i++) {
                                    JSONObject object = result.getJSONObject(i);
                                    String concern = object.getString("concern");
                                    concernList.add(concern);
                                }

                                ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, concernList);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinner_concern.setAdapter(adapter);
                            } else {
                                Toast.makeText(com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendSmsAddVisitor.this, "No data found", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendSmsAddVisitor.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                return params;
            }
        };
        // The request waits 300000 ms per try and retries up to 5 times with a backoff multiplier
        // of 1.0, so the timeout does not grow between attempts.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000,
                5,
                1.0f));

        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    public void loadDraftsEmail() {

        // Loads the hash values shown as chips. On success it replaces hashData and builds a new
        // adapter over the same list, so onItemClicked positions match.
        String cust_url = "SMSCustom/get_sms_hashvalue/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, cust_url, false);
        AdminSendApiInterface apiInterface = retrofit.create(AdminSendApiInterface.class);
        Call<AdminSendEmailJSONResponse> call = apiInterface.getDraftEmail_Hash(AppConfig.requestfrom, branch, academicyear, usertype, type);
        call.enqueue(new Callback<AdminSendEmailJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendEmailJSONResponse> call, Response<AdminSendEmailJSONResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        Log.d("api", "error");
                    } else {
                        hashData = response.body().getResult();
                        // The adapter receives the message text as it stands when the response
                        // arrives.
                        adapter = new com.galrinix.milgrasp.Admin.AdminSendEmail.AdminSendHashValueAdapter(context, hashData, burl, et_message.getText().toString(), AdminSendSmsAddVisitor.this);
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
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    /**
     * Shows a dialog listing the saved SMS drafts; its "Cancel" positive button only dismisses it.
     */
    public void showDraftDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AlertDialog.Builder dialog_builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialog_view = inflater.inflate(R.layout.class_tt_teachers_list_dialog, null);
        LinearLayout lin_nodata_view = dialog_view.findViewById(R.id.nodatafoundview);
        LinearLayout loadmoreView = dialog_view.findViewById(R.id.loadMoreProgress);
        SwipeRefreshLayout swipe_refresh_layout = dialog_view.findViewById(R.id.swipe_refresh_layout);

        CommonAnimation.setSwipeRefreshLayoutColor(swipe_refresh_layout);
        final ProgressBar progressBar = (ProgressBar) dialog_view.findViewById(R.id.progressBar);
        final RecyclerView recyclerView = (RecyclerView) dialog_view.findViewById(R.id.recycler_viewi);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));//this line shows recycerview as listview
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        dialog_builder.setIcon(R.mipmap.milgrasplogo).setTitle("Draft Emails").
                setView(dialog_view)
                .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });

        // Kept in a field so getDraftSMS and onDraftClicked can close this dialog after a draft is
        // chosen. Both assume the dialog has been shown.
        alertDialog = dialog_builder.show();

        // The list is filled after the dialog is visible, with the progress bar showing until the
        // response arrives.
        loadDraftSMS(progressBar, recyclerView, lin_nodata_view);

    }

    /**
     * Fetches the drafts for this branch, year, user type and type. Every outcome hides the
     * progress bar, and an error flag, an HTTP failure or a transport failure all show the no-data
     * view.
     */
    public void loadDraftSMS(final ProgressBar progressBar, final RecyclerView recyclerView, final LinearLayout nodatafoundiew) {
        progressBar.setVisibility(View.VISIBLE);

        String cust_url = AppConfig.rest_api_common + "getdraftsms/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, cust_url, false);
        AdminSendApiInterface apiInterface = retrofit.create(AdminSendApiInterface.class);
        Call<AdminSendJSONResponse> call = apiInterface.getDraftSMS(AppConfig.requestfrom, branch, academicyear, usertype, type);
        call.enqueue(new Callback<AdminSendJSONResponse>() {
            @Override
            public void onResponse(Call<AdminSendJSONResponse> call, Response<AdminSendJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    Log.d("api", "successful");
                    if (response.body().getError()) {
                        Log.d("api", "error");
                        CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                    } else {
                        // Replacing data here keeps onDraftClicked in line with the adapter built
                        // just below from the same list.
                        data = response.body().getResult();
                        int no_of_data = data.size();
                        Log.d("api", "no of data : " + no_of_data);
                        CommonValidation.showRecyclerView(recyclerView, nodatafoundiew);
                        AdminSendSMSDraftAdapter draftDataAdapter = new AdminSendSMSDraftAdapter(context, data, burl, AdminSendSmsAddVisitor.this);
                        recyclerView.setAdapter(draftDataAdapter);
                    }
                } else {
                    Log.d("api", "unsuccessful");
                    CommonValidation.hideRecyclerView(recyclerView, nodatafoundiew);
                }
            }

            @Override
            public void onFailure(Call<AdminSendJSONResponse> call, Throwable t) {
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
     * A blocking notice only; dismissing it sends nothing, and the message stays on screen for
     * editing.
     */
    public void dialogTemplateNotApproval() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("SMS won't be delivered as selected template is not approved by DLT & SMS provider.\nPlease get in touch with Acme Support team for more information.").setTitle("Alert");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Replaces the whole message with the given text, unlike onItemClicked, which appends.
     */
    public void getHashvalue(String hash) {
        et_message.setText(hash);
    }

    /**
     * Replaces the message with the draft text but leaves approved unchanged, unlike
     * onDraftClicked.
     */
    public void getDraftSMS(String hash) {
        alertDialog.dismiss();
        et_message.setText(hash);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes the activity and then falls through to the superclass handler; other items
        // go straight to it.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClicked(int position) {
        String previousmess = et_message.getText().toString();
        et_message.setText(previousmess + hashData.get(position).getHashvalue());
    }

    @Override
    public void onDraftClicked(int position) {
        // Closes the draft dialog, loads the draft text and records its approval flag, which
        // decides whether submit sends or shows the not-approved alert.
        alertDialog.dismiss();
        et_message.setText(data.get(position).getMessage());
        approved = data.get(position).getApproved();
    }
}
