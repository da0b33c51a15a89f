/*
 * Shows one student's details, sends that student an email and lists the emails already sent to
 * them. onCreate reads the student from the launching intent, fills the header views, then starts
 * two network calls. One loads the first page of sent-email history into the RecyclerView. The
 * other fetches the student's and parents' login details, which later fill placeholders in drafts.
 * Drafts come from the server and open in a picker dialog, while free-text bodies are written in
 * the SummerNoteEdit screen. Both paths leave the HTML body in summerdata, and sendEmail posts
 * that field, not the visible text.
 */
package com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab.sendemail;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminQuickStudent.QuickStudentApiInterface;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SummerNote.SummerNoteEdit;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Keeps all state in instance fields shared between the UI callbacks and the Volley and Retrofit
 * callbacks, all of which run on the main thread.
 */
public class QuickStudentSendEmailActivity extends AppCompatActivity {
    Context context;
    AdminStudentsData studentsData;
    CircleImageView thumbnail;
    TextView tv_class, tv_name, tv_gr_no, tv_UDISE, tv_enrollment_no, tv_class_teacher, tv_roll_no;
    EditText edit_email_id, edit_message, edit_email_cc, edit_subject;
    ImageView img_draft;
    /**
     * The three draft lists are parallel: getDraft appends name, subject and body for the same
     * server row in one pass, so index i in each list belongs to the same draft.
     */
    List<String> draft_list = new ArrayList<>();
    List<String> draft_message_list = new ArrayList<>();
    List<String> draft_subject_list = new ArrayList<>();
    /**
     * Held as a field so that the click listeners built inside draftDialog can dismiss the dialog
     * once a draft is chosen.
     */
    AlertDialog draftDialog = null;
    /**
     * Offset of the next history page; it is reset to 0 on a full reload and grows by 5 after each
     * page that is appended.
     */
    int count = 0;
    AppCompatButton btnGoBack;
    Button btnSendEmail;
    private boolean userScrolled = true;
    /**
     * isLoading blocks a second loadMoreJSON while one is in flight, and noMoreData stops paging
     * once the server reports an error or returns a null or empty page.
     */
    private boolean isLoading = false;
    private boolean noMoreData = false;
    private RecyclerView recyclerView;
    /**
     * Raw HTML body that is sent as the message; edit_message only shows a parsed rendering of it.
     */
    String summerdata = "";
    private List<SendEmailData> dataList;
    private SendEmailAdapter adapter;
    LinearLayoutManager layoutManager;
    ProgressBar progressBar;
    AppCompatButton btnreload;
    String branch, academicyear, usertype, username, name;
    NestedScrollView nestedScrollView;
    LinearLayout nodatafoundview;
    /**
     * Filled by get_val and substituted into draft placeholders by replaceHashValue; they keep
     * these empty initial values until that response arrives.
     */
    String s_username = "", s_password = "", f_username = "", f_password = "",
            m_username = "", m_password = "";
    /**
     * Labels for alertDialogCheckBox; each position matches the same index in checkedItems.
     */
    final String[] persons = {"Student", "Father", "Mother", "Guardian 1",
            "Guardian 2"};

