/*
 * Screen for composing and posting a discussion topic: the user enters a title, a description and
 * target classes or designations, and the topic is posted to the server through Retrofit. The
 * posted description lives in summerdata. It is filled either by the HTML editor activity started
 * with request code 13 or by voice input, and et_desc only shows a rendered copy of it. User
 * identity fields are read once from SQLite in onCreate and sent with the post. On success the
 * activity returns RESULT_OK with dataSent=yes to its caller and finishes.
 */
package com.galrinix.milgrasp.Admin.AdminDiscussion;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.galrinix.milgrasp.Admin.AdminNotice.AdminNoticeSummernote2;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeAdd;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdminDiscussionAdd extends AppCompatActivity {
    EditText et_desc, et_title;
    Button btn_add_notice;
    /**
     * Request code for voice input into the title. onActivityResult routes results by this value,
     * so it must stay distinct from 102 (voice description) and 13 (editor).
     */
    private final int REQ_CODE_SPEECH_INPUT = 1;
    /**
     * Static, so one reference is shared by every instance of this activity; addTopic shows its
     * own local dialog instead.
     */
    private static ProgressDialog pDialog;
    Context context;
    LinearLayout rootLayout;
    MultiSpinnerSearch sp_classnew, sp_designation;
    CommonSpinner commonSpinner;
    /**
     * Tag used by onStop to cancel Volley requests. It is built from SuperAdminNoticeAdd's simple
     * name, so it matches requests tagged with that name.
     */
    private static String REQUEST_TAG = SuperAdminNoticeAdd.class.getSimpleName();
    String name, branch, usertype, academicyear, username, department, classs, title, summerdata, description, ip, spdesg, selectedClass, push, board, medium;
    /**
     * Set to true once HTML has come back from the editor activity.
     */
    boolean isSummerNoteSelected;
    TextView open_summernote;
    private final int REQ_CODE_SPEECH_INPUT_DESC = 102;
    /**
     * Set in onActivityResult so that onResume renders summerdata into et_desc again after
     * returning from the editor.
     */
    boolean backFromChild = false;
    CheckBox check_email,check_sms;
    /**
     * Sent as noticeaddemialcheck and noticeaddsmscheck; each holds "on" or "off" and starts at
     * "off" until its checkbox is ticked.
     */
    String notify_email = "off";
    String notify_sms = "off";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_discussion_add);
        context = AdminDiscussionAdd.this;
        isSummerNoteSelected = false;
        // summerdata starts empty, so the editor opens with no content on first use and the posted
        // description is empty until the editor or voice input fills it.
        summerdata = "";
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Add Discussion");
        commonSpinner = new CommonSpinner(this);
        rootLayout = (LinearLayout) findViewById(R.id.view);
        et_desc = findViewById(R.id.sa_et_notice_description);
        et_title = findViewById(R.id.sa_et_notice_title);
        btn_add_notice = findViewById(R.id.sa_btn_notice_add);
        ImageView speak_title = findViewById(R.id.speak_title);
        speak_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.promptSpeechInput(AdminDiscussionAdd.this, context, REQ_CODE_SPEECH_INPUT);
            }
        });
        ImageView speak_desc = findViewById(R.id.speak_desc);
        speak_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.promptSpeechInput(AdminDiscussionAdd.this, context, REQ_CODE_SPEECH_INPUT_DESC);
            }
        });
        check_email = findViewById(R.id.check_email);
        check_sms = findViewById(R.id.check_sms);
        // Each click reads the box's new state and stores "on" or "off", so the flags match the
        // boxes when addTopic runs.
        check_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = ((CheckBox) view).isChecked();
                if (checked) {
                    notify_email = "on";
                } else {
                    notify_email = "off";
                }
            }
        });
        check_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean checked = ((CheckBox) view).isChecked();
                if (checked) {
                    notify_sms = "on";
                } else {
                    notify_sms = "off";
                }
            }
        });
        // These values are read once here and are not refreshed later in this activity; addTopic
        // reads them from the fields.
        SQLiteHandler db = new SQLiteHandler(getApplicationContext());


        // Fetching user details from sqlite
        HashMap<String, String> user = db.getUserDetails();

        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");
        username = user.get("username");
        department = user.get("department");

        sp_classnew = findViewById(R.id.sp_classnew);
        sp_designation = findViewById(R.id.sp_designation);
        open_summernote =  (TextView) findViewById(R.id.open_summernote);
        // Both this label and the description field open the editor with the current summerdata in
        // "edit" mode under request code 13, so editing always resumes from the last saved HTML.
        open_summernote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AdminDiscussionAdd.this, AdminNoticeSummernote2.class);
                i.putExtra("datatoedit", summerdata);
                i.putExtra("mod", "edit");
                startActivityForResult(i, 13);
            }
        });

        et_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AdminDiscussionAdd.this, AdminNoticeSummernote2.class);
                intent.putExtra("datatoedit", summerdata);
                intent.putExtra("mod", "edit");
                startActivityForResult(intent, 13);
            }
        });


        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        // Fills the class spinner (with divisions, final flag true) and the designation spinner
        // (mode "edit", final flag false) from branch, academic year and user type.
        if (usertype.equals("Teacher")) {
            commonSpinner.getClassCheckboxSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_classnew, "", "",true);
            commonSpinner.getDesignationCheckboxSpinner("", branch, academicyear, usertype, sp_designation, "edit", "",false);
        } else {
            commonSpinner.getClassCheckboxSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_classnew, "", "",true);
            commonSpinner.getDesignationCheckboxSpinner("", branch, academicyear, usertype, sp_designation,"edit", "",false);
        }


        btn_add_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The description posted is summerdata (HTML from the editor), not et_desc's text;
                // a voice result is copied into summerdata as well so that it is sent.
                description = summerdata;
                title = et_title.getText().toString();
                // getSelectedItem().toString() yields the spinner's display text, for example
                // "Select Class" while nothing is chosen; the validation below compares against
                // these placeholders.
                selectedClass = sp_classnew.getSelectedItem().toString();
                spdesg = sp_designation.getSelectedItem().toString();


                    // et_desc shows the rendered editor or voice text, so it is non-empty once
                    // summerdata has been filled.
                    if (CommonValidation.isEdittextEmpty(et_title, context) || CommonValidation.isEdittextEmpty(et_desc, context))
                    {
                        Toast.makeText(AdminDiscussionAdd.this, "Please fill empty fields", Toast.LENGTH_SHORT).show();
                    }

                    else if (sp_classnew.getSelectedItem().toString().equals("Select Class") && spdesg.equals("Select Designation"))
                    {
                        sp_classnew.performClick();
                        sp_designation.performClick();
                        Toast.makeText(context, "Please select at least one Class !", Toast.LENGTH_SHORT).show();
                    }

                    else {
                        addTopic(spdesg, selectedClass, title, description);
                    }


            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The editor returns HTML under the "summerdata" extra. Without that extra, or on cancel,
        // the previous description is kept.
        if (resultCode == RESULT_OK && requestCode == 13) {
            if (data.hasExtra("summerdata")) {
                summerdata = data.getExtras().getString("summerdata");
                backFromChild = true;
                et_desc.setText(Html.fromHtml(summerdata));
                isSummerNoteSelected = true;
            }
        }
        // The speech codes 1 and 102 differ from the editor's 13, so one result never matches both
        // blocks. Only the first recognition candidate is used.
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    et_title.setText(result.get(0));
                }
                break;
            }
            case REQ_CODE_SPEECH_INPUT_DESC: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // The voice result replaces summerdata entirely with plain text, discarding
                    // any HTML from the editor.
                    summerdata = result.get(0);
                    et_desc.setText(result.get(0));
                }
                break;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from the editor, onActivityResult runs before onResume, and this sets the
        // rendered HTML again. Clearing the flag stops later resumes from re-rendering.
        if (backFromChild) {
            backFromChild = false;
            et_desc.setText(Html.fromHtml(summerdata));
        }
    }


    /**
     * Posts one topic and, on success, closes the screen with a result. Class and designation
     * arrive as spinner display text; identity fields and notify flags come from activity state.
     */
    private void addTopic(String designation,String classs, final String title, String description)
    {
        CommonSubdomain.getSubdomain(context);
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Adding Discussion ...");
        progressDialog.show();
        // The base URL ends in "Discussion/", and the interface posts to "./", so the request goes
        // to that path itself.
        String rest_url = AppConfig.rest_api_insert_query_final + "Discussion/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, rest_url, false);
        AdminDiscussionApiInterface service = retrofit.create(AdminDiscussionApiInterface.class);
        // Arguments are positional and must follow the interface's parameter order exactly. The
        // title is passed twice, as title and as student_name.
        Call<AdminDiscussionJSONResponse> call = service.addTopic(AppConfig.requestfrom,AppConfig.Android, branch, academicyear, classs, designation, title, description, name, username, usertype, department, notify_sms, notify_email, push, title);
        call.enqueue(new Callback<AdminDiscussionJSONResponse>()
        {
            @Override
            public void onResponse(Call<AdminDiscussionJSONResponse> call, Response<AdminDiscussionJSONResponse> response)
            {
                progressDialog.dismiss();
                // A null body (for example a non-2xx response) is treated as an error; the dialog
                // is dismissed first.
                if (response.body() == null || response.body().getError())
                {
                    CommonToast.somethingWentWrong(context);
                    // On a server-side error the return intent helper is called and the activity
                    // stays open.
                    CommonIntents.sendReturnIntent(context);
                } else
                    {
                        // On success, RESULT_OK with dataSent=yes is set before finish(), so the
                        // caller receives it in its onActivityResult.
                        Toast.makeText(getApplicationContext(), "Discussion added successfully!", Toast.LENGTH_LONG).show();
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("dataSent", "yes");
                        setResult(RESULT_OK, returnIntent);
                        finish();
                }
            }

            @Override
            public void onFailure(Call<AdminDiscussionJSONResponse> call, Throwable t) {
                // Log.d throws if the message is null, so the message is converted to a string
                // first and the toast and dialog dismissal below still run.
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
                CommonIntents.sendReturnIntent(context);
                progressDialog.dismiss();
                // A timeout additionally shows the slow-connection message; the generic toast and
                // the return intent above have already run for every failure.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                    return;
                }
            }
        });
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Cancels pending Volley requests carrying REQUEST_TAG whenever the screen stops.
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        if (requestQueue != null) {
            requestQueue.cancelAll(REQUEST_TAG);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // finish() here sets no result, so the caller receives RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a free-form recognition intent in the device locale under request code 1. If no
     * recognizer is installed, the ActivityNotFoundException is swallowed and nothing happens.
     */
    private void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException ignored) {

        }

    }

}
