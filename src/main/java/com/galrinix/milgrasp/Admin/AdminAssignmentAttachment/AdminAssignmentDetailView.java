/*
 * Shows an AdminHomeworkData passed as a Serializable extra, and closes at once if it is missing.
 * Each field goes through text(), which hides its view when the value is empty, so absent fields
 * leave no blank rows. Submission modes flagged "yes" or "1" are collected into one multi-line
 * label. The Review button forwards the assignment's ids, class, boarding flags, student list and
 * the whole object to AdminReviewedAssignment.
 */
package com.galrinix.milgrasp.Admin.AdminAssignmentAttachment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

/**
 * One assignment in full (extra "homework_data"): subject, class, title, description, due date and
 * time, who gave it when, how students may hand it in, and its file; "Review" opens the
 * students' submissions.
 */
public class AdminAssignmentDetailView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_assignment_detail_view);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(AssignmentCommon.feature_name);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Declared final so the Review listener can read it.
        final AdminHomeworkData data = (AdminHomeworkData) getIntent().getSerializableExtra("homework_data");
        // Without the extra there is nothing to show, so the screen finishes, and return skips the
        // rest of setup.
        if (data == null) {
            finish();
            return;
        }
        text(R.id.tv_subject, data.getSubjectname());
        text(R.id.tv_class, data.getClass_());
        text(R.id.tv_title, data.getTitle());
        text(R.id.tv_description, CommonHTMLParser.getParsedHTML(CommonValidation.getNonNullStringCustom(data.getDescription(), "")));
        // Date and time are joined by a space, with each null first turned into "".
        text(R.id.tv_due_date, CommonValidation.getNonNullStringCustom(data.getSubDate(), "") + " "
                + CommonValidation.getNonNullStringCustom(data.getSub_time(), ""));
        text(R.id.tv_given_by, "Given by " + CommonValidation.getNonNullStringCustom(data.getName(), "") + " on "
                + CommonValidation.getNonNullStringCustom(data.getDatetime(), ""));
        // Each enabled mode adds its label and a newline, and trim() drops the last newline. With
        // no mode enabled the text is empty, so the row hides. For example, writing "yes" and link
        // "1" give two lines: the writing label, then the link label.
        StringBuilder modes = new StringBuilder();
        mode(modes, data.getStudentUploadAttachment(), AssignmentCommon.attachment);
        mode(modes, data.getStudentWriting(), AssignmentCommon.writing);
        mode(modes, data.getDrawingBoard(), AssignmentCommon.drawing);
        mode(modes, data.getLink(), AssignmentCommon.link);
        mode(modes, data.getImage(), AssignmentCommon.images);
        mode(modes, data.getAudio(), AssignmentCommon.audio);
        mode(modes, data.getVideo(), AssignmentCommon.video);
        text(R.id.tv_submission, modes.toString().trim());
        text(R.id.tv_attachment, CommonValidation.getNonNullStringCustom(data.getAttachmentLink(), ""));
        Button review = findViewById(R.id.btn_review);
        // Passes the pieces AdminReviewedAssignment reads as separate extras, plus the full object
        // under "data".
        review.setOnClickListener(v -> {
            Intent in = new Intent(this, AdminReviewedAssignment.class);
            in.putExtra("subject_id", data.getSubjectId());
            in.putExtra("feature_id", data.getFeatureid());
            in.putExtra("home_id", data.getHomeworkId());
            in.putExtra("classdiv", data.getClass_());
            in.putExtra("isdayboarderflag", data.getIsdayboarder());
            in.putExtra("ishostelflag", data.getIshostel());
            in.putExtra("student_list", data.getStudent_barcode());
            in.putExtra("data", data);
            startActivity(in);
        });
    }

    /**
     * Null becomes "", and the view is GONE when its text is empty and VISIBLE otherwise, so each
     * row shows only when it has a value.
     */
    private void text(int id, String value) {
        TextView view = findViewById(id);
        view.setText(CommonValidation.getNonNullStringCustom(value, ""));
        view.setVisibility(view.getText().length() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Accepts "yes" in any case or exactly "1"; anything else, including null, leaves the mode
     * out.
     */
    private static void mode(StringBuilder modes, String flag, String label) {
        if ("yes".equalsIgnoreCase(flag) || "1".equals(flag)) modes.append(label).append('\n');
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow just closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
