/*
 * Opens a class-diary entry from a push notification. onCreate binds the views, reads the intent
 * extras and the stored user type, then calls loadJSON only when online; offline, a retry dialog
 * appears and nothing is loaded. loadJSON requests the entry by notification id and, on a usable
 * response, stores the first diary item in data and calls setData. setData copies that item into
 * the text views, web views and download button, then hides sections through setVisibility. The
 * progress dialog is shown before the request and dismissed first in both callbacks.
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
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushClassDiaryDetail extends AppCompatActivity {

    private Context context;
    private ProgressDialog progressDialog;
    /**
     * First diary item from the last successful response; setData reads it, so it must be set
     * before setData runs.
     */
    private ClassDiaryModel data;

    /**
     * These start as empty strings, but getStringExtra overwrites them and yields null for any
     * extra the intent lacks.
     */
    private String id = "",featureid = "",notificationid = "";
    private TextView tv_subject, teachername, date, title, classdiv, type, Chapter, Hostel,
            Daybaorder, Homework, duedate,usertype;
    private WebView Class_Work, Description;
    private Button btnDownload;
    private CircleImageView teacherpic;
    /**
     * Stored user type, read from local storage in onCreate; setData uses it to decide whether the
     * hostel row is hidden.
     */
    private String usertypeStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_diary_notification_detail);
        getSupportActionBar().setTitle("Class Diary");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;

        // Created once here and reused by loadJSON to show and dismiss the loading indicator.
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
        teacherpic = findViewById(R.id.teacherpic);
        usertype = findViewById(R.id.usertype);

        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            // notificationid is the value loadJSON sends to the server to pick the entry.
            notificationid = intent.getStringExtra("notificationid");
            featureid = intent.getStringExtra("featureid");
        }

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        usertypeStr = userDataSQLite.getUsertype();

        // Without a connection no request is made, so the views keep their layout defaults.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadJSON() {

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // The endpoint path is appended to the class-diary base URL; the call itself carries the
        // request source and notificationid.
        String url = AppConfig.class_diary_controller + "getclassdiarybyfeatureid/";

        CommonNetworking.getRetroClient(context, url, false)
                .create(ClassDiaryApiInterface.class)
                .getClassDiaryByFeatureId(AppConfig.requestfrom, notificationid)
                .enqueue(new Callback<ClassDiaryJSONRes.My>() {
                    @Override
                    public void onResponse(Call<ClassDiaryJSONRes.My> call, Response<ClassDiaryJSONRes.My> response) {

                        // Dismissed before the body is examined, so the dialog closes on every
                        // outcome, including exceptions caught below.
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        // Any exception while handling the response, such as a null body on a
                        // successful status, is caught and only printed, leaving the screen
                        // unfilled.
                        try {
                            if (response.isSuccessful()) {
                                // A server-side error flag is treated the same as an empty result.
                                if (response.body().getError()) {
                                    CommonToast.noDataFound(context);
                                } else {
                                    List<ClassDiaryModel> myClassDiary = response.body().getMyClassDiary();
                                    // A null list shows nothing at all, while an empty list shows
                                    // the no-data toast.
                                    if (myClassDiary != null) {
                                        if (myClassDiary.size() == 0) {
                                            CommonToast.noDataFound(context);
                                        } else {

                                            // Only the first entry is displayed; any further
                                            // entries in the list are ignored.
                                            data = myClassDiary.get(0);

                                            setData();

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
                        // The general toast appears on every failure; a timeout also gets an extra
                        // slow-connection message.
                        CommonToast.somethingWentWrongTryRefreshing(context);
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                        }
                    }
                });
    }

    /**
     * Missing text fields become "NA" or an empty string; the empty default matters because
     * setVisibility hides any section whose text is empty.
     */
    private void setData() {
        String subject = CommonValidation.getNonNullStringCustom(data.getSubject(), "");
        String teacherName = CommonValidation.getNonNullStringCustom(data.getName(), "NA");
        String datetimeStr = CommonValidation.getNonNullStringCustom(data.getDatetime(), "NA");
        String titleStr = CommonValidation.getNonNullStringCustom(data.getTitle(), "NA");
        String classStr = CommonValidation.getNonNullStringCustom(data.get_class(), "NA");
        String typeStr = CommonValidation.getNonNullStringCustom(data.getType(), "");
        String chapter = CommonValidation.getNonNullStringCustom(data.getChapterName(), "");
        String isHostel = CommonValidation.getNonNullStringCustom(data.getIshostel(), "");
        String isDayboarder = CommonValidation.getNonNullStringCustom(data.getIsdayboarder(), "");
        String homeworkStr = CommonValidation.getNonNullStringCustom(data.getHomework(), "");
        String dueDateStr = CommonValidation.getNonNullStringCustom(data.getSubmissionDate(), "");
        String imgStr = CommonValidation.getNonNullStringCustom(data.getPic(), "");

        String diaryUsertype = CommonValidation.getNonNullStringCustom(data.getUsertype(), "");
        // "NA" doubles as the marker for no group, so a group literally named NA is also left out
        // of the subject line.
        String groupName = CommonValidation.getNonNullStringCustom(data.getGroup_name(), "NA");

        CommonPicasso.showImageWithPicasso(context, teacherpic, imgStr, 70, 70, CommonPicasso.user);

        // For example, subject Maths with group A shows "Maths (A)"; with no group it shows just
        // "Maths".
        if(!groupName.equalsIgnoreCase("NA")){
            tv_subject.setText(subject+" ("+groupName+")");
        }else{
            tv_subject.setText(subject);
        }

        teachername.setText(teacherName);
        date.setText(datetimeStr);
        title.setText(titleStr);
        classdiv.setText(classStr);
        type.setText(typeStr);
        Chapter.setText(chapter);
        // The raw hostel and day-boarder values go through ClassDiaryCommon.isYes before display
        // rather than being shown as received.
        Hostel.setText(ClassDiaryCommon.isYes(isHostel));
        Daybaorder.setText(ClassDiaryCommon.isYes(isDayboarder));
        Homework.setText(homeworkStr);
        duedate.setText(dueDateStr);
        usertype.setText(diaryUsertype);


        // Web views are filled only when there is content, so an empty class work or description
        // leaves that view as laid out.
        if (data.getClasswork() != null && data.getClasswork().length() != 0) {
            ClassDiaryCommon.setWebView(Class_Work, data.getClasswork(), "Class Work", context, false);
        }

        if (data.getDescription() != null && data.getDescription().length() != 0) {
            ClassDiaryCommon.setWebView(Description, data.getDescription(), "Description", context, false);
        }

        ClassDiaryCommon.setDownload(data.getAttachment(), btnDownload, context);

        // Each section shows only when its value is non-empty, and all four are hidden for entries
        // of type general.
        setVisibility(subject, R.id.subject_bg, typeStr);
        setVisibility(chapter, R.id.chapter_layout, typeStr);
        setVisibility(dueDateStr, R.id.submission_date_layout, typeStr);
        setVisibility(homeworkStr, R.id.homework_layout, typeStr);

        // Passing an empty string means the hostel row is always hidden for student and parent
        // users, whatever the entry type.
        if(usertypeStr.equalsIgnoreCase("Student")||usertypeStr.equalsIgnoreCase("Parent")){
            setVisibility("", R.id.hostelLayout, typeStr);
        }

    }

    /**
     * Hides the view with the given id when type is general, ignoring case; otherwise it shows the
     * view only if data is non-empty. For instance, type homework with data "" gives GONE, and
     * with data "Page 5" gives VISIBLE.
     */
    private void setVisibility(String data, int ViewIds, String type) {
        if (type.equalsIgnoreCase("general")) {
            findViewById(ViewIds).setVisibility(View.GONE);
        } else {
            if (!data.isEmpty()) {
                findViewById(ViewIds).setVisibility(View.VISIBLE);
            } else {
                findViewById(ViewIds).setVisibility(View.GONE);
            }
        }
    }

}
