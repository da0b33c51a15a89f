/*
 * Shows the full details of one notice to a student. onCreate binds the views, reads branch and
 * academic year from the local user store and fid from the launching intent, then calls loadJSON.
 * loadJSON fetches notices by feature id; when the list is non-empty, the first entry goes into
 * studentNoticeData and setData fills the views and attaches every click listener. The description
 * HTML is shown in a WebView, or as parsed text when it holds an iframe and the device is offline.
 * The TextToSpeech engine built in onCreate reads the description aloud, is stopped in onPause and
 * onStop, and is shut down in onDestroy.
 */
package com.galrinix.milgrasp.Student.StudentNotice;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.DownloadAttachment;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.lang.reflect.InvocationTargetException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Acts as its own TextToSpeech init listener, so onInit receives the status of the engine created
 * in onCreate.
 */
public class StudentNoticeDetailedView extends AppCompatActivity implements TextToSpeech.OnInitListener {

    TextView username;
    TextView datetime;
    TextView type;
    TextView title;
    TextView description;
    TextView classtv;
    ImageView file_download, view_download_file;
    ImageView viewClass;
    /**
     * Null until loadJSON receives a non-empty list; setData reads every displayed value from it.
     */
    StudentNoticeData studentNoticeData;
    Context context;
    WebView webView;
    LinearLayout noInternetView;
    Button enableInternet;
    ProgressDialog progressDialog;
    /**
     * Holds the class text, which the class dialog and the share text read when clicked.
     */
    String classs;

