/*
 * Robolectric tests for the admin homework screens: the paged list, the detail screen and its
 * submission check, adding, editing, filtering and deleting homework, and the two advanced tabs.
 * Each test first registers canned replies on the shared server by request path, then opens the
 * screen and drives it through its views. It then checks the fields of the recorded requests and
 * the texts on screen. The server, the context and the helpers for rows, dialogs, spinners and
 * waiting all come from TeachingTestBase.
 */
package com.galrinix.milgrasp.Admin.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Admin.AdminHomeworkAdv.AdminHomeworkAdvFragmentOne;
import com.galrinix.milgrasp.Admin.AdminHomeworkAdv.AdminHomeworkAdvFragmentTwo;
import com.galrinix.milgrasp.Admin.AdminHomeworkAdv.AdminHomeworkDetailed;
import com.galrinix.milgrasp.Admin.AdminHomeworkAdv.AdminHomeworkStudentList;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import backend.SchoolServer;

public class HomeworkTest extends TeachingTestBase {

    /**
     * Two list rows in array order, so row 0 is Plant cells and row 1 is Fractions. Only the first
     * row carries datetime, ishostel, isdayboarder and description, which the edit test expects to
     * get back; id 7, featureid f7, homework_id h7 and subject_id s2 each appear in a different
     * request field.
     */
    private static final String HOMEWORK = "{\"error\":false,\"chapter\":["
            + "{\"id\":\"7\",\"featureid\":\"f7\",\"homework_id\":\"h7\",\"subjectname\":\"Science\",\"title\":\"Plant cells\",\"datetime\":\"Mon, 08 Jun 2026 10:00 AM\",\"ishostel\":\"0\",\"isdayboarder\":\"0\","
            + "\"class\":\"VII-A\",\"sub_date\":\"12/06/2026\",\"name\":\"Asha Rao\",\"subject_id\":\"s2\",\"description\":\"<p>Draw a cell</p>\"},"
            + "{\"id\":\"8\",\"featureid\":\"f8\",\"homework_id\":\"h8\",\"subjectname\":\"Maths\",\"title\":\"Fractions\","
            + "\"class\":\"VII-B\",\"sub_date\":\"13/06/2026\",\"name\":\"Asha Rao\",\"subject_id\":\"s1\"}]}";

    @Test
    public void listsHomeworkOpensOneAndMarksItsSubmissions() {
        // The list path ends in a page size and an offset, 10 and 0 for the first page, as the
        // paging test below shows with 10/10 for the second.
        server.answer("Get/query/Homework/10/0", HOMEWORK);
        // The student list reply has no status field, yet both students are later sent with status
        // 1.
        server.answer("Homework/GetStudentList_submit", "{\"error\":false,\"student_list\":["
                + "{\"barcode\":\"S001\",\"student_name\":\"Ravi K\",\"rollno\":\"1\"},"
                + "{\"barcode\":\"S002\",\"student_name\":\"Meera S\",\"rollno\":\"2\"}]}");
        server.answer("Homework/insert_student_homeworkmobile", "{\"error\":false}");
        Activity homework = openFeature("Admin.AdminHomework.AdminHomework");
        RecyclerView list = homework.findViewById(R.id.my_recycler_view);
        assertEquals("Fractions", text(row(list, 1), R.id.title));
        row(list, 0).performClick();
        // Clicking row 0 opens the detail screen for Plant cells, whose homework_id h7 and
        // subject_id s2 reach the student list.
        AdminHomeworkDetailed detail = (AdminHomeworkDetailed) next(homework);
        assertEquals("Plant cells", text(detail.getWindow().getDecorView(), R.id.title));

        detail.findViewById(R.id.three_dot_admin_homework).performClick();
        // The detail screen's three-dot menu offers Check Homework, which opens the student list
        // for this homework.
        choose("Check Homework");
        AdminHomeworkStudentList students = (AdminHomeworkStudentList) next(detail);
        RecyclerView rows = students.findViewById(R.id.my_recycler_view);
        assertEquals("Meera S", text(row(rows, 1), R.id.tvName));
        ((EditText) row(rows, 1).findViewById(R.id.tv_remark)).setText("Late");
        // Submit sends all students in one data field, including the row that has no remark.
        students.findViewById(R.id.submit).performClick();
        assertTrue(await(() -> server.last("Homework/insert_student_homeworkmobile") != null));
        // Each student becomes homework_id|barcode|status|remark| followed by ",|": h7, S001,
        // status 1 and an empty remark give "h7|S001|1||,|", then S002 adds the remark typed into
        // row 1.
        assertEquals("h7|S001|1||,|h7|S002|1|Late|,|", server.last("Homework/insert_student_homeworkmobile").field("data"));
        // The subject id is taken from the homework's subject_id, not from its subject name.
        assertEquals("s2", server.last("Homework/GetStudentList_submit").field("subjectid"));
    }

