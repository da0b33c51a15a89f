/*
 * Detail screen for one class diary entry. onCreate takes the StudentClassDiaryModel passed in the
 * "classDiaryData" extra, fills the text fields with placeholders for missing values, and renders
 * classwork and description as HTML through ClassDiaryCommon.setWebView.
 * ClassDiaryCommon.setDownload wires the attachment button. When the screen is closed with the up
 * arrow, the button's text decides whether the list screen is told to reload.
 */
package com.galrinix.milgrasp.Student.StudentClassDiary;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galrinix.milgrasp.Admin.AdminClassDiary.ClassDiaryCommon;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

/**
 * One class diary entry as the student or parent sees it, from the "classDiaryData" extra. On
 * leaving after the attachment was downloaded it answers DETAIL_VIEW_RESULT_CODE_P.
 */
public class StudentClassDiaryDetailView extends AppCompatActivity {

    /**
     * Kept as a field because onOptionsItemSelected checks its label when the screen closes.
     */
    private Button btnDownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_class_diary_detail_view);
        Context context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Class Diary");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        StudentClassDiaryModel data = (StudentClassDiaryModel) getIntent().getSerializableExtra("classDiaryData");
        btnDownload = findViewById(R.id.btnDownload);
        // Without the extra there is nothing to show, so the screen closes at once, before any
        // view is filled.
        if (data == null) {
            finish();
            return;
        }
        String subject = CommonValidation.getNonNullStringEmpty(data.getSubject());
        // A null group becomes "NA" and then shows only the subject. For example, subject "Maths"
        // with group "A" shows "Maths (A)", and with no group it shows "Maths".
        String group = CommonValidation.getNonNullStringCustom(data.getGroup_name(), "NA");
        ((TextView) findViewById(R.id.tv_subject)).setText(group.equalsIgnoreCase("NA") ? subject : subject + " (" + group + ")");
        ((TextView) findViewById(R.id.title)).setText(CommonValidation.getNonNullStringCustom(data.getTitle(), "-"));
        ((TextView) findViewById(R.id.date)).setText(CommonValidation.getNonNullStringCustom(data.getDatetime(), "-"));
        ((TextView) findViewById(R.id.classdiv)).setText(CommonValidation.getNonNullStringCustom(data.get_class(), "-"));
        ((TextView) findViewById(R.id.type)).setText(CommonValidation.getNonNullStringCustom(data.getType(), "-"));
        ((TextView) findViewById(R.id.Chapter)).setText(CommonValidation.getNonNullStringEmpty(data.getChapterName()));
        ((TextView) findViewById(R.id.Homework)).setText(CommonValidation.getNonNullStringEmpty(data.getHomework()));
        ((TextView) findViewById(R.id.duedate)).setText(CommonValidation.getNonNullStringEmpty(data.getSubmissionDate()));
        ((TextView) findViewById(R.id.usertype)).setText(CommonValidation.getNonNullStringEmpty(data.getUsertype()));
        // Teacher picture at 70x70. A null pic becomes "-", so the placeholder image named by
        // CommonPicasso.user applies.
        CommonPicasso.showImageWithPicasso(context, (ImageView) findViewById(R.id.teacherpic),
                CommonValidation.getNonNullStringCustom(data.getPic(), "-"), 70, 70, CommonPicasso.user);
        // Each WebView is filled only when its HTML field is non-null, so an entry without
        // classwork or description leaves that view as the layout defines it.
        if (CommonValidation.isNotNull(data.getClasswork())) {
            ClassDiaryCommon.setWebView((WebView) findViewById(R.id.Class_Work), data.getClasswork(), "Class Work", context, false);
        }
        if (CommonValidation.isNotNull(data.getDescription())) {
            ClassDiaryCommon.setWebView((WebView) findViewById(R.id.Description), data.getDescription(), "Description", context, false);
        }
        ClassDiaryCommon.setDownload(data.getAttachment(), btnDownload, context);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Any label other than "Download Attachment" means setDownload or a download changed
            // the button, and this is taken to mean a download happened, so the result code asks
            // StudentClassDiaryActivity to refresh.
            if (!btnDownload.getText().toString().equalsIgnoreCase("Download Attachment")) {
                setResult(ClassDiaryCommon.DETAIL_VIEW_RESULT_CODE_P);
            }
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