    private TextToSpeech tts;
    ImageView text_to_speech;
    ImageView text_to_speech_stop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_notice_detailed_view);
        context = StudentNoticeDetailedView.this;
        // Created before loadJSON so the dialog exists when the request shows it.
        progressDialog = new ProgressDialog(context);
        UserDataSQLite userData = new UserDataSQLite(context);
        // Branch and academic year must be set before loadJSON, which sends them as request
        // parameters.
        branch = userData.getBranch();
        academicyear = userData.getAcademicyear();
        getSupportActionBar().setTitle("Notice Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        share_notice = findViewById(R.id.shareImageView);
        profilePic = findViewById(R.id.profilePic);
        viewClass = findViewById(R.id.viewClass);
        // Initialisation is asynchronous; onInit gets the result and sets the language.
        tts = new TextToSpeech(context, this);

        webView = findViewById(R.id.webView);
        noInternetView = findViewById(R.id.noInternetView);
        enableInternet = findViewById(R.id.enableInternet);

        username = findViewById(R.id.tv_username);
        datetime = findViewById(R.id.tv_date);
        type = findViewById(R.id.user_type);
        title = findViewById(R.id.tv_title);
        description = findViewById(R.id.tv_description);
        classtv = findViewById(R.id.tv_class);
        file_download = findViewById(R.id.file_download);
        view_download_file = findViewById(R.id.view_download_file);
        text_to_speech = findViewById(R.id.ic_text_to_speech);
        text_to_speech_stop = findViewById(R.id.ic_text_to_speech_stop);

        // Only the speak icon is made visible here; the stop icon's starting state comes from the
        // layout.
        text_to_speech.setVisibility(View.VISIBLE);

        final Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, so these fields lose their "" defaults
        // when an extra is absent; fid is the value loadJSON sends.
        if(intent!=null){
            id = intent.getStringExtra("id");
            fid = intent.getStringExtra("fid");
            burl = intent.getStringExtra("burl");

        }
        // Called last so all views and fields are bound before the callback runs setData.
        loadJSON();
    }
    /**
     * Encodes the HTML as Base64 before loadData, so characters such as '#' or '%' in the markup
     * are not read as URL syntax.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void showSummerNoteInWebview(String summerNote) {

        webView.setVisibility(View.VISIBLE);

        // Returning false makes the WebView load clicked links itself instead of passing them to
        // another app.
        webView.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        WebSettings settings =
                webView.getSettings();
        settings.setJavaScriptEnabled(true);

        // getBytes uses the platform default charset, which is UTF-8 on Android and matches the
        // declared charset.
        String data = Base64.encodeToString(summerNote.getBytes(), Base64.DEFAULT);
        webView.loadData(data, "text/html; charset=UTF-8", "base64");
    }

    @Override
    public void onPause() {
        // Speech is stopped first so it does not keep playing while the screen is paused.
        tts.stop();
        super.onPause();
        // Pauses the WebView by reflection; lookup and invocation exceptions are caught so the
        // lifecycle call continues.
        try {
            Class.forName("android.webkit.WebView")
                    .getMethod("onPause", (Class[]) null)
                    .invoke(webView, (Object[]) null);

        } catch(ClassNotFoundException cnfe) {
            Toast.makeText(getApplicationContext(),"Class not found ",Toast.LENGTH_SHORT);
        } catch(NoSuchMethodException nsme) {
            Toast.makeText(getApplicationContext(),"Method not found ",Toast.LENGTH_SHORT);
        } catch(InvocationTargetException ite) {
            Toast.makeText(getApplicationContext(),"Invocation not found ",Toast.LENGTH_SHORT);
        } catch(IllegalAccessException iae) {
            Toast.makeText(getApplicationContext(),"Illegal Exception ",Toast.LENGTH_SHORT);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the WebView paused in onPause or onStop.
        webView.onResume();
    }
    @Override
    protected void onStop() {
        if (tts.isSpeaking()) {
            tts.stop();
        }
        super.onStop();
        try {
            Class.forName("android.webkit.WebView")
                    .getMethod("onPause", (Class[]) null)
                    .invoke(webView, (Object[]) null);

        } catch(ClassNotFoundException cnfe) {
            Toast.makeText(getApplicationContext(),"Class not found ",Toast.LENGTH_SHORT);
        } catch(NoSuchMethodException nsme) {
            Toast.makeText(getApplicationContext(),"Method not found ",Toast.LENGTH_SHORT);
        } catch(InvocationTargetException ite) {
            Toast.makeText(getApplicationContext(),"Invocation not found ",Toast.LENGTH_SHORT);
        } catch(IllegalAccessException iae) {
            Toast.makeText(getApplicationContext(),"Illegal Exception ",Toast.LENGTH_SHORT);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen and returns to the previous one.
        if(item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onInit(int status) {
        // Asks for US English; missing or unsupported language data is only logged, and the speak
        // button stays active.
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            }
        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }
    /**
     * The regex replaces a tag, plus any tags that follow it separated only by whitespace, with
     * one space: "<p>Hi</p> <p>there</p>" becomes " Hi there ".
     */
    private void speakOut(String disc) {
        // Strip HTML tags before speaking
        String plainText = disc.replaceAll("(?s)<[^>]*>(\\s*<[^>]*>)*", " ");
        // QUEUE_FLUSH drops anything queued, so each tap restarts reading from the beginning.
        tts.speak(plainText, TextToSpeech.QUEUE_FLUSH, null);
    }

    private void loadJSON(){
        // Shown before the request and dismissed in both onResponse and onFailure.
        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);

        // Retrofit requires a base URL that ends in "/", hence the trailing slash.
        String url = AppConfig.mobile_common_api+"getStudentNoticeByFeatureid/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, url,false);
        StudentNoticeAPIResponse studentNoticeAPIResponse = retrofit.create(StudentNoticeAPIResponse.class);
        // Parameters go in order: request source, branch, academic year, fid.
        Call<StudentNoticeJSONResponse> call = studentNoticeAPIResponse.getStudentNoticeByFeatureId(AppConfig.requestfrom,branch,academicyear,fid);
        call.enqueue(new Callback<StudentNoticeJSONResponse>() {
            @Override
            public void onResponse(Call<StudentNoticeJSONResponse> call, Response<StudentNoticeJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A non-2xx status shows the generic error toast and leaves the views empty.
                if(response.isSuccessful()){
                    // The server's error flag means no notice exists; the list is read only when
                    // the flag is false.
                    if(response.body().getError()){
                        Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_LONG).show();

                    }else{
                        List<StudentNoticeData> dataList = response.body().getNotice();
                        // A null list and an empty list both get the same toast and return before
                        // setData.
                        if(dataList==null){
                            Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_LONG).show();
                            return;

                        }
                        if(dataList.size()==0){
                            Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_LONG).show();
                            return;
                        }
                        Log.d("data","Number of data received: " + dataList.size());
                        // Only the first notice is shown; any further entries are ignored.
                        studentNoticeData = dataList.get(0);
                        setData();
                    }
                }else{
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<StudentNoticeJSONResponse> call, Throwable t) {
                // Called on network or parsing failure; a timeout also shows a slow-connection
                // message after the generic one.
                Log.d("Error", " " + t.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Filled by setData and read later by the click listeners and speakOut.
     */
    String id= "";
    String burl;
    String att = "";
    String usernames="";
    String types="";
    String datetimes="";
    String titles="";
    String descriptions="";
    String pic="";
    String branch="";
    String academicyear="";
    String fid="";
    ImageView share_notice;
    ImageView profilePic;
    /**
     * Requires studentNoticeData to be non-null, so it is called only from the success path of
     * loadJSON.
     */
    private void setData(){
        usernames = studentNoticeData.getUser();
        types = studentNoticeData.getUsertype();
        datetimes = studentNoticeData.getDatetime();
        titles = studentNoticeData.getTitle();
        // Uses "" as the fallback because descriptions is later searched with contains and passed
        // to speakOut.
        descriptions = CommonValidation.getNonNullStringCustom(studentNoticeData.getDescription(), "");
        pic = studentNoticeData.getPic();
        classs = studentNoticeData.getClass_();
        att = studentNoticeData.getNoticeatt();

        username.setText(usernames);
        datetime.setText(datetimes);
        type.setText("("+types+")");
        title.setText(titles);
        classtv.setText(classs);
        viewClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads classs when clicked, so the dialog shows the value loaded by setData.
                CommonDialogs.showListDialog(context,"Class",classs);
            }
        });
        CommonPicasso.showImageWithPicasso(context,profilePic,pic,80,80,CommonPicasso.user);
        profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context,pic);
            }
        });
        // On API 16 and lower, the text from the first fromHtml pass is parsed again, so escaped
        // markup such as "&lt;b&gt;" becomes a tag that the second pass renders as bold.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN){
            description.setText(Html.fromHtml(String.valueOf(Html.fromHtml(descriptions))));
        } else{
            // The WebView is used unless the HTML has an iframe and the device is offline:
            // "<p>Hi</p>" always goes to the WebView, while an iframe description shown offline
            // becomes parsed text plus the no-internet panel.
            if(!descriptions.contains("<iframe") || CommonInternetChecker.isOnline(this)){
                showSummerNoteInWebview(descriptions);
            } else{
                description.setText(CommonHTMLParser.getParsedHTML(descriptions));
                noInternetView.setVisibility(View.VISIBLE);
                enableInternet.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens system wireless settings so the user can connect.
                        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                });
            }
        }
        share_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                // Built at click time from the title view's text and the stored fields, with "NA"
                // for any missing value and the description stripped to plain text.
                String shareBody = "Title : "+ CommonValidation.getNonNullStringCustom(title.getText().toString(),"NA")
                        +"\n\nClass : "+ CommonValidation.getNonNullStringCustom(classs,"NA")
                        +"\n\nDescription : "+ CommonHTMLParser.getParsedHTML(CommonValidation.getNonNullStringCustom(descriptions,"NA"))
                        +"\n\nName : "+ CommonValidation.getNonNullStringCustom(usernames,"NA")
                        +"\n\nDate : "+ CommonValidation.getNonNullStringCustom(datetimes,"NA");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "MilGrasp Notice");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });


        // Passes the attachment value and both icons to DownloadAttachment, which handles download
        // and viewing.
        DownloadAttachment.downloadOperation(context,att,file_download,view_download_file);
        text_to_speech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Speech starts only when the device is online; the speak icon swaps to the stop
                // icon first.
                if(CommonInternetChecker.isOnline(context)){
                    text_to_speech.setVisibility(View.GONE);
                    text_to_speech_stop.setVisibility(View.VISIBLE);
                    speakOut(descriptions);
                }else{
                    Toast.makeText(context, "Check Internet Connection ", Toast.LENGTH_SHORT).show();
                }
            }
        });
        text_to_speech_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restores the speak icon and stops speech; the icons are swapped only here and in
                // the speak listener.
                if (tts != null) {
                    text_to_speech.setVisibility(View.VISIBLE);
                    text_to_speech_stop.setVisibility(View.GONE);
                    tts.stop();
                }
            }
        });

    }
    @Override
    protected void onDestroy() {
        // Don't forget to shutdown tts!
        if (tts != null) {
            // stop ends current speech, then shutdown releases the engine; the tts != null check
            // skips both when no engine exists.
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }


}