    @Test
    public void checkingHomeworkKeepsTheStudentsWhoHaveNotSubmitted() {
        server.answer("Homework/GetStudentList_submit", "{\"error\":false,\"student_list\":["
                + "{\"barcode\":\"S001\",\"student_name\":\"Ravi K\",\"rollno\":\"1\",\"status\":\"0\"},"
                + "{\"barcode\":\"S002\",\"student_name\":\"Meera S\",\"rollno\":\"2\",\"status\":\"1\"}]}");
        server.answer("Homework/insert_student_homeworkmobile", "{\"error\":false}");
        // The student list is opened straight from an intent whose home_id extra, h7, is the only
        // input it needs here.
        Activity students = Robolectric.buildActivity(AdminHomeworkStudentList.class,
                new Intent(context, AdminHomeworkStudentList.class).putExtra("home_id", "h7")).setup().get();
        // The count shows submitted over total: only S002 has status 1, so it reads "1 / 2".
        assertTrue(await(() -> "1 / 2".equals(text(students.getWindow().getDecorView(), R.id.count))));
        students.findViewById(R.id.submit).performClick();
        assertTrue(await(() -> server.last("Homework/insert_student_homeworkmobile") != null));
        // Each student's status from the reply is sent back unchanged, so S001 stays 0 rather than
        // being marked as submitted.
        assertEquals("h7|S001|0||,|h7|S002|1||,|", server.last("Homework/insert_student_homeworkmobile").field("data"));
    }

