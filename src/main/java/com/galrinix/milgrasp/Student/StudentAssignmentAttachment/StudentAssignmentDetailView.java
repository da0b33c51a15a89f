/*
 * Reads one assignment from the intent and fills each field through a helper that hides empty
 * ones. Submit creates an upload helper, and later activity results are passed to it.
 */
package com.galrinix.milgrasp.Student.StudentAssignmentAttachment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AssignmentCommon;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

/**
 * One assignment of the student in full (extras homework_data, child_name, childbarcode): subject,
 * title, description, due date and time, who gave it when, its status and the teacher's remark;
 * "Submit" hands it in through AssignmentUpload, which closes this screen with result 102.
 */
public class StudentAssignmentDetailView extends AppCompatActivity {

    AssignmentUpload assignmentUpload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_assignment_detail_view);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(AssignmentCommon.feature_name);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Without the serialized assignment there is nothing to show, so the screen closes at
        // once.
        final AssignmentData data = (AssignmentData) getIntent().getSerializableExtra("homework_data");
        if (data == null) {
            finish();
            return;
        }
        text(R.id.tv_subject, data.getSubjectname());
        text(R.id.tv_title, data.getTitle());
        // A null description becomes "" before HTML parsing, so the parser always receives a
        // string.
        text(R.id.tv_description, CommonHTMLParser.getParsedHTML(CommonValidation.getNonNullStringCustom(data.getDescription(), "")));
        // A space always joins date and time, so this text never has length 0 and stays visible
        // even when both values are missing.
        text(R.id.tv_due_date, CommonValidation.getNonNullStringCustom(data.getSubDate(), "") + " "
                + CommonValidation.getNonNullStringCustom(data.getSubTime(), ""));
        // The fixed words also keep this line visible: with no user and no datetime it reads
        // "Given by  on ".
        text(R.id.tv_given_by, "Given by " + CommonValidation.getNonNullStringCustom(data.getUser(), "") + " on "
                + CommonValidation.getNonNullStringCustom(data.getDatetime(), ""));
        text(R.id.tv_status, data.getStatus());
        text(R.id.tv_remark, data.getRemark());
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            assignmentUpload = new AssignmentUpload(this);
            // The child's name and barcode come from the extras this screen was started with, read
            // when Submit is tapped.
            assignmentUpload.setHomeworkUpload(data, getIntent().getStringExtra("child_name"),
                    getIntent().getStringExtra("childbarcode"));
        });
    }

    /**
     * A null value becomes "", and a view whose text ends up empty is hidden; for example, a null
     * remark leaves tv_remark gone.
     */
    private void text(int id, String value) {
        TextView view = findViewById(id);
        view.setText(CommonValidation.getNonNullStringCustom(value, ""));
        view.setVisibility(view.getText().length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Results reach the helper only after Submit has been tapped; before that they go no
        // further than this method.
        if (assignmentUpload != null) {
            assignmentUpload.onActivityResult(requestCode, resultCode, result);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
