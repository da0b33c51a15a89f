/*
 * Loads one class diary entry from the server and shows it in full. onCreate binds the views,
 * reads the "id" and "fid" extras and, when online, calls loadJSON, which requests the entry for
 * fid. The response handler stores the first returned model in data and only then calls init,
 * which fills the text fields, picture, WebViews and download button, and hides optional rows
 * through setVisibility. Both the toolbar back arrow and the system back key finish the activity,
 * first setting result code 5006 when the download button's label is no longer "Download
 * Attachment".
 */
package com.galrinix.milgrasp.Admin.AdminClassDiary;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassDiaryDetailView extends AppCompatActivity {

    /**
     * Filled only by init, from the loaded model; until the response arrives they keep their
     * layout defaults.
     */
    private TextView tv_subject, teachername, date, title, classdiv, type, Chapter, Hostel, Daybaorder, Homework, duedate,usertype;
    private CircleImageView teacherpic;
    private WebView Class_Work, Description;
    private Button btnDownload;

    private Context context;
    /**
     * Null until loadJSON's response supplies the first list element; init reads it without a null
     * check, so init must run only after that assignment.
     */
    private ClassDiaryModel data;
    /**
     * Shared by onCreate, which creates it, and by loadJSON and its callbacks, which show and
     * dismiss it.
     */
    ProgressDialog progressDialog;

    /**
     * Both start empty but are overwritten whenever an intent exists, and getStringExtra gives
     * null for a missing key; only fid is sent in the request.
     */
    String id = "",fid="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_diary_detail_view);
        getSupportActionBar().setTitle("Class Diary");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        // Created before loadJSON runs, because loadJSON shows this same dialog immediately.
        progressDialog = new ProgressDialog(context);

        tv_subject = findViewById(R.id.tv_subject);
        teachername = findViewById(R.id.teachername);
        date = findViewById(R.id.date);
        title = findViewById(R.id.title);
        classdiv = findViewById(R.id.classdiv);
        type = findViewById(R.id.type);
        Chapter = findViewById(R.id.Chapter);
        Hostel = findViewById(R.id.Hostel);
        Daybaorder = findViewById(R.id.Daybaorder);
        Homework = findViewById(R.id.Homework);
        duedate = findViewById(R.id.duedate);
        Class_Work = findViewById(R.id.Class_Work);
        Description = findViewById(R.id.Description);
        btnDownload = findViewById(R.id.btnDownload);
        teacherpic=findViewById(R.id.teacherpic);
        usertype=findViewById(R.id.usertype);

        Intent intent = getIntent();

        if (intent != null) {
            id = intent.getStringExtra("id");
            fid = intent.getStringExtra("fid");

        }

        // When offline no request is made and nothing is filled in; the retry dialog is the only
        // outcome here.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();

        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }

    }

    private void init() {
        // Missing values become "-" for plain text rows, but become "" for the fields whose rows
        // setVisibility hides when empty (chapter, homework, submission date), so a null there
        // hides the row instead of showing "-".
        String subject = CommonValidation.getNonNullStringCustom(data.getSubject(), "");
        String teacher_name = CommonValidation.getNonNullStringCustom(data.getName(), "-");
        String datetime = CommonValidation.getNonNullStringCustom(data.getDatetime(), "-");
        String diary_title = CommonValidation.getNonNullStringCustom(data.getTitle(), "-");
        String class_name = CommonValidation.getNonNullStringCustom(data.get_class(), "-");
        String diary_type = CommonValidation.getNonNullStringCustom(data.getType(), "-");
        String chapter_name = CommonValidation.getNonNullStringCustom(data.getChapterName(), "");
        String is_hostel = CommonValidation.getNonNullStringCustom(data.getIshostel(), "-");
        String is_dayboarder = CommonValidation.getNonNullStringCustom(data.getIsdayboarder(), "-");
        String homework_date = CommonValidation.getNonNullStringCustom(data.getHomework(), "");
        String submission_date = CommonValidation.getNonNullStringCustom(data.getSubmissionDate(), "");
        String pic= CommonValidation.getNonNullStringCustom(data.getPic(),"-");
        String userType= CommonValidation.getNonNullStringCustom(data.getUsertype(),"");
        // "NA" marks "no group"; a server value of "NA" in any letter case is treated the same
        // way.
        String Group_name= CommonValidation.getNonNullStringCustom(data.getGroup_name(),"NA");

        CommonPicasso.showImageWithPicasso(context, teacherpic, pic,
                70,
                70, CommonPicasso.user);

        // For example, subject "Maths" with group "A" shows "Maths (A)", while a null group shows
        // just "Maths".
        if (!Group_name.equalsIgnoreCase("NA")) {
            tv_subject.setText(subject+" (" + Group_name + ")");
        } else {
            tv_subject.setText(subject);
        }
        teachername.setText(teacher_name);
        date.setText(datetime);
        title.setText(diary_title);
        classdiv.setText(class_name);
        type.setText(diary_type);
        Chapter.setText(chapter_name);
        Hostel.setText(ClassDiaryCommon.isYes(is_hostel));
        Daybaorder.setText(ClassDiaryCommon.isYes(is_dayboarder));
        Homework.setText(homework_date);
        duedate.setText(submission_date);
        usertype.setText(userType);

        // The WebViews are filled only for non-empty content; otherwise they keep whatever the
        // layout gives them.
        if (data.getClasswork() != null && data.getClasswork().length() != 0) {
            ClassDiaryCommon.setWebView(Class_Work, data.getClasswork(), "Class Work", context, false);
        }
        if (data.getDescription() != null && data.getDescription().length() != 0) {
            ClassDiaryCommon.setWebView(Description, data.getDescription(), "Description", context, false);

        }
        ClassDiaryCommon.setDownload(data.getAttachment(), btnDownload,  context);

        // Each call passes the already-defaulted value, so a null from the server arrives here as
        // "" and hides its row.
        setVisibility(subject, R.id.subject_bg, diary_type);
        setVisibility(chapter_name, R.id.chapter_layout, diary_type);
        setVisibility(submission_date, R.id.submission_date_layout, diary_type);
        setVisibility(homework_date, R.id.homework_layout, diary_type);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Compares the button label by text: any label other than "Download Attachment",
            // ignoring case, sets result 5006 before finishing. onBackPressed repeats the same
            // check.
            if (!btnDownload.getText().toString().equalsIgnoreCase("Download Attachment")) {
                setResult(5006);
            }
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (!btnDownload.getText().toString().equalsIgnoreCase("Download Attachment")) {
            setResult(5006);
        }
        this.finish();
    }

    /**
     * A "general" type hides the row whatever the value. Any other type hides it only when the
     * value is empty. Example: type "-" (missing) with homework "" hides homework_layout, while
     * type "-" with a non-empty chapter shows chapter_layout.
     */
    private void setVisibility(String data, int r_id, String type) {

        if (type.equalsIgnoreCase("general")) {
            findViewById(r_id).setVisibility(View.GONE);
        } else if (data.isEmpty()) {
            findViewById(r_id).setVisibility(View.GONE);
        } else {
            findViewById(r_id).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sends AppConfig.requestfrom and fid to the getclassdiarybyfeatureid endpoint and handles the
     * reply asynchronously. Only the callback, not this method, sets data and calls init.
     */
    private void loadJSON() {

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url=AppConfig.class_diary_controller+"getclassdiarybyfeatureid/";
        CommonNetworking
                .getRetroClient(context,url,false)
                .create(ClassDiaryApiInterface.class)
                .getClassDiaryByFeatureId(
                        AppConfig.requestfrom,
                        fid).enqueue(new Callback<ClassDiaryJSONRes.My>() {
            @Override
            public void onResponse(Call<ClassDiaryJSONRes.My> call, Response<ClassDiaryJSONRes.My> response) {
                // Dismissed first, so every branch below, including the caught exception, leaves
                // no dialog showing.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        // A server error flag of true counts as "no data", not as a failure. A
                        // null flag or body throws inside the try and ends in the catch below.
                        if (response.body().getError()) {
                            CommonToast.noDataFound(context);
                        } else {
                            List<ClassDiaryModel> list = response.body().getMyClassDiary();
                            // A null list shows no message at all, unlike an empty list.
                            if (list != null) {
                                if (list.size() == 0) {
                                    CommonToast.noDataFound(context);

                                } else {
                                    // Only the first entry is shown, even if the server returns
                                    // several.
                                    data = list.get(0);
                                    init();
                                }
                            }
                        }
                    } else {
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ClassDiaryJSONRes.My> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", " " + t.getMessage());
                CommonToast.somethingWentWrongTryRefreshing(context);
                // A timeout gets the generic toast plus an extra slow-connection notice.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }
}