    @Test
    public void scrollingPastTheFirstTenHomeworkShowsTheNextOnes() {
        StringBuilder ten = new StringBuilder();
        // Ten rows fill the first page exactly, which is the case in which the next page is
        // requested.
        for (int i = 1; i <= 10; i++) ten.append(i > 1 ? "," : "").append("{\"id\":\"" + i + "\",\"title\":\"Task " + i
                + "\",\"class\":\"VII-A\",\"subjectname\":\"Maths\",\"sub_date\":\"13/06/2026\",\"name\":\"Asha Rao\"}");
        server.answer("Get/query/Homework/10/0", "{\"error\":false,\"chapter\":[" + ten + "]}");
        // The second page is asked for at offset 10, the count already shown.
        server.answer("Get/query/Homework/10/10", "{\"error\":false,\"chapter\":[{\"id\":\"11\",\"title\":\"Task 11\",\"class\":\"VII-A\"}]}");
        Activity homework = openFeature("Admin.AdminHomework.AdminHomework");
        RecyclerView list = homework.findViewById(R.id.my_recycler_view);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10));
        // The layout settles before the scroll, so that the scroll reaches the last of the ten
        // rows.
        settle();
        list.scrollBy(0, 100000);
        // The single row on the next page is appended after the ten, so the count becomes 11 and
        // it sits at index 10.
        assertTrue(await(() -> list.getAdapter().getItemCount() == 11));
        assertEquals("Task 11", text(row(list, 10), R.id.title));
    }

    @Test
    public void showsNoDataWhenTheSchoolHasNoHomework() {
        // A reply with error true stands for an empty list and switches the screen to its no-data
        // view.
        server.answer("Get/query/Homework/10/0", "{\"error\":true,\"error_msg\":\"No homework\"}");
        Activity homework = openFeature("Admin.AdminHomework.AdminHomework");
        assertEquals(View.VISIBLE, homework.findViewById(R.id.nodatafoundview).getVisibility());
        assertEquals(View.GONE, homework.findViewById(R.id.my_recycler_view).getVisibility());
    }

    @Test
    public void addsHomeworkForAClassSubjectOnceItHasATitleAndAClass() {
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"VII-A\",\"shift\":\"Morning\"},"
                + "{\"Classname\":\"VII-B\",\"shift\":\"Morning\"}]}");
        server.answer("Common/bindSubject", "{\"error\":false,\"tabledata\":[{\"subject\":\"Maths\",\"id\":\"s1\"},{\"subject\":\"Science\",\"id\":\"s2\"}]}");
        server.answer("Insert/query/HomeworkAdv", "{\"error\":false}");
        Activity homework = openFeature("Admin.AdminHomework.AdminHomework");
        homework.findViewById(R.id.fab_add).performClick();
        Activity add = next(homework);
        // With nothing filled in, the title check answers before the class check.
        add.findViewById(R.id.homework_btn_submit).performClick();
        assertEquals("Please fill all required fields", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.homework_title)).setText("Fractions");
        add.findViewById(R.id.homework_btn_submit).performClick();
        // With a title but no class, the class is asked for next.
        assertEquals("Please select at least one class !", ShadowToast.getTextOfLatestToast());
        pick(add.findViewById(R.id.sp_classnew), "VII-B");
        // Each settle lets the reply for the choice just made arrive; the subject list is only
        // answered by bindSubject after a class is picked.
        settle();
        pick(add.findViewById(R.id.sp_subject_adv), "Science");
        settle();
        add.findViewById(R.id.homework_btn_submit).performClick();
        assertTrue(await(() -> server.last("Insert/query/HomeworkAdv") != null));
        assertEquals("VII-B", server.last("Insert/query/HomeworkAdv").field("classAdvc"));
        assertEquals("Fractions", server.last("Insert/query/HomeworkAdv").field("titleAdvc"));
        // Subjects are sent as an indexed array field; Science maps to its id s2.
        assertEquals("s2", server.last("Insert/query/HomeworkAdv").field("subjectAdvc[0]"));
    }

    @Test
    public void editsAHomeworkFromItsRowOnceItHasATitleAndTheSchoolTakesIt() throws Exception {
        server.answer("Get/query/Homework/10/0", HOMEWORK);
        server.answer("Common/bindSubject", "{\"error\":false,\"tabledata\":[{\"subject\":\"Maths\",\"id\":\"s1\"},{\"subject\":\"Science\",\"id\":\"s2\"}]}");
        Activity homework = openFeature("Admin.AdminHomework.AdminHomework");
        // The edit screen asks for the classes and the subjects at once (and for the subjects again as its
        // class list first shows "Select"); its subject is kept only when the subjects come first (the class
        // reply asks for them again with the subject then shown), so the class list is answered once the
        // subjects are shown; then the third subject reply is awaited.
        CountDownLatch subjectsShown = new CountDownLatch(1);
        // This reply is held until the latch is released, so the subject spinner has already
        // loaded when the class list arrives.
        server.answer("MobileCommon/getClassFinal", r -> {
            holdUntil(subjectsShown);
            return "{\"error\":false,\"tabledata\":[{\"Classname\":\"VII-A\",\"shift\":\"Morning\"},{\"Classname\":\"VII-B\",\"shift\":\"Morning\"}]}";
        });
        // The three-dot icon on row 0 opens a menu whose Edit item starts the edit screen with
        // that homework's values.
        row(homework.findViewById(R.id.my_recycler_view), 0).findViewById(R.id.three_dot_admin_homework).performClick();
        choose("Edit");
        Activity edit = next(homework);
        AdapterView<?> subject = edit.findViewById(R.id.sp_subject_adv), classes = edit.findViewById(R.id.sp_classnew);
        loaded(subject);
        subjectsShown.countDown();
        assertTrue(await(() -> server.requests("Common/bindSubject").size() >= 3));
        settle();
        // The edit screen selects the row's class VII-A and keeps its subject, which is sent as
        // s2.
        assertEquals("VII-A", classes.getSelectedItem().toString());
        assertEquals("Science", subject.getSelectedItem().toString());

        EditText title = edit.findViewById(R.id.homework_title);
        assertEquals("Plant cells", title.getText().toString());
        // A title of a single space is refused like an empty one, and no update request is sent.
        title.setText(" ");
        edit.findViewById(R.id.homework_btn_submit).performClick();
        assertEquals("Please fill all required fields", ShadowToast.getTextOfLatestToast());
        title.setText("Animal cells");
        // An error reply shows a generic toast and leaves the screen open, so the same form can be
        // sent again.
        server.answer("Update/query/HomeworkAdv", "{\"error\":true,\"error_msg\":\"Not saved\"}");
        edit.findViewById(R.id.homework_btn_submit).performClick();
        assertTrue(await(() -> "Something went wrong.".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(edit.isFinishing());
        server.answer("Update/query/HomeworkAdv", "{\"error\":false}");
        edit.findViewById(R.id.homework_btn_submit).performClick();
        assertTrue(await(edit::isFinishing));
        // Two update requests, the failed one and the accepted one; the blank-title attempt never
        // reached the server.
        assertEquals(2, server.requests("Update/query/HomeworkAdv").size());
        SchoolServer.Received sent = server.last("Update/query/HomeworkAdv");
        // updateid carries the row's id, 7, and updateAdvcid carries its featureid, f7.
        assertEquals("7", sent.field("updateid"));
        assertEquals("f7", sent.field("updateAdvcid"));
        assertEquals("Animal cells", sent.field("titleAdvcu"));
        assertEquals("VII-A", sent.field("classAdvcu"));
        assertEquals("s2", sent.field("subjectAdvcu[0]"));
        // The sent date is the day, month and year of the row's datetime text, rewritten as
        // dd/MM/yyyy.
        assertEquals("08/06/2026", sent.field("sent_dateadvcu"));
        assertEquals("12/06/2026", sent.field("sub_dateadvcu"));
        // The row's ishostel value of "0" is sent as "off".
        assertEquals("off", sent.field("ishosetelcheckHomeworkEdit"));
        // The description is sent back with a newline placed before the row's original HTML.
        assertEquals("\n<p>Draw a cell</p>", sent.field("descriptionAdvcu"));
        assertEquals("Homework Update Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFilterListsAClasssSubjectOnceAClassIsChosen() {
        server.answer("Get/query/Homework/10/0", HOMEWORK);
        server.answer("Get/query/Homework/10/0?classvalue=VII-B", "{\"error\":false,\"chapter\":[{\"id\":\"8\",\"featureid\":\"f8\",\"homework_id\":\"h8\","
                + "\"subjectname\":\"Maths\",\"title\":\"Fractions\",\"class\":\"VII-B\",\"sub_date\":\"13/06/2026\",\"name\":\"Asha Rao\",\"subject_id\":\"s1\"}]}");
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"VII-A\",\"shift\":\"Morning\"},{\"Classname\":\"VII-B\",\"shift\":\"Morning\"}]}");
        server.answer("Common/bindSubject", "{\"error\":false,\"tabledata\":[{\"subject\":\"Maths\",\"id\":\"s1\",\"subcode\":\"M\",\"isgroup\":\"0\",\"group_name\":\"\"},"
                + "{\"subject\":\"Science\",\"id\":\"s2\",\"subcode\":\"S\",\"isgroup\":\"0\",\"group_name\":\"\"}]}");
        Activity homework = openFeature("Admin.AdminHomework.AdminHomework");
        RecyclerView list = homework.findViewById(R.id.my_recycler_view);
        assertEquals("Fractions", text(row(list, 1), R.id.title));
        // The filter menu item opens a dialog that holds class and subject spinners.
        shadowOf(homework).clickMenuItem(R.id.filter);
        settle();
        androidx.appcompat.app.AlertDialog filter = filterDialog();
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the refusal toast be posted before it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("Please select at least one class !"));

        filter = filterDialog();
        settle();
        pick(filter.findViewById(R.id.sp_classnew), "VII-B");
        settle();
        ((Spinner) filter.findViewById(R.id.sp_subject)).setSelection(1);
        // Subject position 1 is sent as subjectvalue s1; the VII-B class is sent as a classvalue
        // query, which selects the one-row reply.
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("Fractions", text(row(list, 0), R.id.title));
        assertEquals("s1", server.last("Get/query/Homework/10/0").field("subjectvalue"));
    }

    /** The filter dialog shown last (it is shown anew when refused). */
    private static androidx.appcompat.app.AlertDialog filterDialog() {
        // Dialogs are searched from newest to oldest, and only a showing one with a subject
        // spinner counts, because a refused filter is shown again as a new dialog.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--)
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.sp_subject) != null) return (androidx.appcompat.app.AlertDialog) shown.get(i);
        throw new AssertionError("no filter dialog");
    }

    @Test
    public void deletesAHomeworkFromItsRowOnceConfirmed() {
        server.answer("Get/query/Homework/10/0", HOMEWORK);
        server.answer("Delete/query/HomeworkAdv", "{\"error\":false}");
        Activity homework = openFeature("Admin.AdminHomework.AdminHomework");
        RecyclerView list = homework.findViewById(R.id.my_recycler_view);
        // Row 1 is Fractions, id 8; unlike notes, homework is only deleted after a confirm dialog.
        row(list, 1).findViewById(R.id.three_dot_admin_homework).performClick();
        choose("Delete");
        confirm();
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1));
        // deleteid carries the row's id, not its featureid, and the remaining row moves up to
        // index 0.
        assertEquals("8", server.last("Delete/query/HomeworkAdv").field("deleteid"));
        assertEquals("Plant cells", text(row(list, 0), R.id.title));
    }

    @Test
    public void theAdvancedTabsListMyAndOtherTeachersHomework() {
        // The first tab asks for the admin's own homework with teacheruser, the second for others'
        // with otherteacheruser.
        server.answer("Get/query/Homework/10/0?teacheruser=admin", HOMEWORK);
        server.answer("Get/query/Homework/10/0?otherteacheruser=admin", "{\"error\":false,\"chapter\":[{\"id\":\"9\",\"featureid\":\"f9\",\"homework_id\":\"h9\","
                + "\"subjectname\":\"English\",\"title\":\"Poem\",\"class\":\"VIII-A\",\"sub_date\":\"14/06/2026\",\"name\":\"Ravi Menon\",\"subject_id\":\"s3\"}]}");
        Activity adv = openFeature("Admin.AdminHomeworkAdv.AdminHomeworkAdv");
        ViewPager pager = adv.findViewById(R.id.viewpager);
        assertEquals("Fractions", text(row(pager.getChildAt(0).findViewById(R.id.my_recycler_view), 1), R.id.title));
        assertEquals("Poem", text(row(pager.getChildAt(1).findViewById(R.id.my_recycler_view), 0), R.id.title));
    }

    /** Scrolled to its end, each advanced tab adds its next page after its first ten homework. */
    @Test
    public void theAdvancedTabsAddTheirNextPageAfterTheFirstTen() {
        StringBuilder ten = new StringBuilder();
        for (int i = 1; i <= 10; i++) ten.append(i > 1 ? "," : "").append("{\"id\":\"" + i + "\",\"title\":\"Task " + i
                + "\",\"class\":\"VII-A\",\"subjectname\":\"Maths\",\"sub_date\":\"13/06/2026\",\"name\":\"Asha Rao\"}");
        // Both tabs get a full first page of ten and a one-row second page, each under its own
        // query.
        for (String teacher : new String[] {"teacheruser", "otherteacheruser"}) {
            server.answer("Get/query/Homework/10/0?" + teacher + "=admin", "{\"error\":false,\"chapter\":[" + ten + "]}");
            server.answer("Get/query/Homework/10/10?" + teacher + "=admin", "{\"error\":false,\"chapter\":[{\"id\":\"11\",\"title\":\"Task 11\",\"class\":\"VII-A\"}]}");
        }
        Activity adv = openFeature("Admin.AdminHomeworkAdv.AdminHomeworkAdv");
        for (Class<? extends Fragment> type : Arrays.asList(AdminHomeworkAdvFragmentOne.class, AdminHomeworkAdvFragmentTwo.class)) {
            RecyclerView list = tab(adv, type).findViewById(R.id.my_recycler_view);
            // Fetching row 9 makes sure all ten rows of the first page are shown before the
            // observer is added.
            row(list, 9);
            int[] from = {-1};
            list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    // Only the start of the first insertion after the drag is kept; -1 means
                    // nothing has been added yet.
                    from[0] = positionStart;
                }
            });
            dragPastEnd(list);
            assertTrue(await(() -> from[0] >= 0));
            // The tab's class name is the message, so a failure shows which tab did not append at
            // position 10.
            assertEquals(type.getSimpleName(), 10, from[0]);
        }
    }
}
