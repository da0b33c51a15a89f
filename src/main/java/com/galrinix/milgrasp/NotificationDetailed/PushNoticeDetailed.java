/*
 * Fetches one notice from the server when online and fills the screen with it: getDetails posts
 * the id, copies the reply's fields into this activity's strings, then setDetails draws them. The
 * text is HTML shown in a WebView, the share button sends a plain-text version, and the attachment
 * button is driven by CommonDownload, whose callbacks set the button's label and visibility.
 * Offline, a connection dialog is shown and nothing is requested.
 */
package com.galrinix.milgrasp.NotificationDetailed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.appscopedstorage.CommonDownload;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A notice opened from its notification or from a log/approval row (extras "id" and
 * "featureid" or "notificationid"): Common/getnoticebyid/ with featureid = the featureid extra,
 * else notificationid, then the title, the sender, the text and the attachment.
 */
public class PushNoticeDetailed extends AppCompatActivity {

    private static final String REQUEST_TAG = "PushNoticeDetailed";

    TextView tv_title, tv_user, tv_date, tv_class;
    ImageView profilePic, share_notice;
    WebView webview;
    Button btnDownload;
    Context context;
    /**
     * Filled from the intent extras; any extra not passed stays null.
     */
    String id, notificationid, featureid;
    /**
     * Start as "" so setDetails shows empty text rather than "null" if the reply has no rows.
     */
    String title = "", user = "", date = "", classdiv = "", description = "", pic = "", attachment = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_notice_detailed);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Notice");
        context = this;

        tv_title = findViewById(R.id.tv_title);
        tv_user = findViewById(R.id.tv_user);
        tv_date = findViewById(R.id.tv_date);
        tv_class = findViewById(R.id.tv_class);
        profilePic = findViewById(R.id.profilePic);
        share_notice = findViewById(R.id.shareImageView);
        webview = findViewById(R.id.webview);
        btnDownload = findViewById(R.id.btnDownload);

        Intent intent = getIntent();
        // Guards only the whole intent; each missing extra still comes back as null.
        if (intent != null) {
            id = intent.getStringExtra("id");
            notificationid = intent.getStringExtra("notificationid");
            featureid = intent.getStringExtra("featureid");
        }
        if (CommonInternetChecker.isOnline(this)) {
            getDetails();
        } else {
            CommonInternetChecker.showConnectionErrorDialog(this);
        }
    }

    public void getDetails() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Fetching Data ...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                CommonSubdomain.getSubdomain(this) + AppConfig.rest_api_common + "getnoticebyid/", response -> {
            // Dismissed before parsing, so the dialog closes on every answer, good or bad.
            progressDialog.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (!jsonObject.getBoolean("error")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("response");
                    // Each row overwrites the previous values, so with several rows the last one
                    // is shown; optString returns "" for a missing key.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject result = jsonArray.getJSONObject(i);
                        title = result.optString("title");
                        user = result.optString("user");
                        date = result.optString("datetime");
                        classdiv = result.optString("class");
                        description = result.optString("description");
                        pic = result.optString("pic");
                        attachment = result.optString("noticeatt");
                    }
                    // Runs even for an empty array, drawing the "" defaults.
                    setDetails();
                } else {
                    Log.d("notice", "" + jsonObject.optString("error_msg"));
                    // A reply with error true shows the server's error_msg and leaves the screen
                    // empty.
                    CommonToast.showToast(context, jsonObject.optString("error_msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                CommonToast.somethingWentWrong(context);
            }
        }, error -> {
            progressDialog.dismiss();
            CommonToast.somethingWentWrong(context);
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                // featureid wins when both are present: featureid "12" with notificationid "40"
                // sends "12", and a null featureid sends "40".
                params.put("featureid", featureid != null ? featureid : notificationid);
                return params;
            }
        };
        // Tagged so the request can be found in the shared queue by this screen's name.
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest, REQUEST_TAG);
    }

    public void setDetails() {
        tv_title.setText(title);
        tv_user.setText(user);
        tv_date.setText(date);
        tv_class.setText(classdiv);
        // Drawn at 50 by 50; pic is passed as received, "" when the reply lacked it.
        CommonPicasso.showImageWithPicasso(context, profilePic, pic, 50, 50, CommonPicasso.user);
        // Base64 keeps WebView.loadData from misreading characters such as '#' and '%' in the
        // HTML; a null description becomes an empty page.
        String html = Base64.encodeToString(CommonValidation.getNonNullStringCustom(description, "").getBytes(), Base64.DEFAULT);
        webview.loadData(html, "text/html; charset=UTF-8", "base64");
        share_notice.setOnClickListener(v -> {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, "Notice");
            // Only the description is stripped of HTML for sharing; the title and date go as
            // received.
            share.putExtra(Intent.EXTRA_TEXT, "Title : " + title + "\n\n" + CommonHTMLParser.getParsedHTML("Description : " + description) + "\n\nDate : " + date);
            startActivity(Intent.createChooser(share, "Share via"));
        });
        // A null attachment is passed as ""; the button's state then comes only from the callbacks
        // below.
        new CommonDownload(context).setDownloadUrl(CommonValidation.getNonNullStringCustom(attachment, ""))
                .setDownloadButton(btnDownload)
                .setDownloadResponse(new CommonDownload.DownloadResponse() {
                    @Override
                    public void startDownload() {
                        // startDownload, success and failure only relabel the button and leave its
                        // visibility as it is.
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
                        // Status 1 shows the button for downloading, 2 shows it for viewing, 3
                        // hides it; any other value leaves the button unchanged.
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
        if (item.getItemId() == android.R.id.home) {
            // Home closes the screen, then the default handling still runs.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
