/*
 * Loads one meeting record from the server, fills its text views and three WebViews, lists its
 * transcript rows, and hands the attachment URL to CommonDownload, which switches the download and
 * view buttons. onCreate reads branch, academic year and user type from UserDataSQLite before
 * calling getmomid, because getParams sends those fields later at request time. A launch with the
 * "pushnoti" extra sends the incoming "id" extra as "fid"; any other launch sends it as "id". The
 * Momdata callback runs only after the views are filled, and it passes the record's mom_doc to
 * setDownload. downloadNotes and the permission helpers offer a second path through
 * DownloadManager that saves into the public Downloads folder.
 */
package com.galrinix.milgrasp.Admin.AdminMOM;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.appscopedstorage.CommonDownload;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class Mom_Deatil_View extends AppCompatActivity {
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * conclusion, description and mom first hold raw server text and are then overwritten with
     * their Base64 form before being loaded into the WebViews; mom_doc holds the attachment URL
     * passed to setDownload.
     */
    String branch, academicyear, usertype, username, barcode, id, fullname, purpose, location, date, from, to,
            meeting_with, follower, conclusion, mom_doc, mom, description;
    Context context;
    /**
     * Every handler that touches these buttons leaves one of three states: fab_nofile alone,
     * fabdownload alone, or faboffline together with fab_view.
     */
    ImageView fab_view, faboffline, fabdownload, fab_nofile;
    String search_key_name = "";
    RecyclerView trans_view;
    CardView momdata;
    Intent intent;
    /**
     * Renders the description field as HTML, with JavaScript turned off before loading.
     */
    WebView tv_Agenda;
    private TextView tv_loc, tv_Purpose, tv_tv_time_from, tv_tv_time_to, tv_date, tv_Atteneded_By, tv_Followers, tv_Meeting_With,
            datetime, added_by, mom_tag;
    WebView tv_mom, tv_Conclusion;
    private TextView tvDownloadStatus;
    private ProgressBar progressBar;
    /**
     * Each of the first four layouts is hidden when its field or list comes back empty; no_data
     * replaces the momdata card when nothing can be shown.
     */
    LinearLayout Conclusion_lay, mom_lay, no_data, Agenda_lay, trans_lay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_mom_detail_view);
        intent = getIntent();
        context = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle("Mom Detail");

        momdata = findViewById(R.id.momdata);
        progressBar = findViewById(R.id.progressbar);
        no_data =  findViewById(R.id.nodatafoundview);

        // Session values are read once here and reused by every request built in getmomid.
        UserDataSQLite getdetailssqlite = new UserDataSQLite(context);

        branch = getdetailssqlite.getBranch();
        academicyear = getdetailssqlite.getAcademicyear();
        barcode = getdetailssqlite.getBarcode();
        usertype = getdetailssqlite.getUsertype();
        username = getdetailssqlite.getUsername();

        Conclusion_lay = findViewById(R.id.Conclusion_lay);
        Agenda_lay = findViewById(R.id.Agenda_lay);
        mom_lay = findViewById(R.id.mom_lay);
        trans_lay = findViewById(R.id.trans_lay);


        trans_view = findViewById(R.id.trans_view);
        // Holds the transcript rows from the "result" array; the adapter is set only when that
        // array has entries.
        trans_view.setLayoutManager(new LinearLayoutManager(context));
        trans_view.setHasFixedSize(true);
        trans_view.setItemAnimator(new DefaultItemAnimator());


        datetime = findViewById(R.id.datetime);
        added_by = findViewById(R.id.added_by);
        mom_tag = findViewById(R.id.tag);
        tv_Purpose = findViewById(R.id.exam_name);
        tv_Agenda = findViewById(R.id.Agenda);
        tv_loc = findViewById(R.id.loc);
        tv_tv_time_from = findViewById(R.id.tv_time_from);
        tv_tv_time_to = findViewById(R.id.tv_time_to);
        tv_date = findViewById(R.id.date);
        tv_tv_time_from = findViewById(R.id.tv_time_from);
        tv_tv_time_to = findViewById(R.id.tv_time_to);
        tv_date = findViewById(R.id.date);
        tv_Atteneded_By = findViewById(R.id.Atteneded_By);
        tv_mom = findViewById(R.id.MOM);
        tv_Meeting_With = findViewById(R.id.Meeting_With);
        tv_Followers = findViewById(R.id.Followers);
        tv_Conclusion = findViewById(R.id.Conclusion);
        tvDownloadStatus = findViewById(R.id.tvDownloadStatus);


        fab_nofile = findViewById(R.id.fab_nofile);
        fab_view = findViewById(R.id.fab_view);
        faboffline = findViewById(R.id.fab_file_available);
        fabdownload = findViewById(R.id.fab_download);


        // Both branches forward the same "id" extra, and only the parameter name differs. For
        // example, a notification carrying id "42" posts fid=42 with no id key.
        if (intent.hasExtra("pushnoti")) {

            // The lambda receives the parsed Mommodel and starts the attachment handling only
            // after a record was found.
            getmomid(momdata -> {
                 mom_doc = momdata.getMomDoc();
                                    setDownload(mom_doc);
            }, "", intent.getStringExtra("id"));

        } else {
            getmomid(momdata -> {
                mom_doc = momdata.getMomDoc();
                setDownload(mom_doc);
            }, intent.getStringExtra("id"), "");

        }
    }

    /**
     * Configures CommonDownload with the URL and both buttons, then create() finishes the setup.
     * The callbacks only change which buttons are visible and the status text. success and status
     * 2 give the same view state, and failure and status 3 give the same no-file state apart from
     * the letter case of the text.
     */
    public void setDownload(String url) {
        CommonDownload commonDownload = new CommonDownload(context);
        commonDownload.setDownloadUrl(url)
                .setDownloadButton(fabdownload)
                .setViewButton(fab_view)
                .setDownloadResponse(new CommonDownload.DownloadResponse() {
                    @Override
                    public void startDownload() {
                        tvDownloadStatus.setText("Please Wait.. Downloading..");
                    }

                    @Override
                    public void success() {
                        fab_nofile.setVisibility(View.GONE);
                        fabdownload.setVisibility(View.GONE);
                        faboffline.setVisibility(View.VISIBLE);
                        fab_view.setVisibility(View.VISIBLE);
                        tvDownloadStatus.setText("View Attachment");
                    }

                    @Override
                    public void failure() {
                        fab_nofile.setVisibility(View.VISIBLE);
                        fabdownload.setVisibility(View.GONE);
                        faboffline.setVisibility(View.GONE);
                        fab_view.setVisibility(View.GONE);
                        tvDownloadStatus.setText("Attachment not found");
                    }

                    @Override
                    public void status(int status) {
                        // Status 1 shows only the download button, 2 shows the saved-file and view
                        // buttons, and 3 shows only the no-file icon. Any other value leaves the
                        // views unchanged.
                        if (1 == status) {
                            fab_nofile.setVisibility(View.GONE);
                            fabdownload.setVisibility(View.VISIBLE);
                            faboffline.setVisibility(View.GONE);
                            fab_view.setVisibility(View.GONE);
                            tvDownloadStatus.setText("Download Attachment");
                        } else if (2 == status) {
                            fab_nofile.setVisibility(View.GONE);
                            fabdownload.setVisibility(View.GONE);
                            faboffline.setVisibility(View.VISIBLE);
                            fab_view.setVisibility(View.VISIBLE);
                            tvDownloadStatus.setText("View Attachment");
                        } else if (3 == status) {
                            fab_nofile.setVisibility(View.VISIBLE);
                            fabdownload.setVisibility(View.GONE);
                            faboffline.setVisibility(View.GONE);
                            fab_view.setVisibility(View.GONE);
                            tvDownloadStatus.setText("Attachment Not Found");
                        }
                    }
                })
                .create();
    }


    /**
     * Shows the spinner and posts the form built in getParams. On success it uses only the first
     * element of "mom" and then the "result" transcript list. id and fid are each sent only when
     * non-empty, so callers pass "" for the one they don't use.
     */
    private void getmomid(Momdata ts, String id, String fid) {
        progressBar.setVisibility(View.VISIBLE);
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                CommonSubdomain.getSubdomain(context) + "MobileCommon/get_mom_trans/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            Log.d("hvhvvhhv", response);
                            // A true "error" flag means no record, and the no-data view is shown
                            // instead of the card.
                            if (!jsonObject.getBoolean("error")) {

                                JSONArray jsonArray = jsonObject.getJSONArray("mom");
                                // An empty "mom" array is treated the same as an error response.
                                if (jsonArray.length() == 0) {
                                    progressBar.setVisibility(View.GONE);
                                    momdata.setVisibility(View.GONE);
                                    no_data.setVisibility(View.VISIBLE);
                                } else {
                                    // Only the first record is used, and any further entries are
                                    // ignored.
                                    JSONObject eventJsonObject = jsonArray.getJSONObject(0);
                                    // The model is built before any view is set, so a missing key
                                    // makes getString throw here and the catch block shows no-data
                                    // with no fields filled.
                                    Mommodel timetable = new Mommodel(
                                            eventJsonObject.getString("fullname").trim(),
                                            eventJsonObject.getString("date"),
                                            eventJsonObject.getString("from"),
                                            eventJsonObject.getString("to"),
                                            eventJsonObject.getString("location"),
                                            eventJsonObject.getString("staff"),
                                            eventJsonObject.getString("meeting_with"),
                                            eventJsonObject.getString("purpose"),
                                            eventJsonObject.getString("description"),
                                            eventJsonObject.getString("mom"),
                                            eventJsonObject.getString("conclusion"),
                                            eventJsonObject.getString("mom_doc"),
                                            eventJsonObject.getString("mom_follower"),
                                            eventJsonObject.getString("id"),
                                            eventJsonObject.getString("mom_tag"),
                                            eventJsonObject.getString("follower").trim(),
                                            eventJsonObject.getString("user").trim(),
                                            eventJsonObject.getString("datetime").trim()
                                    );
                                    tv_Purpose.setText(eventJsonObject.getString("purpose"));
                                    tv_loc.setText(eventJsonObject.getString("location"));
                                    tv_tv_time_from.setText(eventJsonObject.getString("from"));
                                    tv_tv_time_to.setText(eventJsonObject.getString("to"));
                                    tv_date.setText(eventJsonObject.getString("date"));
                                    tv_Atteneded_By.setText(eventJsonObject.getString("fullname"));
                                    tv_Meeting_With.setText(eventJsonObject.getString("meeting_with"));
                                    conclusion = eventJsonObject.getString("conclusion");
                                    description = eventJsonObject.getString("description");
                                    tv_Followers.setText(eventJsonObject.getString("follower"));
                                    mom = eventJsonObject.getString("mom");

                                    // When the last character of the tag is a comma, the text from
                                    // lastCharacterremove is shown instead of the raw tag.
                                    if(CommonValidation.lastCharacter(eventJsonObject.getString("mom_tag")).equals(",")){
                                        mom_tag.setText(CommonValidation.lastCharacterremove(eventJsonObject.getString("mom_tag")));
                                    }else{
                                        mom_tag.setText(eventJsonObject.getString("mom_tag"));
                                    }
                                    // The adding user is shown in parentheses, for example
                                    // "(Admin)".
                                    added_by.setText("(" + eventJsonObject.getString("user") + ")");
                                    datetime.setText(eventJsonObject.getString("datetime"));


                                    // Non-empty HTML is Base64-encoded and loaded with the
                                    // "base64" encoding, so characters such as '#' or '%' in the
                                    // markup aren't read as URL syntax by loadData. getBytes uses
                                    // the platform charset, which on Android is UTF-8 and matches
                                    // the declared charset.
                                    if (conclusion.length() != 0 && conclusion != null) {
                                        tv_Conclusion.setVisibility(View.VISIBLE);
                                        tv_Conclusion.getSettings().setJavaScriptEnabled(false);
                                        tv_Conclusion.setVisibility(View.VISIBLE);
                                        conclusion = CommonValidation.getNonNullStringCustom(conclusion, "");
                                        conclusion = Base64.encodeToString(conclusion.getBytes(), Base64.DEFAULT);
                                        tv_Conclusion.loadData(conclusion, "text/html; charset=UTF-8", "base64");
                                    } else {
                                        // An empty conclusion hides the whole conclusion layout,
                                        // heading included, and not just the WebView.
                                        Conclusion_lay.setVisibility(View.GONE);
                                    }

                                    if (description.length() != 0 && description != null) {
                                        tv_Agenda.setVisibility(View.VISIBLE);
                                        tv_Agenda.getSettings().setJavaScriptEnabled(false);
                                        tv_Agenda.setVisibility(View.VISIBLE);
                                        description = CommonValidation.getNonNullStringCustom(description, "");
                                        description = Base64.encodeToString(description.getBytes(), Base64.DEFAULT);
                                        tv_Agenda.loadData(description, "text/html; charset=UTF-8", "base64");
                                    } else {
                                        Agenda_lay.setVisibility(View.GONE);
                                    }

                                    if (mom.length() != 0 && mom != null) {
                                        tv_mom.setVisibility(View.VISIBLE);
                                        tv_mom.getSettings().setJavaScriptEnabled(false);
                                        tv_mom.setVisibility(View.VISIBLE);
                                        mom = CommonValidation.getNonNullStringCustom(mom, "");
                                        mom = Base64.encodeToString(mom.getBytes(), Base64.DEFAULT);
                                        tv_mom.loadData(mom, "text/html; charset=UTF-8", "base64");
                                    } else {
                                        mom_lay.setVisibility(View.GONE);
                                    }

                                    // The callback fires before the transcript list is parsed, so
                                    // setDownload runs even if "result" parsing later throws.
                                    ts.getmomdata(timetable);

                                    // Recovers from an earlier no-data state and shows the card.
                                    if (no_data.getVisibility() == View.VISIBLE) {
                                        no_data.setVisibility(View.GONE);
                                        progressBar.setVisibility(View.GONE);
                                        momdata.setVisibility(View.VISIBLE);
                                    }

                                    // On a normal first load the spinner is still visible, so this
                                    // block is the one that reveals the card.
                                    if (progressBar.getVisibility() == View.VISIBLE) {
                                        no_data.setVisibility(View.GONE);
                                        progressBar.setVisibility(View.GONE);
                                        momdata.setVisibility(View.VISIBLE);
                                    }

                                    List<Dash_mom> TransList = new ArrayList<>();
                                    // A missing "result" key throws here after the fields are
                                    // already filled, and the catch block then hides the card and
                                    // shows no-data.
                                    JSONArray eventJsonArray1 = jsonObject.getJSONArray("result");
                                    if (eventJsonArray1.length() == 0) {
                                        trans_lay.setVisibility(View.GONE);
                                    } else {

                                        for (int i = 0; i < eventJsonArray1.length(); i++) {
                                            JSONObject eventJsonObject1 = eventJsonArray1.getJSONObject(i);
                                            TransList.add(new Dash_mom(
                                                    eventJsonObject1.getString("fullname"),
                                                    eventJsonObject1.getString("transcript_note"),
                                                    eventJsonObject1.getString("mom_id"),
                                                    eventJsonObject1.getString("purpose").trim(),
                                                    eventJsonObject1.getString("date")
                                            ));
                                        }
                                        // The adapter receives a fresh list on each response,
                                        // which replaces any rows shown before.
                                        DashboardMOMAdapter adapter = new DashboardMOMAdapter(context, TransList, false);
                                        trans_view.setAdapter(adapter);
                                    }
                                }
                            }
                            else {

                                // The server reported an error, so the spinner and card are hidden
                                // in favour of no-data.
                                progressBar.setVisibility(View.GONE);
                                no_data.setVisibility(View.VISIBLE);
                                momdata.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // Any JSON or parsing failure ends in the same state as an error
                            // response.
                            progressBar.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                            momdata.setVisibility(View.GONE);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure only hides the spinner and shows a toast; the card and
                        // no-data views keep their current visibility.
                        progressBar.setVisibility(View.GONE);
                        Log.d(CommonString.tagerror, String.valueOf(error.getMessage()));
                        CommonToast.somethingWentWrong(context);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Every request carries requestfrom, branch, academicyear and usertype. id and fid
                // are added only when they are non-empty strings.
                Map<String, String> param = new HashMap();
                param.put("requestfrom", "mobile");
                param.put("branch", branch);
                param.put("academicyear", academicyear);
                param.put("usertype", usertype);
                if(!id.equals(""))
                param.put("id",id);
                if(!fid.equals(""))
                param.put("fid",fid);
                Log.d("jhjghvhh", "getParams: " + param);
                return param;
            }
        };
        // A 300000 ms timeout, 0 retries and a backoff multiplier of 1 give a single attempt that
        // may wait up to five minutes.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 0, 1));
        requestQueue.add(stringRequest);
    }

    /**
     * Enqueues the download only when WRITE_EXTERNAL_STORAGE is already granted. Otherwise it only
     * asks for the permission and returns, so the caller must call again after the grant. The file
     * is saved in the public Downloads folder as "1" followed by name, for example "1report.pdf".
     */
    public void downloadNotes(String Url, String name) {

        if (checkPermission()) {
            Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
            tvDownloadStatus.setText("Please Wait.. Downloading..");

            String url = Url;
            Uri uri = Uri.parse(url);

            DownloadManager.Request request = new DownloadManager.Request(uri);
            // Sends the subdomain plus "Web/" as the Referer header with the file request.
            request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context) + "Web/");
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "1" + name);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.allowScanningByMediaScanner();

            DownloadManager manager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
            long enqueue = manager.enqueue(request);

            // The receiver listens for download-complete broadcasts and decides the button state
            // from the stored status row of this download.
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                        DownloadManager.Query query = new DownloadManager.Query();
                        // Filtering by the id returned from enqueue makes the cursor describe this
                        // download's row only.
                        query.setFilterById(enqueue);
                        Cursor c = manager.query(query);
                        if (c.moveToFirst()) {
                            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            // A successful status gives the saved-file state; any other status
                            // reported at that point gives the no-file state.
                            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                                Toast.makeText(context, "Mom Downloaded Successfully !", Toast.LENGTH_SHORT).show();
                                fab_nofile.setVisibility(View.GONE);
                                fabdownload.setVisibility(View.GONE);
                                faboffline.setVisibility(View.VISIBLE);
                                fab_view.setVisibility(View.VISIBLE);
                                tvDownloadStatus.setText("View Attachment");
                            } else {
                                Toast.makeText(context, "Unsuccessfully !", Toast.LENGTH_SHORT).show();
                                fab_nofile.setVisibility(View.VISIBLE);
                                fabdownload.setVisibility(View.GONE);
                                faboffline.setVisibility(View.GONE);
                                fab_view.setVisibility(View.GONE);
                                tvDownloadStatus.setText("Attachment not found");
                            }
                        }
                    }
                }
            };

            // The receiver is registered on the context passed in, which onCreate sets to this
            // activity.
            context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        } else {
            requestPermission();
        }
    }

    /**
     * Returns true only for MEDIA_MOUNTED, so read-only media or absent storage both give false.
     */
    public boolean isSDCardPresent() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE, the one permission downloadNotes needs for the public
     * Downloads folder.
     */
    private boolean checkPermission() {
        if (ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The cast works because context is set to this activity in onCreate.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions((Activity) context, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Only reports the outcome in a toast and does not restart a pending download.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty result array, as when the request is interrupted, is reported as
                // denied.
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(context, "Permission assigned", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, "Permission denied", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, "Permission denied", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to the previous activity (if there is any)
        }

        // The superclass still receives the item after finish is called.
        return super.onOptionsItemSelected(item);
    }
}
