/*
 * Shows one assignment opened from a notification. onCreate reads the ids from the launching
 * intent and the user's department. init then checks connectivity and either calls getDetails or
 * shows a retry dialog. getDetails POSTs to "getassignmentbyid/", stores the reply in the string
 * fields and calls setDetails, which fills the views, renders the description HTML in a WebView
 * and wires up sharing. initDownload makes the attachment button either download a file or open it
 * from the public Downloads folder, under a local name that starts with pri. DownloadManager does
 * the transfer, and a broadcast receiver changes the button text on completion; that text is the
 * state the click handler dispatches on.
 */
package com.galrinix.milgrasp.NotificationDetailed;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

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
import com.galrinix.milgrasp.CommonWebview.Webview;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentNotes.Filename;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushAssignmentDetailed extends AppCompatActivity {
    /**
     * Empty defaults let setDetails run even when the reply array is empty. pri is "1" or "2" and
     * prefixes every local attachment name: pri "2" with a file name "hw" and extension "pdf"
     * gives "2hw.pdf".
     */
    String subjectName = "",title = "" ,teacher_name = "",date = "",description = "",duedate = "",pic = "",pdfimg = "",classdiv = "",department = "",pri = "1";
    private TextView subject;
    private TextView titletv;
    private TextView teacher_nametv;
    private TextView datetv;
    private TextView duedatetv;
    private ImageView share_homework;
    private TextView descriptiontv;
    private RelativeLayout subject_bg;
    WebView webView;
    private static String REQUEST_TAG = "PushAssignmentDetailed";
    Context context;
    private ImageView teacherpic;
    String id, notificationid,featureid;
    private Button btnDownload;
    TextView tvclassdiv;
    private static final int PERMISSION_REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_homework_detailed);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Assignment");
        context = this;
        subject = (TextView) findViewById(R.id.sss);
        titletv = (TextView) findViewById(R.id.title);
        teacher_nametv = (TextView) findViewById(R.id.teachername);
        datetv = (TextView) findViewById(R.id.date);
        duedatetv = (TextView) findViewById(R.id.duedate);
        subject_bg = (RelativeLayout) findViewById(R.id.subject_bg);
        share_homework = (ImageView) findViewById(R.id.share_homework);
        webView = (WebView) findViewById(R.id.webview);

        teacherpic = (ImageView)findViewById(R.id.teacherpic);

        btnDownload = (Button)findViewById(R.id.btnDownload);
        tvclassdiv=(TextView)findViewById(R.id.classdiv);
        // The department must be non-null, since equalsIgnoreCase is called on it. "End Users" in
        // any letter case gives pri "2", every other department gives "1", and pri has to be set
        // before any file lookup or download.
        department = new UserDataSQLite(context).getDepartment();
        if (department.equalsIgnoreCase("End Users")) {
            pri = "2";
        } else{
            pri = "1";
        }
        // featureid and notificationid stay null when the extras are absent; getDetails prefers
        // featureid and falls back to notificationid.
        Intent intent = getIntent();
        if (intent!=null){
            id = intent.getStringExtra("id");
            notificationid = intent.getStringExtra("notificationid");
            featureid = intent.getStringExtra("featureid");
        }
        init();
    }

    /**
     * Runs from onCreate and again from the dialog's retry button, so the connectivity check and
     * the fetch can repeat.
     */
    public void init(){
        if (CommonInternetChecker.isOnline(this)) {
            getDetails();

        }else {
            showNetworkErrorDialog(this);
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so the user must pick a button.
     * Retry dismisses it and re-runs init, Cancel closes the activity, and Enable Internet opens
     * the wireless settings without calling init.
     */
    public void showNetworkErrorDialog(final Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("NetworkError").setMessage("Could not connect to network");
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
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void getDetails(){
        String subdomain = CommonSubdomain.getSubdomain(this);
        // The progress dialog is dismissed in both listeners; on success this happens before
        // parsing, so malformed JSON still clears it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Fetching Data ...");
        progressDialog.show();
        final String url_spinner = subdomain + AppConfig.rest_api_common +"getassignmentbyid/";
        StringRequest strReq = new StringRequest(Request.Method.POST, url_spinner, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                progressDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    // "error" false means success. Each element of "response" overwrites the same
                    // fields, so only the last element is shown. With an empty array the fields
                    // keep their defaults, and setDetails still runs.
                    if (!jObj.getBoolean("error")) {
                        JSONArray jsonArray = jObj.getJSONArray("response");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject json1 = jsonArray.getJSONObject(i);
                            subjectName = json1.getString("subject");
                            title = json1.getString("title");
                            description = json1.getString("description");
                            teacher_name = json1.getString("user");
                            date = json1.getString("datetime");
                            duedate = json1.getString("sub_date");
                            // The due date falls back to "NA" and the attachment path to an empty
                            // string through CommonValidation.getNonNullStringCustom.
                            duedate = CommonValidation.getNonNullStringCustom(duedate,"NA");
                            pic = json1.getString("pic");
                            pdfimg = json1.getString("pdfimg");
                            pdfimg = CommonValidation.getNonNullStringCustom(pdfimg,"");
                            // Any missing key makes getString throw, which skips setDetails and
                            // shows the generic toast instead.
                            classdiv=json1.getString("class");

                        }//end of for
                        setDetails();

                    } else {
                        // A server-side error only logs "error_msg", and the views keep their
                        // layout defaults; a reply without "error_msg" throws and shows the toast.
                        Log.d("Spinnner", "" + jObj.getString("error_msg"));
                    }
                } catch (JSONException e) {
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
        }) {
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                // Uses featureid when the intent carried one, otherwise notificationid.
                params.put("featureid", featureid != null ? featureid : notificationid);
                return params;
            }
        };

        // Adding request to request queue
        VolleySingleton.getInstance(this).addToRequestQueue(strReq, REQUEST_TAG);
    }

    public void setDetails(){
        subject.setText(subjectName);
        titletv.setText(title);
        teacher_nametv.setText(teacher_name);
        datetv.setText(date);
        duedatetv.setText(duedate);
        tvclassdiv.setText(classdiv);
        webView.setVisibility(View.VISIBLE);
        // Returning false lets links tapped inside the description load in this WebView instead of
        // being handed to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // The HTML is base64-encoded before loadData, so characters such as '#' or '%' in the
        // description reach the WebView intact and are not read as URL syntax. getBytes uses the
        // platform charset, which is UTF-8 on Android and matches the declared charset.
        String encodedHtml = Base64.encodeToString(CommonValidation.getNonNullStringCustom(description,"").getBytes(), Base64.DEFAULT);
        webView.loadData(encodedHtml,  "text/html; charset=UTF-8", "base64");

        subject_bg.setBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimary));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        share_homework.setColorFilter(ContextCompat.getColor(this,R.color.colorPrimary));

        // The subdomain is appended to the shared text as the place to see more.
        String burl = CommonSubdomain.getSubdomain(this);

        String teacher_pic = pic;
        CommonPicasso.showImageWithPicasso(context,teacherpic,teacher_pic,50,50, CommonPicasso.user);


        // Title and description are captured as finals, while subjectName, teacher_name and
        // duedate are read from the fields when the share button is tapped.
        final String finalTitle = title;
        final String finalDescription = description;

        share_homework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Assignment");
                // The "Description : " label goes through CommonHTMLParser.getParsedHTML together
                // with the HTML, so the shared text gets plain text instead of markup.
                share.putExtra(Intent.EXTRA_TEXT, "Title : " + finalTitle + "\n\n"+ CommonHTMLParser.getParsedHTML("Description : " + finalDescription) +
                        "\n\nSubject : " + subjectName + "\n\nTeacher : " + teacher_name + "\n\nDue date : " + duedate + "\n\nFor more click here to visit " + burl);

                startActivity(Intent.createChooser(share, "Share via"));
            }
        });

        // Runs last, with pdfimg already normalised by the fallback in getDetails.
        initDownload(pdfimg);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void initDownload(final String file_url){
        Log.e("file_url", "" + file_url);
        // An empty path or the literal text "null" in any case hides the button. If external
        // storage is not mounted, the button keeps its layout visibility and gets no listener.
        if(file_url == null || file_url.isEmpty() || file_url.equalsIgnoreCase("null") || file_url.equalsIgnoreCase("")){
            btnDownload.setVisibility(View.GONE);
        }else if(isSDCardPresent()){
            btnDownload.setVisibility(View.VISIBLE);
            // The local file is Downloads/pri + filename() + "." + extension(); with pri "1", "hw"
            // and "pdf" that is "1hw.pdf", the same name download writes to.
            Filename filename = new Filename(file_url,'/','.');
            String subdomain = CommonSubdomain.getSubdomain(this);
            final String fileNameWithExtension =  filename.filename()+"."+filename.extension();
            final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), pri+fileNameWithExtension);
            // An existing local copy switches the button to viewing, so the file is not fetched
            // again.
            if (file.exists()){
                btnDownload.setText("View Attachment");
            }else {
                btnDownload.setText("Download Attachment");
                btnDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        attachmentOperation(btnDownload, file_url);
                    }
                });
            }
            // This listener replaces the one set in the else branch, so every click is dispatched
            // on the button text. "Download Attachment" starts a download, and "View Attachment"
            // opens the file. Any other text, such as the waiting text or "Attachment not found"
            // from the receiver, is replaced with "Attachment Not Found".
            btnDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(btnDownload.getText().equals("Download Attachment")){
                        attachmentOperation(btnDownload, file_url);
                    }else if(btnDownload.getText().equals("View Attachment")){
                        attachmentView(file_url);
                    }else{
                        btnDownload.setText("Attachment Not Found");
                    }
                }
            });
        }
    }

    public void attachmentView(String file_url){
        // The file is local, but this still checks connectivity first and shows the feature error
        // dialog when offline.
        if(CommonInternetChecker.isOnline(context)){
            Filename filename = new Filename(file_url,'/','.');
            final String ext=filename.extension();
            final String fileNameWithExtension =  filename.filename()+"."+filename.extension();
            final File file = new File(Environment.getExternalStorageDirectory() + "/" +
                    Environment.DIRECTORY_DOWNLOADS, pri+fileNameWithExtension);
            String fileurl = Uri.fromFile(file).toString();
            // Image extensions are compared case-sensitively and only "pdf" ignores case. Those
            // types open in the in-app Webview activity with a file URL and "loadOffline"; all
            // others go to a system chooser.
            if(ext.equals("png") || ext.equals("gif") || ext.equals("jpg") || ext.equals("jpeg") || ext.equals("bmp") || ext.equalsIgnoreCase("pdf")){
                Intent intent = new Intent(context, Webview.class);
                intent.putExtra("ext",ext);
                intent.putExtra("url", fileurl);
                intent.putExtra("from","loadOffline");
                context.startActivity(intent);
            }else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri;
                // The authority must match a FileProvider declared with this name, or
                // getUriForFile throws. The read grant flag lets the chosen app open the content
                // URI.
                uri = FileProvider.getUriForFile(context, "com.galrinix.milgrasp.student.fileprovider", file);
                intent.setData(uri);
                Intent chooser = Intent.createChooser(intent, "Choose an application to open with:");
                context.startActivity(chooser);
            }
        }else {
            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit Homework");
        }
    }

    public void attachmentOperation(Button download_attachment, String file_url){
        if(CommonInternetChecker.isOnline(context)){
            Filename filename = new Filename(file_url,'/','.');
            final String fileNameWithExtension =  filename.filename()+"."+filename.extension();
            String subdomain = CommonSubdomain.getSubdomain(context);
            // The remote URL is the fixed files host, then the first part of the subdomain, then
            // file_url exactly as received, while only the bare name with its extension is passed
            // on as the local name.
            download("https://files.example/" + CommonSubdomain.getOnlyFirstNameOfSubdomain(context) + "/" + file_url, fileNameWithExtension, download_attachment);
        }else {
            CommonToast.noNetworkFound(context);
        }
    }

    public void download(String url, String filename,final Button download)  {
        // Without the storage permission this only prompts and returns, so the user has to tap
        // again after granting it.
        if (checkPermission()){
            Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
            download.setText("Please Wait.. Downloading..");

            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            String subdomain = CommonSubdomain.getSubdomain(context);
            // Each download sends the subdomain followed by "Web/" as its Referer header.
            request.addRequestHeader("Referer", subdomain+ "Web/");
            // Saves to the public Downloads folder under pri plus the name, which is the path
            // initDownload checks to pick "View Attachment" next time.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, pri+filename);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.allowScanningByMediaScanner();
            final DownloadManager manager = (DownloadManager) context.getSystemService(context.DOWNLOAD_SERVICE);
            // The enqueue id is kept so that the receiver queries only this download's status.
            final long enqueue = manager.enqueue(request);
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    // The receiver hears every download-complete broadcast, but the query filtered
                    // by id only returns this download. If no row comes back, the button text
                    // stays on the waiting text.
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                        Cursor c = manager.query(new DownloadManager.Query().setFilterById(enqueue));
                        if (c.moveToFirst()) {
                            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                                Toast.makeText(context, "Homework Downloaded Successfully !", Toast.LENGTH_SHORT).show();
                                download.setText("View Attachment");
                            } else {
                                Toast.makeText(context, "Unsuccessfully !", Toast.LENGTH_SHORT).show();
                                download.setText("Attachment not found");
                            }
                        }
                    }
                }
            };
            // The receiver is registered on the activity context, and every new download registers
            // one more.
            context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } else {
            requestPermission();
        }
    }

    private boolean checkPermission() {
        // Only WRITE_EXTERNAL_STORAGE is checked; its result decides whether download enqueues or
        // asks for permission.
        int result = ContextCompat.checkSelfPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED){
            return true;
        } else {
            return false;
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    public boolean isSDCardPresent() {
        // Only MEDIA_MOUNTED counts as present, so read-only or missing storage hides nothing but
        // leaves the button unwired.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }
}
