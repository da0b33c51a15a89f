/*
 * Robolectric tests of the staff assignment screens. Helpers build assignment and student JSON
 * rows, and `reviewOfTheSecond` opens the list, checks its rows and enters the review of the
 * second assignment. The tests cover checking a submission with a rating, clamping a rating to the
 * assignment's points, and the My and All tabs. They also cover deleting and opening an
 * assignment, the failure view, the reminder time, the three other review tabs, and adding and
 * editing an assignment. Each flow stubs the endpoints it needs before opening a screen, then
 * reads the fields the app posted.
 */
package com.galrinix.milgrasp.Admin.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminAssignmentAllFragment;
import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminAssignmentMyFragment;
import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.ReviewedAllFragment;
import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.ReviewedFragment;
import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.ReviewedNotSubmittedFragment;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AssignmentTest extends TeachingTestBase {

    /**
     * Checking a student's work posts to this endpoint.
     */
    private static final String SAVE = "HomeworkAttachment/insert_teacher_checkhomeworkmobile";

    /**
     * The same id fills `id` and `featureid`, and the homework id is "h" plus it, so "8" gives
     * "h8". Every assignment is Science (s2), worth 5 points, due 20/12/2026, with two students.
     */
    private static String assignment(String fid, String title, String classdiv) {
        return "{\"id\":\"" + fid + "\",\"featureid\":\"" + fid + "\",\"homework_id\":\"h" + fid + "\",\"title\":\"" + title + "\",\"class\":\"" + classdiv
                + "\",\"subjectname\":\"Science\",\"subject_id\":\"s2\",\"rating_on_point\":\"5\",\"sub_date\":\"20/12/2026\",\"attachment_link\":\"\",\"studentcount\":\"2\",\"completedhomecount\":\"0\"}";
    }

    /**
     * A student row with roll number 1, status 0 and subject s2. An empty rating means none given
     * yet.
     */
    private static String student(String barcode, String name, String rating) {
        return "{\"barcode\":\"" + barcode + "\",\"student_name\":\"" + name + "\",\"rollno\":\"1\",\"status\":\"0\",\"subject_id\":\"s2\",\"rating\":\"" + rating + "\"}";
    }

    /** Opens the assignments, then the submissions of the second one. */
    private RecyclerView submissionsOfTheSecond(String students) {
        // The review screen's first list holds the submitted students.
        return reviewOfTheSecond(students).findViewById(R.id.my_recycler_view);
    }

    /** Opens the assignments, then the review (tabs of its students) of the second one. */
    private Activity reviewOfTheSecond(String students) {
        server.answer("HomeworkAttachment/getHomework/10/0", "{\"error\":false,\"homework_list\":["
                + assignment("7", "Leaf collection", "VII-A") + "," + assignment("8", "Seed diary", "VII-B") + "]}");
        // The same student list answers the review of whichever assignment is opened.
        server.answer("HomeworkAttachment/getStudentListForCheckHomework", "{\"error\":false,\"student_list\":[" + students + "]}");
        Activity assignments = openFeature("Admin.AdminAssignmentAttachment.AdminAssignment");
        RecyclerView list = assignments.findViewById(R.id.my_recycler_view);
        assertEquals("Leaf collection", text(row(list, 0), R.id.title));
        assertEquals("VII-B", text(row(list, 1), R.id.classdiv));
        // The check control sits on each assignment row. The second row is used so the homework id
        // sent can be told apart.
        row(list, 1).findViewById(R.id.checkHomework).performClick();
        Activity review = next(assignments);
        // The review's student request must carry the homework id of the row tapped.
        assertEquals("h8", server.last("HomeworkAttachment/getStudentListForCheckHomework").field("homework_id"));
        return review;
    }

    @Test
    public void aTeacherMarksASubmittedAssignmentChecked() {
        server.answer(SAVE, "{\"error\":false}");
        RecyclerView students = submissionsOfTheSecond(student("S001", "Ravi K", "4") + "," + student("S002", "Meera S", "3"));
        assertEquals("Meera S", text(row(students, 1), R.id.tvName));
        // Ticking Meera's check box asks for confirmation first. Nothing is posted until the
        // positive button is pressed.
        row(students, 1).findViewById(R.id.chkSelected2).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.last(SAVE) != null));
        // The posted line holds the homework id, the student's barcode, a 1, an empty field, the
        // subject and the student's rating of 3, followed by the closing separators.
        assertEquals("h8|S002|1||s2|3|||,|", server.last(SAVE).field("data"));
    }

    @Test
    public void myAndAllTabsListAssignmentsOneIsOpenedAndAnotherDeleted() {
        // The My tab asks with the teacher's user, while the All tab asks with an empty one. Each
        // query string is stubbed on its own.
        server.answer("HomeworkAttachment/getHomework/10/0?teacheruser=admin", "{\"error\":false,\"homework_list\":["
                + assignment("7", "Leaf collection", "VII-A") + "," + assignment("8", "Seed diary", "VII-B") + "]}");
        server.answer("HomeworkAttachment/getHomework/10/0?teacheruser=", "{\"error\":false,\"homework_list\":["
                + assignment("7", "Leaf collection", "VII-A") + "," + assignment("9", "Bark rubbing", "VIII-A") + "]}");
        server.answer("Delete/query/HomworkAttM", "{\"error\":false}");
        Activity assignments = openFeature("Admin.AdminAssignmentAttachment.AdminAssignment");
        RecyclerView mine = tab(assignments, AdminAssignmentMyFragment.class).findViewById(R.id.my_recycler_view);
        // Bark rubbing exists only in the All reply, which shows that tab is filled from its own
        // request.
        assertEquals("Bark rubbing", text(row(tab(assignments, AdminAssignmentAllFragment.class).findViewById(R.id.my_recycler_view), 1), R.id.title));

        // Viewing the first of My assignments opens a detail screen showing its title and class.
        row(mine, 0).findViewById(R.id.viewHomework).performClick();
        Activity detail = next(assignments);
        assertEquals("Leaf collection", text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("VII-A", text(detail.getWindow().getDecorView(), R.id.tv_class));

        // Deleting Seed diary (id 8) also needs a confirmation.
        row(mine, 1).findViewById(R.id.deleteHomework).performClick();
        confirm();
        // The list drops to one row only after the delete reply, so the check waits on it.
        assertTrue(await(() -> mine.getAdapter().getItemCount() == 1));
        // The delete call names the assignment by its id, not its homework id.
        assertEquals("8", server.last("Delete/query/HomworkAttM").field("deleteid"));
        assertEquals("Leaf collection", text(row(mine, 0), R.id.title));
    }

    @Test
    public void aFailedListSaysSoAndShowsNoData() {
        // A server error on the list must give both the no-data view and a toast.
        server.fail("HomeworkAttachment/getHomework/10/0", 500);
        Activity assignments = openFeature("Admin.AdminAssignmentAttachment.AdminAssignment");
        View mine = tab(assignments, AdminAssignmentMyFragment.class);
        // The no-data view replaces the list only once the failure is handled, hence the wait.
        assertTrue(await(() -> mine.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE
                && mine.findViewById(R.id.my_recycler_view).getVisibility() == View.GONE));
        assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theReminderIsSetOnTheDueDate() {
        server.answer("HomeworkAttachment/getHomework/10/0", "{\"error\":false,\"homework_list\":[" + assignment("7", "Leaf collection", "VII-A") + "]}");
        Activity assignments = openFeature("Admin.AdminAssignmentAttachment.AdminAssignment");
        row(assignments.findViewById(R.id.my_recycler_view), 0).findViewById(R.id.reminder).performClick();
        // The reminder starts a calendar insert. Its begin time is read from the intent that was
        // started.
        Intent event = org.robolectric.Shadows.shadowOf(assignments).getNextStartedActivity();
        // The event begins at 18:00 on the due date 20/12/2026, formatted in the same default time
        // zone the app uses.
        assertEquals("20/12/2026 18:00", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US)
                .format(new Date(event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))));
    }

    @Test
    public void aRefusedSaveClosesItsProgressDialog() {
        server.answer("HomeworkAttachment/getStudentListForCheckHomeworkNotSubmited", "{\"error\":false,\"student_list\":[" + student("S003", "Anil P", "") + "]}");
        server.fail(SAVE, 500);
        Activity review = reviewOfTheSecond(student("S001", "Ravi K", "4"));
        ((ViewPager) review.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        // On this tab, ticking posts with no confirmation press, and the save fails with a server
        // error.
        row(tab(review, ReviewedNotSubmittedFragment.class).findViewById(R.id.my_recycler_view), 0).findViewById(R.id.chkSelected2).performClick();
        assertTrue(await(() -> server.last(SAVE) != null));
        // After the failed save, the progress dialog shown for it must be closed rather than left
        // on screen.
        assertTrue(await(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    @Test
    public void theOtherReviewTabsListTheirStudents() {
        server.answer("HomeworkAttachment/getStudentListForCheckHomeworkNotSubmited", "{\"error\":false,\"student_list\":["
                + student("S003", "Anil P", "") + "," + student("S004", "Divya N", "") + "]}");
        server.answer("HomeworkAttachment/getStudentListForCheckHomeworkchecked", "{\"error\":false,\"student_list\":["
                + student("S001", "Ravi K", "4") + "," + student("S002", "Meera S", "5") + "]}");
        server.answer("HomeworkAttachment/getStudentListForCheckHomeworkAll", "{\"error\":false,\"student_list\":["
                + student("S001", "Ravi K", "4") + "," + student("S003", "Anil P", "") + "]}");
        Activity review = reviewOfTheSecond(student("S001", "Ravi K", "4"));
        ViewPager tabs = review.findViewById(R.id.viewPager);
        // Pager indices 1, 2 and 3 are the not-submitted, checked and all tabs. Each has its own
        // stubbed list.
        tabs.setCurrentItem(1);
        settle();
        assertEquals("Divya N", text(row(tab(review, ReviewedNotSubmittedFragment.class).findViewById(R.id.my_recycler_view), 1), R.id.tvName));
        tabs.setCurrentItem(2);
        settle();
        assertEquals("Meera S", text(row(tab(review, ReviewedFragment.class).findViewById(R.id.my_recycler_view), 1), R.id.tvName));
        tabs.setCurrentItem(3);
        settle();
        assertEquals("Anil P", text(row(tab(review, ReviewedAllFragment.class).findViewById(R.id.my_recycler_view), 1), R.id.tvName));
        // The All tab also asks with the homework id of the second assignment.
        assertEquals("h8", server.last("HomeworkAttachment/getStudentListForCheckHomeworkAll").field("homework_id"));
    }

    @Test
    public void aRatingAboveTheAssignmentsPointsIsCutToThem() {
        server.answer(SAVE, "{\"error\":false}");
        RecyclerView students = submissionsOfTheSecond(student("S001", "Ravi K", ""));
        EditText points = row(students, 0).findViewById(R.id.tv_rating_on_point);
        // 7 is above the assignment's 5 points.
        points.setText("7");
        // The field is cut to 5 as the text is set, and it shows an error naming the maximum.
        assertEquals("5", points.getText().toString());
        assertEquals("Max Point 5", String.valueOf(points.getError()));
        row(students, 0).findViewById(R.id.chkSelected2).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.last(SAVE) != null));
        // The clamped 5 is what gets posted as the rating.
        assertEquals("h8|S001|1||s2|5|||,|", server.last(SAVE).field("data"));
    }

    /**
     * Two classes in the Morning shift, used by the add and edit screens.
     */
    private static final String CLASSES = "{\"error\":false,\"tabledata\":[{\"Classname\":\"VII-A\",\"shift\":\"Morning\"},{\"Classname\":\"VII-B\",\"shift\":\"Morning\"}]}";
    /**
     * Two plain subjects: Maths (s1) and Science (s2).
     */
    private static final String SUBJECTS = "{\"error\":false,\"tabledata\":[{\"subject\":\"Maths\",\"id\":\"s1\",\"subcode\":\"M\",\"isgroup\":\"0\",\"group_name\":\"\"},"
            + "{\"subject\":\"Science\",\"id\":\"s2\",\"subcode\":\"S\",\"isgroup\":\"0\",\"group_name\":\"\"}]}";

    @Test
    public void givesAClassAnAssignmentOnceItHasAClassAndSubject() {
        server.answer("HomeworkAttachment/getHomework/10/0", "{\"error\":false,\"homework_list\":[" + assignment("7", "Leaf collection", "VII-A") + "]}");
        server.answer("MobileCommon/getClassFinal", CLASSES);
        server.answer("Common/bindSubject", SUBJECTS);
        server.answer("HomeworkAttachment/addHomework", "{\"error\":false}");
        Activity assignments = openFeature("Admin.AdminAssignmentAttachment.AdminAssignment");
        assignments.findViewById(R.id.fab_add).performClick();
        Activity add = next(assignments);
        // Submitting an empty form stops at the first missing field, the class.
        add.findViewById(R.id.homework_btn_submit).performClick();
        assertEquals("Please Select Class.", ShadowToast.getTextOfLatestToast());
        pick(add.findViewById(R.id.sp_classnew), "VII-B");
        // The subject list is loaded after a class is picked, so it must settle before a subject
        // is chosen.
        settle();
        ((Spinner) add.findViewById(R.id.sp_subject)).setSelection(2);
        ((EditText) add.findViewById(R.id.homework_title)).setText("Bird watch");
        ((EditText) add.findViewById(R.id.homework_due_date)).setText("20/12/2026");
        add.findViewById(R.id.homework_btn_submit).performClick();
        assertTrue(await(() -> server.last("HomeworkAttachment/addHomework") != null));
        // The add call carries the class, subject and title that were entered.
        assertEquals("VII-B", server.last("HomeworkAttachment/addHomework").field("class"));
        assertEquals("s2", server.last("HomeworkAttachment/addHomework").field("subject"));
        assertEquals("Bird watch", server.last("HomeworkAttachment/addHomework").field("title"));
    }

    @Test
    public void editsAnAssignmentsTitleKeepingItsClassAndSubject() {
        server.answer("HomeworkAttachment/getHomework/10/0", "{\"error\":false,\"homework_list\":["
                + assignment("7", "Leaf collection", "VII-A") + "," + assignment("8", "Seed diary", "VII-B") + "]}");
        server.answer("MobileCommon/getClassFinal", CLASSES);
        server.answer("Common/bindSubject", SUBJECTS);
        server.answer("HomeworkAttachment/updateHomework", "{\"error\":false}");
        Activity assignments = openFeature("Admin.AdminAssignmentAttachment.AdminAssignment");
        row(assignments.findViewById(R.id.my_recycler_view), 1).findViewById(R.id.editHomework).performClick();
        Activity edit = next(assignments);
        EditText title = edit.findViewById(R.id.homework_title);
        // The edit screen opens with the chosen assignment's title filled in.
        assertEquals("Seed diary", title.getText().toString());
        // The submit comes only after the subject spinner is loaded, so the subject sent can be
        // checked as s2.
        loaded(edit.findViewById(R.id.sp_subject));
        title.setText("Seed diary 2");
        edit.findViewById(R.id.homework_btn_submit).performClick();
        assertTrue(await(() -> server.last("HomeworkAttachment/updateHomework") != null));
        // The update names the assignment by its feature id, 8, and keeps its class and subject
        // while only the title changes.
        assertEquals("8", server.last("HomeworkAttachment/updateHomework").field("featureid"));
        assertEquals("VII-B", server.last("HomeworkAttachment/updateHomework").field("class"));
        assertEquals("s2", server.last("HomeworkAttachment/updateHomework").field("subject"));
        assertEquals("Seed diary 2", server.last("HomeworkAttachment/updateHomework").field("title"));
    }
}
