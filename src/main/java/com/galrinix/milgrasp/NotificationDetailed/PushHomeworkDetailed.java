/*
 * Shows one homework entry opened from a notification. onCreate binds the views and reads the
 * department and the id extras. init then either calls getDetails or shows a retry dialog that
 * calls init again. getDetails posts the id with Volley to the gethomeworkbyid endpoint under the
 * user's subdomain, copies the reply into this activity's string fields and calls setDetails.
 * setDetails renders those fields, loads the HTML description into a WebView, wires the share
 * button and sets up the attachment button through CommonDownload, so it must run only after the
 * fields are filled.
 */
package com.galrinix.milgrasp.NotificationDetailed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.appscopedstorage.CommonDownload;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushHomeworkDetailed extends AppCompatActivity {

    private TextView subject, titletv, teacher_nametv, datetv, descriptiontv, duedatetv, tvclassdiv;
    TextView syllabustv;
    private RelativeLayout subject_bg;
    private ImageView share_homework, teacherpic;
    private Button btnDownload;
    WebView webview;
    /**
     * All of these start as empty strings, so if the reply's array is empty, setDetails still runs
     * with blank text rather than null.
     */
    String syllabus = "";
    String s = "";
    String title = "";
    String teacher_name = "";
    String date = "";
    String description = "";
    String duedate = "";
    String pic = "";
    String pdfimg = "";
    String classdiv = "";
    String department = "";
    Context context;

    /**
     * The request is added to the Volley queue under this tag.
     */
    private static String REQUEST_TAG = "PushHomeworkDetailed";


    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Filled from the launching Intent. getParams sends featureid when it is present and
     * notificationid otherwise.
     */
    String id, notificationid, featureid;


    String pri = "1";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_homework_detailed);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("HomeWork");

        context = this;

        subject = (TextView) findViewById(R.id.sss);
        titletv = (TextView) findViewById(R.id.title);
        teacher_nametv = (TextView) findViewById(R.id.teachername);
        datetv = (TextView) findViewById(R.id.date);
        descriptiontv = (TextView) findViewById(R.id.description);
        duedatetv = (TextView) findViewById(R.id.duedate);
        subject_bg = (RelativeLayout) findViewById(R.id.subject_bg);
        share_homework = (ImageView) findViewById(R.id.share_homework);
        teacherpic = (ImageView) findViewById(R.id.teacherpic);
        btnDownload = findViewById(R.id.btnDownload);
        webview = findViewById(R.id.webview);
        tvclassdiv = findViewById(R.id.classdiv);
        syllabustv = findViewById(R.id.syllabus);

        UserDataSQLite loadConstructor = new UserDataSQLite(context);
        department = loadConstructor.getDepartment();

        if (department.equalsIgnoreCase("End Users")) {
            pri = "2";
        } else {
            pri = "1";
        }

        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            notificationid = intent.getStringExtra("notificationid");
            featureid = intent.getStringExtra("featureid");
        }

        // Runs after the extras are read because the request parameters come from featureid and
        // notificationid.
        init();


    }

    /**
     * Entry point for loading, also used by the retry button. It checks connectivity each time, so
     * a retry after reconnecting fetches the data.
     */
    public void init() {
        if (CommonInternetChecker.isOnline(this)) {
            getDetails();
        } else {
            showNetworkErrorDialog(this);
        }
    }

    /**
     * A local dialog is used so that its buttons can call back into this activity. It is not
     * cancelable, so the user must choose retry, Cancel (which closes the activity) or Enable
     * Internet.
     */
    public void showNetworkErrorDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("NetworkError")
                .setMessage("Could not connect to network");
        builder.setPositiveButton("retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                init();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                finish();
            }
        });

        builder.setNeutralButton("Enable Internet", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // Opens the system wireless settings. Like any AlertDialog button press, this also
                // dismisses the dialog.
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Sends a form-encoded POST and parses the JSON reply in the Volley listener. The progress
     * dialog created here is dismissed in both the success listener and the error listener.
     */
    public void getDetails() {
        // The base URL comes from the user's subdomain, so the endpoint is the subdomain plus
        // rest_api_common plus "gethomeworkbyid/".
        final String urlSuffix = CommonSubdomain.getSubdomain(this) ;
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Fetching Data ...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlSuffix + AppConfig.rest_api_common + "gethomeworkbyid/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");
                            // When error is true, the message is only logged. No toast is shown,
                            // and the views keep their layout defaults because setDetails is not
                            // called.
                            if (!error) {


                                JSONArray jsonArray = jsonObject.getJSONArray("response");

                                // Each iteration overwrites the same fields, so with several
                                // objects the last one's values are shown. With none, the fields
                                // keep their previous values.
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject resultobj = jsonArray.getJSONObject(i);
                                    s = resultobj.getString("subject");
                                    title = resultobj.getString("title");
                                    description = resultobj.getString("description");
                                    teacher_name = resultobj.getString("user");
                                    date = resultobj.getString("datetime");
                                    duedate = resultobj.getString("sub_date");
                                    // The due date falls back to "NA", and below, the attachment
                                    // URL falls back to an empty string, before either is
                                    // displayed or handed to the downloader.
                                    duedate = CommonValidation.getNonNullStringCustom(duedate, "NA");

                                    pic = resultobj.getString("pic");
                                    pdfimg = resultobj.getString("pdfimg");

                                    pdfimg = CommonValidation.getNonNullStringCustom(pdfimg, "");
                                    classdiv = resultobj.getString("class");
                                    // chapter_name is stored as syllabus, and setDetails shows the
                                    // syllabus row only when it is non-empty.
                                    syllabus = resultobj.getString("chapter_name");

                                }
                                // Called only after the loop, so every field setDetails uses has
                                // been assigned from the reply.
                                setDetails();

                            } else {
                                Log.d("Spinnner", "" + jsonObject.getString("error_msg"));

                            }

                        } catch (JSONException e) {
                            // Reached when the body is not JSON or a required key is absent, since
                            // getBoolean, getJSONArray and getString throw for missing keys. The
                            // whole parse stops and setDetails is skipped.
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                progressDialog.dismiss();

            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);

                params.put("featureid", featureid != null ? featureid : notificationid);


                return params;
            }
        };
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest, REQUEST_TAG);

    }


    /**
     * Renders the fields filled by getDetails. If it ran before them, every view would show empty
     * text.
     */
    public void setDetails() {
        subject.setText(s);
        titletv.setText(title);
        // The plain description view is hidden because the description is rendered as HTML in the
        // WebView below.
        descriptiontv.setVisibility(View.GONE);
        teacher_nametv.setText(teacher_name);
        datetv.setText(date);
        duedatetv.setText(duedate);
        tvclassdiv.setText(classdiv);
        subject_bg.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        this.getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        share_homework.setColorFilter(ContextCompat.getColor(this, R.color.colorPrimary));
        String burl = CommonSubdomain.getSubdomain(this);
        String image = pic;
        // The teacher's picture is loaded at 50 by 50, with CommonPicasso.user passed as the last
        // argument.
        CommonPicasso.showImageWithPicasso(context, teacherpic, image, 50, 50, CommonPicasso.user);

        if (!CommonValidation.getNonNullStringCustom(syllabus, "").isEmpty()) {
            syllabustv.setText(syllabus);
            findViewById(R.id.layout_syllabus).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layout_syllabus).setVisibility(View.GONE);
        }
        share_homework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(android.content.Intent.EXTRA_SUBJECT, "Homework");
                // The shared text joins the fields with blank lines. The description goes through
                // CommonHTMLParser because it holds HTML, missing values appear as "NA", and the
                // text ends with the subdomain base URL.
                share.putExtra(android.content.Intent.EXTRA_TEXT, "Title : " + title + "\n\n" + CommonHTMLParser.getParsedHTML("Description : " + description) + "\n\nClass : " + CommonValidation.getNonNullStringCustom(classdiv, "NA") + "\n\nSubject : " + CommonValidation.getNonNullStringCustom(s, "NA") + "\n\nSyllabus : " + CommonValidation.getNonNullStringCustom(syllabus, "NA") + "\n\nDue date : " + CommonValidation.getNonNullStringCustom(duedate, "NA") + "\n\nTeacher : " + CommonValidation.getNonNullStringCustom(teacher_name, "NA") + "\n\nDate : " + CommonValidation.getNonNullStringCustom(date, "NA") + "\n\nFor more click here to visit " + burl);

                startActivity(Intent.createChooser(share, "Share via"));

            }
        });


        webview.setVisibility(View.VISIBLE);
        // Returning false keeps link navigation inside this WebView instead of handing it to
        // another app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // let the WebView load the URL itself
                return false;
            }
        });
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Base64-encoding the HTML and passing "base64" to loadData stops characters such as '#'
        // and '%' in the markup from being read as URL syntax. A null description loads an empty
        // page.
        String encodedHtml = Base64.encodeToString(CommonValidation.getNonNullStringCustom(description, "").getBytes(), Base64.DEFAULT);
        webview.loadData(encodedHtml, "text/html; charset=UTF-8", "base64");

        // Builder-style setup in which the URL, button and callbacks are set before create(). The
        // callbacks only change the button's text and visibility. Status 1 shows a download label,
        // 2 shows a view label and 3 hides the button, while any other code leaves the button
        // unchanged.
        final CommonDownload commondownload = new CommonDownload(context);
        commondownload.setDownloadUrl(pdfimg)
                .setDownloadButton(btnDownload)
                .setDownloadResponse(new CommonDownload.DownloadResponse() {
                    @Override
                    public void startDownload() {
                        btnDownload.setText("Downloading...Please...Wait...");
                    }

                    @Override
                    public void success() {
                        btnDownload.setText("View Attachment");
                    }

                    @Override
                    public void failure() {
                        btnDownload.setText("Download Attachment");
                    }

                    @Override
                    public void status(int i) {
                        if (1 == i) {
                            btnDownload.setVisibility(View.VISIBLE);
                            btnDownload.setText("Download Attachment");
                        } else if (2 == i) {
                            btnDownload.setVisibility(View.VISIBLE);
                            btnDownload.setText("View Attachment");
                        } else if (3 == i) {
                            btnDownload.setVisibility(View.GONE);
                        }
                    }
                })
                .create();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes the activity.
        // The event is still passed on to the superclass.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