    /**
     * Passed to the multi-choice dialog as its initial state and updated in place, so selections
     * persist across openings while the activity lives.
     */
    final boolean[] checkedItems = {false, false, false, false, false};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Wires the views first because setDetails, the scroll listener and the first history load
        // all touch them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_student_send_email);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Send Email Student");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        context = this;
        thumbnail = findViewById(R.id.thumbnail);
        tv_class = findViewById(R.id.tv_class);
        tv_name = findViewById(R.id.tv_name);
        tv_roll_no = findViewById(R.id.tv_roll_no);
        tv_gr_no = findViewById(R.id.tv_gr_no);
        tv_UDISE = findViewById(R.id.tv_UDISE);
        tv_enrollment_no = findViewById(R.id.tv_enrollment_no);
        tv_class_teacher = findViewById(R.id.tv_class_teacher);
        edit_email_id = findViewById(R.id.edit_email_id);
        edit_message = findViewById(R.id.edit_message);
        img_draft = findViewById(R.id.img_draft);
        btnSendEmail = findViewById(R.id.btnSendEmail);
        recyclerView = findViewById(R.id.recycler_view_send_sms);
        progressBar = findViewById(R.id.progressBars);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        edit_email_cc = findViewById(R.id.edit_email_cc);
        edit_subject = findViewById(R.id.edit_subject);
        // Branch, academic year and user identity come from the local session store and are sent
        // with every request on this screen.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        name = userDataSQLite.getName();
        dataList = new ArrayList<>();
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter shares dataList by reference, so the history callbacks change dataList and
        // then call notifyDataSetChanged instead of creating a new adapter.
        adapter = new SendEmailAdapter(context, dataList);
        recyclerView.setAdapter(adapter);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        btnGoBack = findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnreload = findViewById(R.id.btnreload);
        btnreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSendEmailLoadJSON();
            }
        });
        // The student must arrive as the serializable extra "studentdata", because setDetails, the
        // history loads, get_val and replaceHashValue all read studentsData.
        Intent i = getIntent();
        Bundle b = i.getExtras();
        if (b != null) {
            studentsData = (AdminStudentsData) b.getSerializable("studentdata");
        }
        setDetails();
        img_draft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDraft();
            }
        });

        btnSendEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendEmail(studentsData);
            }
        });
        // The scroll listener is attached before the first load, but it only pages while isLoading
        // and noMoreData are both false.
        implementScrollListener();
        getSendEmailLoadJSON();
        // Opens the rich-text editor with the current HTML; the result comes back in
        // onActivityResult under request code 13.
        edit_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QuickStudentSendEmailActivity.this, SummerNoteEdit.class);
                intent.putExtra("datatoedit", summerdata);
                intent.putExtra("mod", "edit");
                startActivityForResult(intent, 13);
            }
        });
        // Starts the credential lookup without waiting for it, so a draft picked before the
        // response arrives is filled with the initial empty credential values.
        get_val();
    }

    /**
     * Posts the branch, the academic year and draft_type "Student" to the draft endpoint. It fills
     * the three parallel draft lists from the "result" array and then opens the picker. A response
     * with error true only closes the progress dialog, and a parse failure shows the server-error
     * toast.
     */
    private void getDraft() {
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("Loading ...");
        pd.show();
        String url = CommonSubdomain.getSubdomain(context) +
                AppConfig.existing_student_api + "getdraftemail_existing_student/";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pd.dismiss();
                Log.d("Spinner Data", "Spinner Response: " + response.toString());
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        // Cleared before refilling so that drafts from an earlier opening are not
                        // repeated and the three lists stay index-aligned.
                        draft_list.clear();
                        draft_subject_list.clear();
                        draft_message_list.clear();
                        JSONArray jsonArray = jObj.getJSONArray("result");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject student = jsonArray.getJSONObject(i);
                            String draft_name = student.getString("draft_name");
                            String subject = student.getString("subject");
                            String mail_body = student.getString("mail_body");
                            draft_list.add(CommonValidation.
                                    getNonNullStringCustom(draft_name, ""));
                            draft_subject_list.add(CommonValidation.
                                    getNonNullStringCustom(subject, ""));
                            draft_message_list.add(CommonValidation.
                                    getNonNullStringCustom(mail_body, ""));
                        }
                        // The picker opens only on a non-error response; if "result" is empty it
                        // still opens, showing no cards.
                        draftDialog();
                    }
                } catch (Exception e) {
                    CommonToast.serverErrorToast(context);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                CommonToast.somethingWentWrong(context);
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom",
                        AppConfig.requestfrom);
                params.put("mobileos",
                        AppConfig.Android);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("draft_type", "Student");
                Log.e("getDraft()", "" + params);
                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Builds the picker at runtime: one CardView per draft name in a vertical LinearLayout, with a
     * Close button. Tapping a name copies that draft's subject and body into the form.
     */
    private void draftDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Draft");
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(parms);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundResource(R.color.gray_light);
        layout.setPadding(10, 10, 10, 10);
        for (int i = 0; i < draft_list.size(); i++) {
            CardView cardView = new CardView(context);
            cardView.setUseCompatPadding(true);
            cardView.setMaxCardElevation(2);
            cardView.setContentPadding(20, 20, 20, 20);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 10, 5, 10);
            cardView.setLayoutParams(params);
            TextView textView = new TextView(context);
            textView.setTextColor(Color.BLACK);
            textView.setText(draft_list.get(i));
            // Copies the loop index into a final local because the anonymous listener cannot
            // capture the changing loop variable.
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Placeholders are replaced before parsing, so the visible text and summerdata
                    // both hold the student's values; summerdata keeps the HTML that is actually
                    // sent.
                    edit_message.setText(CommonHTMLParser.getParsedHTML(replaceHashValue(draft_message_list.get(finalI))));
                    edit_subject.setText(draft_subject_list.get(finalI));
                    summerdata = replaceHashValue(draft_message_list.get(finalI));
                    draftDialog.dismiss();
                }
            });
            cardView.addView(textView);
            layout.addView(cardView);
        }
        builder.setView(layout);
        builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Assigned to the field before show, so the card listeners can dismiss this exact dialog.
        draftDialog = builder.create();
        draftDialog.show();
    }

    /**
     * Fills the header from studentsData, using fallbacks when a value is null: "NA" for most
     * fields, "0" for roll number and an empty string for class and email.
     */
    private void setDetails() {
        CommonPicasso.showImageWithPicasso(context, thumbnail, studentsData.getSPic(),
                120, 120, CommonPicasso.bigimage);
        thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context, studentsData.getSPic());
            }
        });
        String _class = CommonValidation.getNonNullStringCustom(studentsData.get_class(), "");
        _class = "Class " + _class;
        tv_class.setText(_class);
        String name = studentsData.getFirstname() + " " + studentsData.getLastname();
        name = CommonValidation.getNonNullStringCustom(name, "NA");
        tv_name.setText(name);
        String roll_no= "Roll No : ";
        roll_no = roll_no + CommonValidation.getNonNullStringCustom(studentsData.getRollno(), "0");
        tv_roll_no.setText(roll_no);
        String gr_no = CommonValidation.getNonNullStringCustom(studentsData.getGrno(), "NA");
        gr_no = "Gr No : " + gr_no;
        tv_gr_no.setText(gr_no);
        String uid = CommonValidation.getNonNullStringCustom(studentsData.getUid(), "NA");
        uid = "UDISE : " + uid;
        tv_UDISE.setText(uid);
        String enrollmentno = "Enrollment no : ";
        enrollmentno = enrollmentno + CommonValidation.getNonNullStringCustom(studentsData.getEnrollmentno(), "NA");
        tv_enrollment_no.setText(enrollmentno);
        String teachingstaff = CommonValidation.getNonNullStringCustom(studentsData.getTeachingstaff(), "NA");
        teachingstaff = "Teacher : " + teachingstaff;
        tv_class_teacher.setText(teachingstaff);
        edit_email_id.setText(CommonValidation.getNonNullStringCustom(studentsData.getEmail(), ""));
        // A prefilled email address is locked from editing; the field stays editable only when the
        // student has no email on record.
        if (edit_email_id.getText().toString().isEmpty()) {
            edit_email_id.setEnabled(true);
        } else
            edit_email_id.setEnabled(false);
    }

    /**
     * Posts the message for this student after valid() passes. The body sent is summerdata rather
     * than the edit_message text, and the subject and CC are read from their fields when Volley
     * builds the request parameters. On success the form is reset and the history is reloaded from
     * the first page; on failure the form keeps its input.
     */
    public void sendEmail(final AdminStudentsData studentsData) {
        if (!valid())
            return;

        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("Loading ...");
        pd.show();
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.existing_student_api + "sendmailtostudent/";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Unlike the error listener, this success path also logs the full response body
                // before parsing it.
                Log.d("Spinner Data", "Spinner Response: " + response.toString());
                pd.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        // The email-id field is not cleared, so the same recipient stays ready for
                        // another message.
                        CommonToast.showToast(context, "Send");
                        edit_email_cc.setText("");
                        edit_message.setText("");
                        edit_subject.setText("");
                        summerdata = "";
                        // Reloads from offset 0 so the newly sent email appears in the history
                        // list.
                        getSendEmailLoadJSON();
                    } else {
                        CommonToast.showToast(context, "Failed");
                        String errorMsg = jObj.getString("error_msg");
                        Log.d("Spinnner", errorMsg + "");
                    }
                } catch (JSONException e) {
                    CommonToast.somethingWentWrong(context);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom",
                        AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("mobileos",
                        AppConfig.Android);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("name", name);
                // The key carries an array suffix but only one value, this student's barcode, with
                // an empty string if it is null.
                params.put("send_email_barcode[]", CommonValidation.
                        getNonNullStringCustom(studentsData.getBarcode(), ""));
                params.put("send_email_emailid", edit_email_id.getText().toString());
                params.put("send_email_cc", edit_email_cc.getText().toString());
                params.put("send_email_subject", edit_subject.getText().toString());
                // When the body came from a draft or the editor, this is the HTML that the visible
                // text was parsed from.
                params.put("send_email_msg", summerdata);
                Log.e("sendEmail()", "" + params.keySet());
                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Requires a non-empty email id and message text, checked in that order, so only the first
     * missing field is reported by a toast.
     */
    private boolean valid() {
        if (edit_email_id.getText().toString().isEmpty()) {
            CommonToast.showToast(context, "Please Enter email id");
            return false;
        } else if (edit_message.getText().toString().isEmpty()) {
            CommonToast.showToast(context, "Please Enter message");
            return false;
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Loads the first history page and replaces dataList with it. The no-data view is shown by
     * default in both callbacks and hidden only when a non-null result list arrives. Because
     * dataList is cleared before the success check, a failed response also empties the list.
     */
    public void getSendEmailLoadJSON() {
        nodatafoundview.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Resets paging so that scrolling can load more after an earlier load reached the end.
        count = 0;
        noMoreData = false;
        // The path is built from page size 5 and offset count (0 here) and passed to the
        // networking helper with 300 for each of its three timeouts.
        String url = AppConfig.existing_student_api + "getview_send_email/" + 5 + "/" + count + "/";
        QuickStudentApiInterface apiService = CommonNetworking
                .getRetroClientCustomTimeout(context, url, false, 300, 300, 300)
                .create(QuickStudentApiInterface.class);

        Call<QuickStudentEmailJSONRes> callRefresh = apiService.
                getStudentSendEmail(AppConfig.requestfrom, branch, academicyear,
                        AppConfig.Android, studentsData.getBarcode());

        callRefresh.enqueue(new Callback<QuickStudentEmailJSONRes>() {
            @Override
            public void onResponse(Call<QuickStudentEmailJSONRes> call, retrofit2.Response<QuickStudentEmailJSONRes> response) {
                // Defaults to the empty state; only the non-null-result branch below reverses it.
                nodatafoundview.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                dataList.clear();
                if (response.isSuccessful()) {
                    Boolean error = response.body().getError();
                    Log.e("onResponse error ", error + " activity");
                    if (error) {
                        CommonToast.noDataFound(context);
                    } else {
                        if (response.body().getResult() == null) {
                            CommonToast.noDataFound(context);
                        } else {
                            nodatafoundview.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            dataList.addAll(response.body().getResult());
                            // After the first page, count becomes 5, so the next loadMoreJSON asks
                            // for offset 5.
                            count = count + 5;
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // error case
                    CommonToast.somethingWentWrongTryRefreshing(context);
                }
            }

            @Override
            public void onFailure(Call<QuickStudentEmailJSONRes> call, Throwable t) {
                nodatafoundview.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                Log.d(CommonString.tagerror, String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
            }
        });
    }

    /**
     * Appends the next page at offset count to dataList. Paging stops for good, until the next
     * full reload, when the response reports an error or a null or empty result. A failure only
     * clears isLoading, so scrolling to the bottom again retries the same offset.
     */
    public void loadMoreJSON() {
        progressBar.setVisibility(View.VISIBLE);
        // Set before the call is queued, so further scroll events during the request do not start
        // a duplicate load.
        isLoading = true;

        // page size is fixed at 5
        String url = AppConfig.existing_student_api + "getview_send_email/" + 5 + "/" + count + "/";
        QuickStudentApiInterface apiService = CommonNetworking
                .getRetroClientCustomTimeout(context, url, false, 300, 300, 300)
                .create(QuickStudentApiInterface.class);

        Call<QuickStudentEmailJSONRes> callRefresh = apiService.
                getStudentSendEmail(AppConfig.requestfrom, branch, academicyear,
                        AppConfig.Android, studentsData.getBarcode());

        callRefresh.enqueue(new Callback<QuickStudentEmailJSONRes>() {
            @Override
            public void onResponse(Call<QuickStudentEmailJSONRes> call, retrofit2.Response<QuickStudentEmailJSONRes> response) {
                progressBar.setVisibility(View.GONE);
                // Cleared in both callbacks, so a finished or failed request always lets scrolling
                // page again.
                isLoading = false;
                if (response.isSuccessful()) {
                    Boolean error = response.body().getError();
                    Log.e("onResponse error ", error + " activity");
                    if (error) {
                        // error true
                        noMoreData = true;
                        Log.d(CommonString.tagerror, " error true ");
                    } else {
                        // in else track list is null or not
                        if (response.body().getResult() == null) {
                            // list is null
                            noMoreData = true;
                            Log.e("onResponse  ", " list is null ");
                        } else {
                            // An empty page marks the end, but the code still runs addAll with no
                            // items and adds 5 to count.
                            if (response.body().getResult().isEmpty()) {
                                noMoreData = true;
                            }
                            dataList.addAll(response.body().getResult());
                            // For example, after loads at offsets 0 and 5, count is 10 and the
                            // next request asks for offset 10.
                            count = count + 5;
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // error case
                    CommonToast.somethingWentWrongTryRefreshing(context);
                }
            }

            @Override
            public void onFailure(Call<QuickStudentEmailJSONRes> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                isLoading = false;
                Log.d(CommonString.tagerror, String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
            }
        });
    }

    /**
     * Pages from the NestedScrollView, not the RecyclerView, because the list sits inside the
     * scrolling content.
     */
    private void implementScrollListener() {
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                // Fires at the bottom while scrolling down. For example, with content 2000 px tall
                // and a viewport of 800 px, any downward scroll with scrollY of 1200 or more
                // triggers a load.
                if (v.getChildAt(v.getChildCount() - 1) != null &&
                        scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&
                        scrollY > oldScrollY && !isLoading && !noMoreData) {

                    loadMoreJSON();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 13 matches the SummerNoteEdit launch; a cancelled edit keeps the previous
        // body.
        if (resultCode == RESULT_OK && requestCode == 13) {
            // Without the "summerdata" extra, the existing body and text stay as they were.
            if (data.hasExtra("summerdata")) {
                summerdata = data.getExtras().getString("summerdata");
                edit_message.setText(CommonHTMLParser.getParsedHTML(summerdata));
            }
        }
    }

    /**
     * Fills "##key##" placeholders in a draft body with this student's fields and with the login
     * values fetched by get_val. Each placeholder is replaced everywhere it appears, and a null
     * value is passed through getNonNullStringCustom with "NA" as the fallback.
     */
    public String replaceHashValue(String summerdata) {
        Map<String, String> mapsend = new HashMap<>();
        mapsend.put("##firstname##", studentsData.getFirstname());
        mapsend.put("##lastname##", studentsData.getLastname());
        // The full name joins first, middle and last with single spaces, so this text is built
        // even when the middle name is blank or null.
        mapsend.put("##name##", studentsData.getFirstname() + " " +
                studentsData.getMiddlename() + " " + studentsData.getLastname());

        mapsend.put("##fathername##", studentsData.getF_name());
        mapsend.put("##mothername##", studentsData.getMName());
        mapsend.put("##class##", studentsData.get_class());
        mapsend.put("##rollno##", studentsData.getRollno());
        mapsend.put("##studentbarocode##", studentsData.getBarcode());
        mapsend.put("##udiseno##", studentsData.getUdiseno());
        mapsend.put("##sts##", studentsData.getStsno());
        mapsend.put("##grn##", studentsData.getGrno());
        mapsend.put("##birthdate##", studentsData.getBirthdate());
        mapsend.put("##username##", studentsData.getUsername());
        mapsend.put("##password##", s_password);
        mapsend.put("##f_password##", f_password);
        mapsend.put("##f_username##", f_username);
        mapsend.put("##m_username##", m_username);
        mapsend.put("##m_password##", m_password);

        // Each key is replaced across the whole string; for example "Roll ##rollno##" with roll
        // number 12 becomes "Roll 12". The keys do not overlap, so HashMap's unordered iteration
        // gives the same result.
        for (Map.Entry<String, String> entry : mapsend.entrySet()) {
            summerdata = summerdata.replace(entry.getKey(),
                    CommonValidation.getNonNullStringCustom(entry.getValue(), "NA"));
        }
        return summerdata;
    }

    /**
     * Shows a non-cancellable multi-choice dialog over persons. Each toggle is written into
     * checkedItems at the tapped index, and OK only closes the dialog.
     */
    public void alertDialogCheckBox() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);

        builder.setTitle("Select");
        builder.setMultiChoiceItems(persons, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                // Indices 0 to 4 match the five entries in persons, so every toggle lands in the
                // same slot as its label.
                switch (which) {
                    case 0:
                        checkedItems[0] = isChecked;
                        break;
                    case 1:
                        checkedItems[1] = isChecked;
                        break;
                    case 2:
                        checkedItems[2] = isChecked;
                        break;
                    case 3:
                        checkedItems[3] = isChecked;
                        break;
                    case 4:
                        checkedItems[4] = isChecked;
                        break;

                }
            }
        });

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Fetches the student and parent login details for this student's barcode and stores them in
     * the credential fields. A response with error true or a missing key leaves the fields
     * unchanged. A parse failure is only printed, with no toast, while a network error shows the
     * generic toast.
     */
    private void get_val() {
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("Loading ...");
        pd.show();
        String url = CommonSubdomain.getSubdomain(context) +
                AppConfig.mobile_common_api + "getparentuserinfo/";

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                pd.dismiss();
                // the response carries login credentials, so its body is not logged
                Log.d("Spinner Data", "Spinner Response received");
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    // All six values are read in sequence, so if a later key is missing, the
                    // fields read before it keep their new values and the rest keep their old
                    // ones.
                    if (!error) {
                        JSONObject jsonObject = jObj.getJSONObject("result");
                        s_username = jsonObject.getString("s_username");
                        s_password = jsonObject.getString("s_password");
                        f_username = jsonObject.getString("f_username");
                        f_password = jsonObject.getString("f_password");
                        m_username = jsonObject.getString("m_username");
                        m_password = jsonObject.getString("m_password");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                CommonToast.somethingWentWrong(context);
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom",
                        AppConfig.requestfrom);
                params.put("mobileos",
                        AppConfig.Android);
                params.put("branch", branch);
                params.put("barcode", CommonValidation.
                        getNonNullStringCustom(studentsData.getBarcode(), ""));
                Log.e("get_val()", "" + params);
                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }
}
