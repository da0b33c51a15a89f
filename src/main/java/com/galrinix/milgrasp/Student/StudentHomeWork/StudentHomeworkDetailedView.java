/*
 * Shows one homework entry for a student, or for a parent's selected child. onCreate reads the
 * session from UserDataSQLite, picks the drawer and the class and barcode by user type, and reads
 * the display fields from intent extras. loadJSON then fetches the entry by id. On success,
 * setData fills the views, renders the description HTML in a WebView and hands the attachment URL
 * to CommonDownload. An error or an empty result opens a blocking dialog that retries or closes
 * the screen. attachmentView, attachmentOperation and download form a separate DownloadManager
 * path that saves the file in the public Downloads folder under a prefixed name.
 */
package com.galrinix.milgrasp.Student.StudentHomeWork;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.CommonWebview.Webview;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SharedPreference.SubjectDDSP;
import com.galrinix.milgrasp.Student.StudentNotes.Filename;
import com.galrinix.milgrasp.appscopedstorage.CommonDownload;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.File;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StudentHomeworkDetailedView extends AppCompatActivity {
    /**
     * These are bound in onCreate and filled in setData; tv_status is only changed when the status
     * is "0" or "1", so any other value keeps the layout's default text.
     */
    private TextView subject, titletv, teacher_nametv, datetv, duedatetv,syllabustv,tv_status;
    private ImageView teacherpic;
    WebView webView;
    Context context;
    ProgressDialog progressDialog;

    SubjectDDSP subjectDDSP;

    /**
     * Only isAss gets the empty-string initializer; the other five start null until onCreate
     * assigns them.
     */
    String branch, academicyear, classvalue, usertype, username, barcode,isAss ="";
    /**
     * Replaced by the "id" intent extra and sent as the "id" field of the lookup request.
     */
    String id ="";
    /**
     * Subject name from the "s" extra; it goes into both the action bar title and the subject
     * view.
     */
    String s ="";



    /**
     * CommonDownload toggles these two so that at most one is visible, depending on whether the
     * attachment is already on the device.
     */
    TextView btnDownload;
    TextView btnView;


    /**
     * Title, teacher, dates, description and picture are shown from the intent extras. Only the
     * chapter name, status and attachment URL come from the server response.
     */
    String title = null;
    String teacher_name = null;
    String date = null;
    String description = null;
    String duedate = null;
    String pic = null;
    /**
     * This is the first element of the server list. It stays null until loadJSON succeeds, so
     * setData must only run after that assignment.
     */
    HomeWorkData homeworkData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_homework_detailed_view);

        // context must be set before the ProgressDialog and the helpers below that take it.
        context = this;
        progressDialog = new ProgressDialog(context);

        UserDataSQLite userDataSQLite = new UserDataSQLite(getApplicationContext());
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        classvalue = userDataSQLite.getClassdiv();
        username = userDataSQLite.getUsername();
        subjectDDSP = new SubjectDDSP(context);
        // Parent sessions replace the class read above with the selected child's class and use the
        // child's barcode. Student sessions use their own. Any other user type sets up no drawer
        // and leaves barcode null.
        if (usertype.equals("Parent")) {
            new CommonDrawerParent(StudentHomeworkDetailedView.this, savedInstanceState).setupDrawer();
            SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(context);
            classvalue = sessionSelectedChild.getSelectedChildClass();
            barcode = sessionSelectedChild.getSelectedChildBarcode();
        } else if (usertype.equals("Student")) {
            new CommonDrawerOther(StudentHomeworkDetailedView.this, savedInstanceState).setupDrawer();
            classvalue = userDataSQLite.getClassdiv();
            barcode = userDataSQLite.getBarcode();

        }

        subject = (TextView) findViewById(R.id.tv_subject);
        titletv = (TextView) findViewById(R.id.title);
        teacher_nametv = (TextView) findViewById(R.id.teachername);
        datetv = (TextView) findViewById(R.id.date);
        duedatetv = (TextView) findViewById(R.id.duedate);
        teacherpic = (ImageView) findViewById(R.id.teacherpic);
        webView = (WebView) findViewById(R.id.webview);
        syllabustv = (TextView) findViewById(R.id.tv_syllasbus);
        tv_status=(TextView)findViewById(R.id.status);
        btnDownload = findViewById(R.id.fab_download);
        btnView = findViewById(R.id.fab_view);

        // Extras that are missing come back as null, so every display field may be null at this
        // point.
        Intent intent = getIntent();
        if (intent != null) {
            s = intent.getStringExtra("s");
            title = intent.getStringExtra("title");
            description = intent.getStringExtra("description");
            teacher_name = intent.getStringExtra("teacher_name");
            date = intent.getStringExtra("date");
            duedate = intent.getStringExtra("duedate");
            pic = intent.getStringExtra("pic");
            id = intent.getStringExtra("id");
            isAss =intent.getStringExtra("is_assignment");
        }
        // This runs after the extras are read because the request needs id.
        loadJSON();
    }

    /**
     * Opens an attachment that was already downloaded by rebuilding its path in the public
     * Downloads folder with the same "2" prefix that download() writes. An online connection is
     * required even though the file is local.
     */
    public void attachmentView(String file_url) {
        if (CommonInternetChecker.isOnline(context)) {
            Filename filename = new Filename(file_url, '/', '.');
            String extension = filename.extension();
            String fullname = filename.filename() + "." + filename.extension();
            // downloaded attachments are stored with a "2" prefix
            File file = new File(Environment.getExternalStorageDirectory()
                    + "/" + Environment.DIRECTORY_DOWNLOADS, "2" + fullname);
            String path = Uri.fromFile(file).toString();


            // Image extensions must match exactly in lower case, while pdf matches in any case.
            // For example, "PDF" goes to the in-app Webview, but "JPG" falls through to the
            // external chooser.
            if (extension.equals("png") || extension.equals("gif") || extension.equals("jpg")
                    || extension.equals("jpeg") || extension.equals("bmp")||extension.equalsIgnoreCase("pdf")) {
                Intent webview = new Intent(context, Webview.class);
                webview.putExtra("ext", extension);
                webview.putExtra("url", path);
                webview.putExtra("from", "loadOffline");
                context.startActivity(webview);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The authority string must match a FileProvider declared for the app; otherwise
                // getUriForFile throws.
                Uri uri = FileProvider
                        .getUriForFile(context,
                                       "com.galrinix.milgrasp.student.fileprovider", file);
                // The MIME type is resolved through the content resolver so the chooser only lists
                // apps that can handle this type.
                intent.setDataAndType(uri, context.getContentResolver().getType(uri));
                // Without this grant, the receiving app could not read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Intent chooser = Intent.createChooser(intent, "Choose an application to open with:");
                context.startActivity(chooser);
            }
        } else {
            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "Homework");
        }
    }

    /**
     * Builds the remote URL from the subdomain's first name and the relative file_url. It passes
     * the bare name so that download() stores the file under the name attachmentView later looks
     * for.
     */
    public void attachmentOperation(Button download, String file_url) {
        if (CommonInternetChecker.isOnline(context)) {
            Filename filename = new Filename(file_url, '/', '.');
            String fullname = filename.filename() + "." + filename.extension();
            CommonSubdomain.getSubdomain(context);
            download("https://attachments.example/" + CommonSubdomain.getOnlyFirstNameOfSubdomain(context) + "/" + file_url, fullname, download);
        } else {
            CommonToast.noNetworkFound(context);
        }
    }


    /**
     * Enqueues the file with the system DownloadManager only when the storage permission is held.
     * Otherwise it just requests the permission and returns, so the caller has to trigger the
     * download again once it is granted.
     */
    public void download(String file_url, String filename, final Button download) {
        if (checkPermission()) {
            Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
            download.setText("Please Wait.. Downloading..");

            Uri uri = Uri.parse(file_url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // The Referer is the subdomain value followed by "Web/".
            request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context) + "Web/");
            // Prefixing the name with "2" keeps this path in step with attachmentView.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "2" + filename);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.allowScanningByMediaScanner();

            final DownloadManager manager = (DownloadManager) context.getSystemService(DOWNLOAD_SERVICE);
            // The returned id is captured by the receiver, so the status query only looks at this
            // download.
            final long enqueue = manager.enqueue(request);

            // ACTION_DOWNLOAD_COMPLETE is broadcast for any finished download. Filtering the query
            // by enqueue ensures that only this download's result changes the button label.
            BroadcastReceiver onComplete = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {

                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(enqueue);
                        Cursor c = manager.query(query);
                        // An empty cursor leaves the button text unchanged.
                        if (c.moveToFirst()) {
                            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            // Any status other than successful, such as failed, is reported as an
                            // attachment that was not found.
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
            // A new receiver is registered on the activity context on every call to download().
            context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } else {
            requestPermission();
        }
    }

    /**
     * This request code is sent with the storage permission request.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is currently granted.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // The cast is valid because context is assigned this activity in onCreate.
        ActivityCompat.requestPermissions((Activity) context, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * A read-only mount reports a different state string, so it returns false as well.
     */
    public boolean isSDCardPresent() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Shows the loading dialog, builds a Retrofit client for the common API base plus
     * "getStudentHomeworkByid/", and sends the session fields with the homework id. The Refresh
     * button of the no-data dialog calls it again with the same values.
     */
    private void loadJSON() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String Baseurl = AppConfig.mobile_common_api;
        String api = "getStudentHomeworkByid/";
        String totalurl = Baseurl + api;
        Retrofit retroClient = CommonNetworking.getRetroClient(context, totalurl, false);
        RequestInterfaceHomework request = retroClient.create(RequestInterfaceHomework.class);

        Map<String, String> map = new HashMap<String, String>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("branch", branch);
        map.put("academicyear", academicyear);
        map.put("username", username);
        map.put("usertype", usertype);
        map.put("classdiv", classvalue);
        // The subject filter is always empty, so the lookup depends on id.
        map.put("subjectvalue", "");



        // The barcode key depends on the user: parents send it as "childbarcode", everyone else as
        // "barcode".
        if(usertype.equals("Parent")) {
            map.put("childbarcode", barcode);
        } else {
            map.put("barcode", barcode);
        }
        map.put("id", id);

        // enqueue is asynchronous. Retrofit on Android delivers these callbacks on the main
        // thread, which is why they can touch the views directly.
        Call<JSONResponseHomework> call = request.getJSON(map);
        call.enqueue(new Callback<JSONResponseHomework>() {
            @Override
            public void onResponse(Call<JSONResponseHomework> call, Response<JSONResponseHomework> response) {
                // The dialog is dismissed first so that every outcome below, including the catch
                // block, clears the spinner.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        // An error flag from the server and a missing or empty list all lead to
                        // the same Refresh/Close dialog.
                        if (response.body().getError()) {
                            showNoDataFoundDialog("Homework","No data found.");
                        } else {
                            List<HomeWorkData> homeworkDataList = response.body().getHomeworkList();
                            if(homeworkDataList==null){
                                showNoDataFoundDialog("Homework","No data found");
                            }else if (homeworkDataList.size() == 0) {
                                showNoDataFoundDialog("Homework","No data found");
                                return;
                            } else {
                                Log.d("data", "Number of data received: " + homeworkDataList.size());
                                // Only the first entry is used, because a lookup by id is expected
                                // to return a single homework.
                                homeworkData = homeworkDataList.get(0);
                                setData();
                            }
                        }
                    } else {
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception e) {
                    CommonToast.serverErrorToast(context);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JSONResponseHomework> call, Throwable t) {
                Log.d("Error", "" + t.getMessage());
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrongTryRefreshing(context);
                if( t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

    }

    private void setData() {
        getSupportActionBar().setTitle(s + " HomeWork");
        subject.setText(s);
        titletv.setText(title);
        webView.setVisibility(View.VISIBLE);
        // Returning false lets the WebView load tapped links itself instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);

        // The description is Base64-encoded so that loadData with the "base64" encoding does not
        // misread characters such as '#' or '%' in the HTML. A null description becomes an empty
        // page.
        String base64data = Base64.encodeToString(CommonValidation.getNonNullStringCustom(description, "").getBytes(), Base64.DEFAULT);
        webView.loadData(base64data, "text/html; charset=UTF-8", "base64");
        teacher_nametv.setText(teacher_name);
        datetv.setText(date);


        // An empty due date hides the whole submission-date row. The empty text is still set on
        // the hidden view.
        if(duedate.equals("")){
            findViewById(R.id.layout_sub_date).setVisibility(View.GONE);
        }
        duedatetv.setText(duedate);

        // A null or empty chapter name hides the syllabus row. Otherwise the row is shown with the
        // chapter.
        if(!CommonValidation.getNonNullStringCustom(homeworkData.getChapter_name(),"").isEmpty()){
            syllabustv.setText(homeworkData.getChapter_name());
            findViewById(R.id.layout_syllabus).setVisibility(View.VISIBLE);
        }
        else{
            findViewById(R.id.layout_syllabus).setVisibility(View.GONE);
        }
        String status=CommonValidation.setString(homeworkData.getStatus());
        // "0" shows Pending and "1" shows Completed, each in its own color.
        if(status.equalsIgnoreCase("0")){
            tv_status.setText("Pending");
            tv_status.setTextColor(Color.parseColor("#DC3545"));
        }else if(status.equalsIgnoreCase("1")){
            tv_status.setText("Completed");
            tv_status.setTextColor(Color.parseColor("#28A745"));
        }
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        CommonSubdomain.getSubdomain(this);
        String image = pic;
        // The teacher picture comes from the "pic" extra and is loaded through CommonPicasso at 50
        // by 50.
        CommonPicasso.showImageWithPicasso(context, teacherpic, image, 50, 50, CommonPicasso.user);

        // The attachment URL comes from the server record, not from the intent.
        initDownload(homeworkData.getPdfimg());
    }


    /**
     * Configures CommonDownload with the attachment URL and both buttons, then starts it with
     * create(). Its callbacks only switch labels and visibility: the download button is shown
     * while the file is missing, and the view button once it exists.
     */
    void initDownload(String file_url){
        new CommonDownload(context)
                .setDownloadUrl(file_url)
                .setDownloadButton(btnDownload)
                .setViewButton(btnView)
                .setDownloadResponse(new CommonDownload.DownloadResponse() {
                    @Override
                    public void startDownload() {
                        btnDownload.setText("Downloading Attachment..");
                    }

                    @Override
                    public void success() {
                        // After a successful download, the view button takes over. The "View"
                        // label is set on the download button even though it is now hidden.
                        btnDownload.setVisibility(View.GONE);
                        btnView.setVisibility(View.VISIBLE);
                        btnDownload.setText("View");
                    }

                    @Override
                    public void failure() {
                        // A failed download keeps the download button visible so that its
                        // "Attachment not found" text is seen.
                        btnDownload.setVisibility(View.VISIBLE);
                        btnView.setVisibility(View.GONE);
                        btnDownload.setText("Attachment not found");

                    }

                    @Override
                    public void status(int status) {
                        // 1: not downloaded yet, 2: already downloaded, 3: attachment missing
                        if(1 == status){
                            btnDownload.setVisibility(View.VISIBLE);
                            btnView.setVisibility(View.GONE);
                            btnDownload.setText("Download");
                        }else if(2 ==status){
                            btnDownload.setVisibility(View.GONE);
                            btnView.setVisibility(View.VISIBLE);
                            btnDownload.setText("View");
                        } else if (3==status){
                            // For a missing attachment, both buttons are hidden, so the
                            // "Attachment Not Found" label is never displayed.
                            btnDownload.setVisibility(View.GONE);
                            btnView.setVisibility(View.GONE);
                            btnDownload.setText("Attachment Not Found");
                        }
                    }
                }).create();
    }


    /**
     * The dialog cannot be cancelled, so the user must pick Refresh, which calls loadJSON again,
     * or Close, which finishes the activity.
     */
    private void showNoDataFoundDialog(String title, String msg){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(title);
        alertDialog.setMessage(msg);
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("Refresh", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               loadJSON();
            }
        });

        alertDialog.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        alertDialog.create().show();
    }

}
