/*
 * Drives a screen for adding a new textbook entry or editing an existing one, chosen by the "mod"
 * extra. onCreate reads the stored record (edit mode only) and the signed-in user's details from
 * SQLite. It wires the class spinner so each class choice reloads the subject spinner and its
 * parallel id list, and it tracks checkbox states as "on"/"off" strings. The description is edited
 * in SummerNoteEdit, whose HTML comes back through onActivityResult and is reapplied in onResume.
 * The submit button validates, then calls addBook or editBook; each posts form fields with Volley
 * under a shared tag that onStop cancels.
 */
package com.galrinix.milgrasp.Admin.AdminTextBook;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonWebview.Webview;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentNotes.Filename;
import com.galrinix.milgrasp.SummerNote.SummerNoteEdit;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminTextBookAdd extends AppCompatActivity {

    Button btn_add_textbook;
    EditText et_url, et_desc;
    Spinner sp_subject;
    SingleSpinnerSearchFinal sp_classnew;
    TextView tv_terms_condition, tv_policy;
    CheckBox check_email, check_sms, check_terms;
    TextView open_summernote;
    /**
     * class_edit and subject_edit default to empty, so add mode passes "" to the spinner helpers;
     * edit mode fills them from the extras.
     */
    String disc_edit, class_edit = "", subject_edit = "";
    String url, fid, fromuser, dateline;
    LinearLayout layout;
    TextView send_notice_text;
    ImageView webview;
    private static ProgressDialog pDialog;
    private static String REQUEST_TAG = "AdminTextBookAdd";
    /**
     * classs holds the class text last picked in the spinner; subjectid is the id matched to the
     * picked subject, and it is what both requests send as the subject.
     */
    String classs, name, mod, username, branch, department, usertype, academicyear, subjectid;
    String pic = "";
    Context context;
    /**
     * Static lists filled by the subject helper's callback; SubjectidList is indexed by subject
     * spinner position.
     */
    static List<String> SubjectList;
    static List<String> SubjectidList;
    /**
     * Checkbox states are kept as the literal strings "on" or "off" because they go straight into
     * the form parameters; checkterms also gates submission.
     */
    String notify_email = "off", notify_sms = "off", checkterms = "off";
    /**
     * Set in onActivityResult so that onResume knows to reapply the edited HTML to the description
     * field.
     */
    boolean backFromChild = false;
    String summerdata = "";
    /**
     * True once SummerNoteEdit has returned HTML; from then on the requests send summerdata as it
     * is, instead of the text shown in et_desc.
     */
    boolean isSummerNoteSelected;
    CommonSpinner commonSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_textbook_add);

        Bundle extras = getIntent().getExtras();
        // "mod" must be present and be "add" or "edit"; it selects the title, whether the file
        // preview shows, and which request submit sends.
        mod = extras.getString("mod");
        if (mod.equals("edit")) {
            fid = extras.getString("id");
            disc_edit = extras.getString("disc");
            class_edit = extras.getString("cla");
            subject_edit = extras.getString("sub");
            url = extras.getString("url");
            fromuser = extras.getString("fromuser");
            dateline = extras.getString("dateline");
            // summerdata starts as the stored HTML so the editor opens with the existing
            // description rather than empty.
            summerdata = disc_edit;
        }

        context = this;
        isSummerNoteSelected = false;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        commonSpinner = new CommonSpinner(this);

        layout = findViewById(R.id.view);
        send_notice_text = findViewById(R.id.send_notice_text);
        tv_terms_condition = findViewById(R.id.tv_terms_condition);
        tv_policy = findViewById(R.id.tv_policy);
        et_desc = findViewById(R.id.sa_et_textbook_description);
        et_url = findViewById(R.id.sa_et_textbook_title);
        btn_add_textbook = findViewById(R.id.sa_btn_textbook_add);
        webview = findViewById(R.id.webview);

        if (mod.equals("add")) {
            getSupportActionBar().setTitle("Add Text Book");
            send_notice_text.setText("Add Text Book");
            webview.setVisibility(View.GONE);

        } else {
            getSupportActionBar().setTitle("Edit Text Book");
            send_notice_text.setText("Edit Text Book");
            // Shows the stored description rendered from HTML; the url field gets the existing
            // link, which the preview icon opens.
            et_desc.setText(Html.fromHtml(disc_edit));
            et_url.setText(url);
            webview.setVisibility(View.VISIBLE);
        }

        SQLiteHandler db = new SQLiteHandler(getApplicationContext());
        // Fetching user details from sqlite
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");
        username = user.get("username");
        department = user.get("department");
        pic = user.get("pic");

        tv_terms_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.showTermsAndPolicyDialog(context, CommonFeature.textbookterms, CommonFeature.terms);
            }
        });

        tv_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.showTermsAndPolicyDialog(context, CommonFeature.textbookpolicy, CommonFeature.policy);
            }
        });

        sp_classnew = (SingleSpinnerSearchFinal) findViewById(R.id.sp_class);
        sp_subject = findViewById(R.id.sp_subject);

        open_summernote = (TextView) findViewById(R.id.open_summernote);
        open_summernote = (TextView)findViewById(R.id.open_summernote);
        // Both this label and the description field open the same editor with request code 13, so
        // onActivityResult handles them alike; the field is not typed into directly.
        open_summernote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent da = new Intent(context, SummerNoteEdit.class);
                da.putExtra("datatoedit",summerdata);
                da.putExtra("mod","edit");
                startActivityForResult(da, 13);
            }
        });

        et_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent da = new Intent(context, SummerNoteEdit.class);
                da.putExtra("datatoedit",summerdata);
                da.putExtra("mod","edit");
                startActivityForResult(da, 13);
            }
        });

        if (!mod.isEmpty()) {
            if (mod.equals("edit")) {
                // In edit mode this replaces the Html.fromHtml text set earlier with the parser's
                // output, so this later assignment is what the user sees.
                et_desc.setText(CommonHTMLParser.getParsedHTML(disc_edit));
            }else if (mod.equals("add")) {

            }
        }

        webview.setColorFilter(R.color.colorPrimaryLight);
        webview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Filename fn;
                // The extension is cut from the stored url and passed along with it, so Webview
                // can choose how to show the file; "from" is a fixed "other".
                fn = new Filename(url, '/', '.');
                String ext = fn.extension();
                Intent mo = new Intent(context, Webview.class);
                mo.putExtra("ext", ext);
                mo.putExtra("url", url);
                mo.putExtra("from", "other");
                context.startActivity(mo);

            }
        });

        check_email = findViewById(R.id.check_email);
        check_sms = findViewById(R.id.check_sms);
        check_terms = findViewById(R.id.check_terms);

        // Each click listener reads the box's checked state after the toggle, so each string
        // mirrors the visible tick.
        check_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    notify_email = "on";
                } else {
                    notify_email = "off";
                }
            }
        });
        check_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    notify_sms = "on";
                } else {
                    notify_sms = "off";
                }
            }
        });
        check_terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    checkterms = "on";
                } else {
                    checkterms = "off";
                }
            }
        });

        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);

        // Loads classes for the user's branch, academic year and user type; the mode and the
        // stored class are handed over so the helper knows an existing record is being edited.
        commonSpinner.getSingleClassSpinnerWithoutDivForUsertype(branch, academicyear, usertype, sp_classnew, mod, class_edit, false);

        sp_classnew.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Each class choice reloads the subjects for that class; the callback replaces the
                // shared lists only when Result is true, so a failed load leaves the previous
                // lists in place.
                classs = sp_classnew.getSelectedItem().toString();
                commonSpinner.getSubjectOnlyClassoutSpinner(branch, academicyear, classs, sp_subject, mod, subject_edit, new CommonTPResponseListener() {
                    @Override
                    public void onResponseReceived(Boolean Result, List<String> Subject, List<String> SubjectId) {
                        if (Result) {
                            SubjectidList = SubjectId;
                            SubjectList = Subject;
                        }
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        sp_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The subject spinner's position is used as an index into SubjectidList, so the
                // two must stay in the same order; for example, picking the third entry sends
                // SubjectidList.get(2).
                int pos = sp_subject.getSelectedItemPosition();
                subjectid = SubjectidList.get(pos);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        btn_add_textbook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the url field is checked for emptiness; the description may be empty.
                if (CommonValidation.isEdittextEmpty(et_url, context)) {
                    Toast.makeText(context, "Please fill empty fields !", Toast.LENGTH_SHORT).show();
                } else if (sp_classnew.getSelectedItem().toString().equals("Select Class") && sp_subject.getSelectedItem().toString().equals("Select Subject")) {
                    sp_classnew.performClick();
                    sp_subject.performClick();
                    Toast.makeText(context, "Please select at least one Class or Designation !", Toast.LENGTH_SHORT).show();
                } else {

                    // Terms must be ticked; otherwise nothing is sent, whatever the mode.
                    if (checkterms.equals("on")) {
                        if (mod.equals("add")) {
                            addBook();
                        } else {
                            editBook();
                        }
                    } else {
                        Toast.makeText(context, "Please Check Terms And Condition", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);

        // 13 is the code both editor launchers use; any other result, or a cancelled editor,
        // leaves summerdata unchanged.
        if ((resultCode == RESULT_OK) && (requestCode == 13)) {
            if (intent.hasExtra("summerdata")) {
                summerdata = intent.getExtras().getString("summerdata");
                backFromChild = true;
                // Android delivers this result before onResume, which then sets the same text
                // again because backFromChild is set.
                et_desc.setText(Html.fromHtml(summerdata));
                isSummerNoteSelected = true;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first, so the text is reapplied once per return from the editor.
        if (backFromChild) {
            backFromChild = false;
            et_desc.setText(Html.fromHtml(summerdata));
        }
    }

    /**
     * Posts a new textbook to the subdomain base plus the insert path and "Textbook/". Text values
     * are captured when the method runs, but getParams reads fields such as subjectid and the
     * notify flags only when Volley builds the request body.
     */
    public void addBook() {
        String url = CommonSubdomain.getSubdomain(context) ;
        String urlJsonObj = url + AppConfig.rest_api_insert_query_final + "Textbook/";
        final String Url = et_url.getText().toString();
        final String description = isSummerNoteSelected ? summerdata : et_desc.getText().toString();
        final String classs1 = sp_classnew.getSelectedItem().toString();
        final String subject = sp_subject.getSelectedItem().toString();

        // Placeholder selections are sent as empty strings; for example, "Select Class" becomes ""
        // for both class and class_name.
        final String finalClasss = classs1.equals("Select Class") ? "" : classs1;
        final String finalSubject = subject.equals("Select Subject") ? "" : subject;
        // A local dialog, dismissed in both the success and the error listeners.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Adding Book ...");
        progressDialog.show();

        // Request a string response from the provided URL.
        StringRequest strReq = new StringRequest(Request.Method.POST,
                urlJsonObj, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Json Data", "Json Response: " + response);
                progressDialog.dismiss();
                try {
                    // A reply with "error" false shows a success toast, and true shows the
                    // server's "error_msg"; either way, and also on a JSON parse failure, it ends
                    // with sendReturnIntent.
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        Toast.makeText(getApplicationContext(), "TextBook Added successfully!", Toast.LENGTH_LONG).show();

                        CommonIntents.sendReturnIntent(context);
                    } else {
                        String msg = jObj.getString("error_msg");
                        Log.d("error", "" + msg);
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
                        CommonIntents.sendReturnIntent(context);
                    }
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    CommonIntents.sendReturnIntent(context);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Volley Error: " + error.getMessage());

                CommonToast.somethingWentWrong(context);
                progressDialog.dismiss();
                CommonIntents.sendReturnIntent(context);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("mobileos", AppConfig.Android);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("class", finalClasss);
                params.put("class_name", finalClasss);
                params.put("department", department);
                // The subject is sent as its id from SubjectidList, not as the displayed name held
                // in finalSubject.
                params.put("subject", subjectid);
                params.put("url", Url);
                params.put("description", description);
                params.put("name", name);
                params.put("pic", pic);
                params.put("username", username);
                params.put("usertype", usertype);
                // The notification choices are sent as "on" or "off" from the checkbox listeners.
                params.put("noticeaddsmscheck", notify_sms);
                params.put("noticeaddemialcheck", notify_email);
                params.put("platform", AppConfig.Android);

                return params;
            }

        };

        // Queued under REQUEST_TAG so onStop can cancel it; the retry policy sets a 20000 ms
        // timeout with Volley's default retry count and backoff multiplier.
        VolleySingleton.getInstance(this).addToRequestQueue(strReq, REQUEST_TAG);
        strReq.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Posts an update for the record whose id came in the "id" extra, to the update path plus
     * "Textbook/". Unlike addBook, it shows no progress dialog and does not read the subject
     * spinner text.
     */
    public void editBook() {

        String urlm = AppConfig.rest_api_update_query_final + "Textbook/";
        String url = CommonSubdomain.getSubdomain(context) ;
        String urlJsonObj = url + urlm;
        final String Url = et_url.getText().toString();
        final String description = isSummerNoteSelected ? summerdata : et_desc.getText().toString();
        final String classs1 = sp_classnew.getSelectedItem().toString();

        final String finalClasss = classs1.equals("Select Class") ? "" : classs1;

        // Request a string response from the provided URL.
        StringRequest strReq = new StringRequest(Request.Method.POST,
                urlJsonObj, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                try {
                    // Success shows a toast; a reply with "error" true only logs error_msg before
                    // returning, with no toast.
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        Toast.makeText(getApplicationContext(), "Text Book updated successfully!", Toast.LENGTH_LONG).show();
                        CommonIntents.sendReturnIntent(context);
                    } else {
                        String msg = jObj.getString("error_msg");
                        Log.d("error", "" + msg);
                        CommonIntents.sendReturnIntent(context);
                    }
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    CommonIntents.sendReturnIntent(context);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The error message is read but not shown; a generic toast is shown before the
                // screen leaves.
                if (error != null) {
                    String msg = error.getMessage();
                }
                CommonToast.somethingWentWrong(context);
                CommonIntents.sendReturnIntent(context);
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("mobileos", AppConfig.Android);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                // The update fields carry a "u" suffix and updateid names the record; class_name
                // repeats the class under its plain key.
                params.put("classu", finalClasss);
                params.put("subjectu", subjectid);
                params.put("descriptionu", description);
                params.put("urlu", Url);
                params.put("updateid", fid);
                params.put("name", name);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("noticeaddsmscheck", notify_sms);
                params.put("noticeaddemialcheck", notify_email);
                params.put("class_name", finalClasss);
                params.put("department", department);
                params.put("platform", AppConfig.Android);

                return params;
            }

        };

        // add the request object to the queue to be executed
        VolleySingleton.getInstance(this).addToRequestQueue(strReq, REQUEST_TAG);
        strReq.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Cancels every queued request with this screen's tag once the screen is no longer visible, so
     * their listeners do not run after the user leaves.
     */
    @Override
    protected void onStop() {
        super.onStop();
        RequestQueue queue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        if (queue != null) {
            queue.cancelAll(REQUEST_TAG);
        }
    }

    //Appbar back pressed action
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity, returning to whichever screen started it.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
