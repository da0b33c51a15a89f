package com.galrinix.milgrasp.Admin.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class AssignmentTest extends TeachingTestBase {

    private static final String SAVE = "HomeworkAttachment/insert_teacher_checkhomeworkmobile";

    private static String assignment(String fid, String title, String classdiv) {
        return "{\"featureid\":\"" + fid + "\",\"homework_id\":\"h" + fid + "\",\"title\":\"" + title + "\",\"class\":\"" + classdiv
                + "\",\"subjectname\":\"Science\",\"subject_id\":\"s2\",\"rating_on_point\":\"5\",\"attachment_link\":\"\",\"studentcount\":\"2\",\"completedhomecount\":\"0\"}";
    }

    private static String student(String barcode, String name, String rating) {
        return "{\"barcode\":\"" + barcode + "\",\"student_name\":\"" + name + "\",\"rollno\":\"1\",\"status\":\"0\",\"subject_id\":\"s2\",\"rating\":\"" + rating + "\"}";
    }

    /** Opens the assignments, then the submissions of the second one. */
    private RecyclerView submissionsOfTheSecond(String students) {
        server.answer("HomeworkAttachment/getHomework/10/0", "{\"error\":false,\"homework_list\":["
                + assignment("7", "Leaf collection", "VII-A") + "," + assignment("8", "Seed diary", "VII-B") + "]}");
        server.answer("HomeworkAttachment/getStudentListForCheckHomework", "{\"error\":false,\"student_list\":[" + students + "]}");
        Activity assignments = openFeature("Admin.AdminAssignmentAttachment.AdminAssignment");
        RecyclerView list = assignments.findViewById(R.id.my_recycler_view);
        assertEquals("Leaf collection", text(row(list, 0), R.id.title));
        assertEquals("VII-B", text(row(list, 1), R.id.classdiv));
        row(list, 1).findViewById(R.id.checkHomework).performClick();
        Activity review = next(assignments);
        assertEquals("h8", server.last("HomeworkAttachment/getStudentListForCheckHomework").field("homework_id"));
        return review.findViewById(R.id.my_recycler_view);
    }

    @Test
    public void aTeacherMarksASubmittedAssignmentChecked() {
        server.answer(SAVE, "{\"error\":false}");
        RecyclerView students = submissionsOfTheSecond(student("S001", "Ravi K", "4") + "," + student("S002", "Meera S", "3"));
        assertEquals("Meera S", text(row(students, 1), R.id.tvName));
        row(students, 1).findViewById(R.id.chkSelected2).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.last(SAVE) != null));
        assertEquals("h8|S002|1||s2|3|||,|", server.last(SAVE).field("data"));
    }

    @Test
    public void aRatingAboveTheAssignmentsPointsIsCutToThem() {
        server.answer(SAVE, "{\"error\":false}");
        RecyclerView students = submissionsOfTheSecond(student("S001", "Ravi K", ""));
        EditText points = row(students, 0).findViewById(R.id.tv_rating_on_point);
        points.setText("7");
        assertEquals("5", points.getText().toString());
        assertEquals("Max Point 5", String.valueOf(points.getError()));
        row(students, 0).findViewById(R.id.chkSelected2).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.last(SAVE) != null));
        assertEquals("h8|S001|1||s2|5|||,|", server.last(SAVE).field("data"));
    }
}
