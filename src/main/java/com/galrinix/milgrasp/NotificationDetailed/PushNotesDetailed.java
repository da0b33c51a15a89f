/*
 * Shows one note opened from a notification. onCreate reads the intent extras and binds the views,
 * then init either posts a lookup request or shows a retry dialog when offline. The Volley
 * response fills the activity's string fields, and setDetails then copies them into the views.
 * These fields are shared state: getDetails writes them and setDetails, the share button and the
 * profile image dialog read them later, so setDetails must only run after a successful parse. The
 * attachment buttons are handed to CommonDownload, whose callbacks decide which buttons are
 * visible, and the description is rendered as HTML in a WebView with JavaScript off.
 */
package com.galrinix.milgrasp.NotificationDetailed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonDialogs;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushNotesDetailed extends AppCompatActivity {
    private static final int PERMISSION_REQUEST_CODE = 1;
    Context context;
    String id, notificationid, featureid;
    private TextView user, subject, classdiv, title, name;
    View fabdownload, fabview, fabnofile, sharenote, faboffline;
    private RelativeLayout subject_bg;
    WebView web_view;
    CircleImageView teacherpic;
    TextView chapter;
    /**
     * These strings start as "" so a view set from them shows empty text rather than "null"; desc,
     * pic and chapter_name start null, which is why the share text and chapter label pass them
     * through getNonNullStringCustom with an "NA" fallback.
     */
    String classdivst = "", subjectst = "", notes_name = "", pdfimg = "", datetime = "", ip = "", userst = "", usertype = "", department = "", desc, pic, pri = "1", chapter_name;
    boolean isFileDownload = true;
    TextView tvDownloadStatus;
    private static String REQUEST_TAG = "PushNotesDetailed";
    String burl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_notes_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        // burl is the base URL for the lookup endpoint and is also appended as the link at the end
        // of the shared text.
        burl = CommonSubdomain.getSubdomain(PushNotesDetailed.this);
        this.getSupportActionBar().setTitle("Notes");
        department = new UserDataSQLite(context).getDepartment();
        // The department is compared case-insensitively: "End Users" gives pri "2", any other
        // value gives "1".
        if (department.equalsIgnoreCase("End Users"))
            pri = "2";
        else
            pri = "1";
        Intent intent = getIntent();
        // Without extras, featureid and notificationid stay null and the request sends a null
        // featureid parameter.
        if (intent != null) {
            id = intent.getStringExtra("id");
            notificationid = intent.getStringExtra("notificationid");
            featureid = intent.getStringExtra("featureid");
        }
        user = findViewById(R.id.user);
        subject = findViewById(R.id.subject);
        subject = findViewById(R.id.subject);
        classdiv = findViewById(R.id.classdiv);
        title = findViewById(R.id.title);
        name = findViewById(R.id.name);

        fabdownload = findViewById(R.id.fab_download);
        fabview = findViewById(R.id.fab_view);
        fabnofile = findViewById(R.id.fab_nofile);
        faboffline = findViewById(R.id.fab_file_available);
        web_view = findViewById(R.id.webview);
        teacherpic = findViewById(R.id.teacherpic);
        chapter = findViewById(R.id.chapter);
        tvDownloadStatus = findViewById(R.id.tvDownloadStatus);
        sharenote = findViewById(R.id.share);

        // init runs last because the response path writes into every view bound above.
        init();
    }

    public void init() {

        // init is re-entered from the dialog's retry button, so each retry checks connectivity
        // again and may show a fresh dialog.
        if (CommonInternetChecker.isOnline(PushNotesDetailed.this))
            getDetails();
        else
            showNetworkErrorDialog(PushNotesDetailed.this);
    }

    public void showNetworkErrorDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so back or an outside tap cannot dismiss the dialog; the user must
        // retry, cancel (which finishes the activity) or open settings.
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
            public void onClick(DialogInterface dialog, int which) {
                // Unlike retry, this button does not call init, so returning from settings does
                // not start a fetch by itself.
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void getDetails() {
        // The progress dialog is dismissed in both the success and error listeners, so it never
        // outlives the request.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Fetching Data ...");
        progressDialog.show();

        // POSTs to burl plus the common REST path plus "getnotesbyid/"; the form fields come from
        // getParams below, which Volley calls when it builds the request body.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "getnotesbyid/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        progressDialog.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");

                            // When "error" is false the note data is read from the "response"
                            // array; when true, "error_msg" is shown instead.
                            if (!error) {
                                JSONArray jsonArray = jsonObject.getJSONArray("response");
                                // Each element overwrites the same fields, so with several entries
                                // the last one wins; with an empty array the fields keep their
                                // earlier values and setDetails still runs.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject object = jsonArray.getJSONObject(i);
                                    // The server's id and featureid replace the values taken from
                                    // the intent.
                                    id = object.getString("id");
                                    featureid = object.getString("featureid");
                                    classdivst = object.getString("class");
                                    subjectst = object.getString("subject");
                                    notes_name = object.getString("notes_name");
                                    pdfimg = object.getString("pdfimg");
                                    datetime = object.getString("datetime");
                                    ip = object.getString("ip");
                                    userst = object.getString("user");
                                    usertype = object.getString("usertype");
                                    desc = object.getString("description");
                                    pic = object.getString("pic");
                                    chapter_name = object.getString("chapter_name");
                                }
                                setDetails();

                            } else {

                                // If "error_msg" is absent, getString throws and control falls to
                                // the catch block's generic toast.
                                String error_msg = jsonObject.getString("error_msg");
                                Toast.makeText(getApplicationContext(), error_msg, Toast.LENGTH_LONG).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A missing key in any entry aborts the whole parse, so setDetails is
                            // skipped and the views stay blank.
                            CommonToast.somethingWentWrong(PushNotesDetailed.this.context);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.e("Volley Error", "Spinner Error: " + error.getMessage());

                // Network and HTTP failures only show a generic toast; nothing is retried.
                CommonToast.somethingWentWrong(getApplicationContext());
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                // the note is looked up by its feature id; the staff logs pass it as
                // "notificationid" only
                params.put("featureid", featureid != null ? featureid : notificationid);
                return params;
            }
        };
        // Queued in the shared queue under REQUEST_TAG, which groups this screen's requests.
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest, REQUEST_TAG);
    }

    public void setDetails() {
        // CommonDownload gets the attachment URL and the download and view buttons; its callbacks
        // below decide which of the four attachment views is shown and what the status label says.
        new CommonDownload(context)
                .setDownloadUrl(pdfimg)
                .setDownloadButton(fabdownload)
                .setViewButton(fabview)
                .setDownloadResponse(new CommonDownload.DownloadResponse() {
                    @Override
                    public void success() {
                        // Same layout as status 2: the file is available, so only the offline
                        // marker and view button show.
                        fabnofile.setVisibility(View.GONE);
                        fabdownload.setVisibility(View.GONE);
                        faboffline.setVisibility(View.VISIBLE);
                        fabview.setVisibility(View.VISIBLE);
                        tvDownloadStatus.setText("View Attachment");
                    }

                    @Override
                    public void failure() {
                        // Same layout as status 3 apart from the label's capitalisation.
                        fabnofile.setVisibility(View.VISIBLE);
                        fabdownload.setVisibility(View.GONE);
                        faboffline.setVisibility(View.GONE);
                        fabview.setVisibility(View.GONE);
                        tvDownloadStatus.setText("Attachment not found");
                    }

                    @Override
                    public void status(int i) {
                        // Codes map to layouts: 1 shows only the download button, 2 the offline
                        // marker and view button, 3 only the no-file marker; any other code leaves
                        // visibility and label unchanged. For example status(2) hides fabnofile
                        // and fabdownload and sets "View Attachment".
                        if (1 == i) {
                            fabnofile.setVisibility(View.GONE);
                            fabdownload.setVisibility(View.VISIBLE);
                            faboffline.setVisibility(View.GONE);
                            fabview.setVisibility(View.GONE);
                            tvDownloadStatus.setText("Download Attachment");
                        } else if (2 == i) {
                            fabnofile.setVisibility(View.GONE);
                            fabdownload.setVisibility(View.GONE);
                            faboffline.setVisibility(View.VISIBLE);
                            fabview.setVisibility(View.VISIBLE);
                            tvDownloadStatus.setText("View Attachment");
                        } else if (3 == i) {
                            fabnofile.setVisibility(View.VISIBLE);
                            fabdownload.setVisibility(View.GONE);
                            faboffline.setVisibility(View.GONE);
                            fabview.setVisibility(View.GONE);
                            tvDownloadStatus.setText("Attachment Not Found");
                        }
                    }

                    @Override
                    public void startDownload() {
                    }
                })
                .create();

        subject.setText(subjectst);
        title.setText(notes_name);
        // The view named user shows the note's date and time; the teacher's name goes to the name
        // view.
        user.setText(datetime);
        classdiv.setText(classdivst);
        name.setText(userst);


        sharenote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Note");
                // Builds a plain-text summary with one labelled line per field, each passed
                // through getNonNullStringCustom with "NA" as fallback; the description is also
                // run through CommonHTMLParser so HTML markup is not shared raw.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Title : " + CommonValidation.getNonNullStringCustom(notes_name, "NA") + "\n\nDescription : " + CommonHTMLParser.getParsedHTML(CommonValidation.getNonNullStringCustom(desc, "NA")) + "\n\nClass : " + CommonValidation.getNonNullStringCustom(classdivst, "NA") + "\n\nSubject : " + CommonValidation.getNonNullStringCustom(subjectst, "NA") + "\n\nChapter name : " + CommonValidation.getNonNullStringCustom(chapter_name, "NA") + "\n\nTeacher : " + CommonValidation.getNonNullStringCustom(userst, "NA") + "\n\nDate : " + CommonValidation.getNonNullStringCustom(datetime, "NA") + "\n\nFor more click here to visit " + burl);
                context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
        chapter.setText(CommonValidation.getNonNullStringCustom(chapter_name, "NA"));
        // Loads the teacher picture at 120 by 120 with the bigimage option; tapping it opens the
        // same URL in a profile image dialog.
        CommonPicasso.showImageWithPicasso(context, teacherpic, pic, 120, 120, CommonPicasso.bigimage);
        teacherpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.dialogViewProfileImage(context, pic);
            }
        });

        web_view.setVisibility(View.VISIBLE);
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps links tapped in the description loading inside this
                // WebView.
                return false;
            }
        });
        web_view.getSettings().setJavaScriptEnabled(false);
        // Base64 encoding keeps characters like '#' and '%' in the HTML from being read as URL
        // syntax by loadData; a null description becomes an empty page.
        String encodedHtml = Base64.encodeToString(CommonValidation.getNonNullStringCustom(desc, "").getBytes(), Base64.DEFAULT);
        web_view.loadData(encodedHtml, "text/html; charset=UTF-8", "base64");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only PERMISSION_REQUEST_CODE is handled; other request codes are ignored.
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty grantResults array, as when the request is interrupted, is treated as
                // denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "Permission assigned", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, "Permission denied", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id hides the note id field within this method.
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen instead of navigating to a parent activity.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
