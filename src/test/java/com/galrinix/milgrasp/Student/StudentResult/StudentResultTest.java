/*
 * Tests of the student's exam results screen and its print page. answerResults stubs every
 * endpoint those screens call; each test calls it first and then re-stubs single paths to vary one
 * reply. The results table is read row by row with texts, and find locates an exam heading to
 * click. A click on that heading opens the report card, which the tests reach with launchNext. The
 * print tests go from the menu's exam dialog to StudentExamResultPrintActivity, which loads the
 * server's HTML template and saves or opens a PDF in the public Downloads folder.
 */
package com.galrinix.milgrasp.Student.StudentResult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminCertificate.GeneratePdf.ClosingService;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The student's exam results from the drawer: every exam's marks and grades, the remarks, one exam's report card. */
public class StudentResultTest extends StudentTestBase {

    /**
     * The server paths, spelled exactly as the endpoints name them.
     */
    private static final String RESULTS = "ExamResultGeneration/view_exam_result_genration", GRADES = "MobileCommon/gradetotal",
            REMARKS = "ExamResultGeneration/view_exam_remarkname", EXAMS = "ExamResultGeneration/getExamNameFromGeneration",
            SECTIONS = "ExamResultGeneration/view_exam_result_genrationSectionBy", TEMPLATE = "ExamResultTemplate/GetResultTemplate";

    /**
     * Builds one subject's marks for one exam. The grand totals repeat on every row of the same
     * exam. onlygrade 0 marks a scored subject; graded() switches it to 1.
     */
    private static String mark(String exam, String examId, String subject, int obtained, int outOf, String grade, int grand, int grandOutOf) {
        return "{\"semester\":\"Term 1\",\"exam_id\":\"" + examId + "\",\"exam_name\":\"" + exam + "\",\"class\":\"5-A\",\"class_name\":\"5-A\","
                + "\"rollno\":\"12\",\"name\":\"Ravi Kumar\",\"subject_name\":\"" + subject + "\",\"total_obtained_marks\":\"" + obtained
                + "\",\"total_out_of_marks\":\"" + outOf + "\",\"obtained_grade\":\"" + grade + "\",\"onlygrade\":0,"
                + "\"grand_total_obtained_marks\":\"" + grand + "\",\"grand_total_marks_out_of\":\"" + grandOutOf + "\",\"show_marks\":1,\"show_grade\":1}";
    }

    /** Two exams of two subjects (subject by subject, as the server sends them), the grade ranges, two remarks, one exam's sections. */
    private void answerResults() {
        // Rows alternate between the two exams within each subject, and resultexam gives the
        // exams' order for the columns.
        server.answer(RESULTS, "{\"er_exam_result_genration\":[" + mark("Unit Test 1", "7", "English", 40, 50, "A", 85, 100) + ","
                + mark("Mid Term", "9", "English", 70, 100, "B", 160, 200) + "," + mark("Unit Test 1", "7", "Maths", 45, 50, "A", 85, 100) + ","
                + mark("Mid Term", "9", "Maths", 90, 100, "A", 160, 200) + "],"
                + "\"resultexam\":[{\"name\":\"Unit Test 1\",\"exam_id\":\"7\"},{\"name\":\"Mid Term\",\"exam_id\":\"9\"}]}");
        // Each range is written upper-lower and applies to every subject, because the subject
        // field is empty.
        server.answer(GRADES, "{\"error\":false,\"result\":[{\"Grade_Name\":\"A1\",\"subject\":\"\",\"Mark_Range\":\"100-85\"},"
                + "{\"Grade_Name\":\"A2\",\"subject\":\"\",\"Mark_Range\":\"84-60\"},{\"Grade_Name\":\"B\",\"subject\":\"\",\"Mark_Range\":\"59-0\"}]}");
        server.answer(REMARKS, "{\"error\":false,\"exam_data\":["
                + "{\"exam_name\":\"Unit Test 1\",\"result_remarks_title\":\"Good start\",\"result_remark_description\":\"<p>Reads well</p>\",\"attendance\":\"42/45\"},"
                + "{\"exam_name\":\"Mid Term\",\"result_remarks_title\":\"Excellent work\",\"result_remark_description\":\"<p>Top of the class</p>\",\"attendance\":\"88/90\"}]}");
        server.answer(EXAMS, "{\"error\":false,\"result\":[{\"exam_id\":\"7\",\"exam_name\":\"Unit Test 1\"},{\"exam_id\":\"9\",\"exam_name\":\"Mid Term\"}]}");
        // Each subject's om list lines up with its Section_Name list, so English gets Written 52
        // and Oral 18. Maths has a decimal mark and AB.
        server.answer(SECTIONS, "{\"er_exam_result_genration\":["
                + "{\"group_concat(DISTINCT sub.subject)\":\"English\",\"Section_ID\":\"1,2\",\"Section_Name\":\"Written,Oral\",\"om\":\"52,18\"},"
                + "{\"group_concat(DISTINCT sub.subject)\":\"Maths\",\"Section_ID\":\"1,2\",\"Section_Name\":\"Written,Oral\",\"om\":\"72.5,AB\"}],"
                + "\"sectionpart\":[{\"Section_ID\":\"1\",\"Section_Name\":\"Written\"},{\"Section_ID\":\"2\",\"Section_Name\":\"Oral\"}]}");
    }

    /** The texts shown under a view, in order. */
    private static List<String> texts(View view) {
        // Walks the tree depth-first in child order, adding each TextView's trimmed text; this
        // gives a row's cells as a flat list.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString().trim());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    private static View find(ViewGroup parent, String text) {
        // Returns the first descendant TextView whose untrimmed text matches exactly, searching
        // depth-first, or null when there is none; on a match inside a child group the search of
        // that group runs twice.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof TextView && text.equals(((TextView) child).getText().toString())) return child;
            if (child instanceof ViewGroup && find((ViewGroup) child, text) != null) return find((ViewGroup) child, text);
        }
        return null;
    }

    @Test
    public void theResultsListEveryExamWithGradedTotalsAndRemarksAndAnExamOpensItsReportCard() {
        answerResults();
        Activity results = openFeature("Student.StudentResult.StudentResultList");
        TableLayout table = results.findViewById(R.id.tableInvoices);
        // a heading row, English, Maths and Total, each under a divider
        assertTrue(await(() -> table.getChildCount() == 8));
        // After Subject, each exam gets its name followed by three labels, spelled as on screen.
        assertEquals(List.of("Subject", "Unit Test 1", "Obtained", "Out off", "Grade", "Mid Term", "Obtained", "Out off", "Grade"),
                texts(table.getChildAt(0)));
        // Subject rows keep the grade the server sent: Maths' 90 of 100 shows A, although by the
        // ranges 90 % would be A1.
        assertEquals(List.of("Maths", "45", "50", "A", "90", "100", "A"), texts(table.getChildAt(4)));
        // the totals graded by the school's ranges ("upper-lower"): 85 % and 80 %
        assertEquals(List.of("Total", "85", "100", "A1", "160", "200", "A2"), texts(table.getChildAt(6)));
        assertEquals("Ravi Kumar", ((TextView) results.findViewById(R.id.tv_name)).getText().toString());
        // The result request identifies the student by barcode.
        assertEquals("S31", server.last(RESULTS).field("barcode"));

        RecyclerView remarks = results.findViewById(R.id.recycler_view);
        assertEquals("Unit Test 1", text(row(remarks, 0), R.id.exam_name));
        // Remarks appear in exam order, each with its title and attendance.
        assertEquals("Excellent work", text(row(remarks, 1), R.id.Remark));
        assertEquals("88/90", text(row(remarks, 1), R.id.Attendance));

        // the heading of an exam opens its report card: the sections' marks by subject
        find((ViewGroup) table.getChildAt(0), "Mid Term").performClick();
        // The click starts the report card activity, which launchNext builds.
        Activity card = launchNext();
        assertEquals("Exam : Mid Term", ((TextView) card.findViewById(R.id.tv_exam)).getText().toString());
        ViewGroup cardTable = card.findViewById(R.id.tableview);
        // The sections arrive after the card is built, so the test waits for a subject name to
        // appear.
        assertTrue(await(() -> texts(cardTable).contains("Maths")));
        // blank column headings (the sections head each subject's row); 72.5 shown as 72, an absence as AB
        assertEquals(List.of("", "", "English", "Written", "Oral", "Marks", "52", "18", "Maths", "Written", "Oral", "Marks", "72", "AB"),
                texts(cardTable));
        TextView roll = card.findViewById(R.id.tv_roll_no);
        // The roll number fills in asynchronously, so it is awaited separately.
        assertTrue(await(() -> "Roll No : 12".contentEquals(roll.getText())));
        // The section request must carry the clicked exam's id (9 for Mid Term) and the class.
        assertEquals("9", server.last(SECTIONS).field("examid"));
        assertEquals("5-A", server.last(SECTIONS).field("classname"));
    }

    /** Text typed into the report card's search box keeps only the rows of marks that hold it. */
    @Test
    public void theReportCardsSearchBoxKeepsTheRowsThatHoldTheText() {
        answerResults();
        TableLayout table = openFeature("Student.StudentResult.StudentResultList").findViewById(R.id.tableInvoices);
        assertTrue(await(() -> table.getChildCount() == 8));
        find((ViewGroup) table.getChildAt(0), "Mid Term").performClick();
        Activity card = launchNext();
        ViewGroup cardTable = card.findViewById(R.id.tableview);
        assertTrue(await(() -> texts(cardTable).contains("Maths")));
        ((EditText) card.findViewById(R.id.query_string)).setText("99");
        assertFalse(texts(cardTable).contains("52"));
        ((EditText) card.findViewById(R.id.query_string)).setText("18");
        assertTrue(texts(cardTable).contains("52"));
    }

    @Test
    public void aReportCardMarkThatIsNoNumberIsShownAsItIs() {
        answerResults();
        // A single English row whose Oral mark is the text ML.
        server.answer(SECTIONS, "{\"er_exam_result_genration\":["
                + "{\"group_concat(DISTINCT sub.subject)\":\"English\",\"Section_ID\":\"1,2\",\"Section_Name\":\"Written,Oral\",\"om\":\"52,ML\"}],"
                + "\"sectionpart\":[{\"Section_ID\":\"1\",\"Section_Name\":\"Written\"},{\"Section_ID\":\"2\",\"Section_Name\":\"Oral\"}]}");
        TableLayout table = openFeature("Student.StudentResult.StudentResultList").findViewById(R.id.tableInvoices);
        assertTrue(await(() -> table.getChildCount() == 8));
        find((ViewGroup) table.getChildAt(0), "Mid Term").performClick();
        ViewGroup cardTable = launchNext().findViewById(R.id.tableview);
        assertTrue(await(() -> texts(cardTable).contains("Oral")));
        // ML, which is not a number, is shown unchanged, unlike the decimal mark that the report
        // card shortens.
        assertEquals(List.of("52", "ML"), texts(cardTable).subList(texts(cardTable).size() - 2, texts(cardTable).size()));
    }

    @Test
    public void aSubjectNotInAnExamShowsDashesThereAndEachExamKeepsItsOwnTotal() {
        answerResults();
        // English is missing from Unit Test 1, whose only row, Maths, carries its own grand totals
        // of 45 of 50.
        server.answer(RESULTS, "{\"er_exam_result_genration\":[" + mark("Mid Term", "9", "English", 70, 100, "B", 160, 200) + ","
                + mark("Unit Test 1", "7", "Maths", 45, 50, "A", 45, 50) + "," + mark("Mid Term", "9", "Maths", 90, 100, "A", 160, 200) + "],"
                + "\"resultexam\":[{\"name\":\"Unit Test 1\",\"exam_id\":\"7\"},{\"name\":\"Mid Term\",\"exam_id\":\"9\"}]}");
        TableLayout table = openFeature("Student.StudentResult.StudentResultList").findViewById(R.id.tableInvoices);
        assertTrue(await(() -> table.getChildCount() == 8));
        // English's missing Unit Test 1 cells each show a dash.
        assertEquals(List.of("English", "-", "-", "-", "70", "100", "B"), texts(table.getChildAt(2)));
        // 45 of 50 is 90 % (A1), 160 of 200 is 80 % (A2)
        assertEquals(List.of("Total", "45", "50", "A1", "160", "200", "A2"), texts(table.getChildAt(6)));
    }

    private static String graded(String exam, String examId, String subject, String grade) {
        // Zero marks with onlygrade 1 make a grade-only subject.
        return mark(exam, examId, subject, 0, 0, grade, 0, 0).replace("\"onlygrade\":0", "\"onlygrade\":1");
    }

    @Test
    public void gradeOnlySubjectsShowTheirGradesInTheCoCurricularTable() {
        answerResults();
        // English is the only scored subject, and Art and Music carry only grades, one per exam.
        server.answer(RESULTS, "{\"er_exam_result_genration\":[" + mark("Unit Test 1", "7", "English", 40, 50, "A", 40, 50) + ","
                + mark("Mid Term", "9", "English", 70, 100, "B", 70, 100) + "," + graded("Unit Test 1", "7", "Art", "A") + ","
                + graded("Mid Term", "9", "Art", "B") + "," + graded("Unit Test 1", "7", "Music", "B") + "," + graded("Mid Term", "9", "Music", "A") + "],"
                + "\"resultexam\":[{\"name\":\"Unit Test 1\",\"exam_id\":\"7\"},{\"name\":\"Mid Term\",\"exam_id\":\"9\"}]}");
        Activity results = openFeature("Student.StudentResult.StudentResultList");
        TableLayout table = results.findViewById(R.id.tavle_co);
        // Six children: the heading, Art and Music, each followed by a divider.
        assertTrue(await(() -> table.getChildCount() == 6));
        // The co-curricular area is shown once grade-only subjects exist.
        assertEquals(View.VISIBLE, results.findViewById(R.id.Co_Curricular_Area).getVisibility());
        // This table's heading lists just the exam names, one grade column each.
        assertEquals(List.of("Subject", "Unit Test 1", "Mid Term"), texts(table.getChildAt(0)));
        assertEquals(List.of("Art", "A", "B"), texts(table.getChildAt(2)));
        assertEquals(List.of("Music", "B", "A"), texts(table.getChildAt(4)));
        // English stays in the main table with its marks.
        assertEquals(List.of("English", "40", "50", "A", "70", "100", "B"), texts(((ViewGroup) results.findViewById(R.id.tableInvoices)).getChildAt(2)));
    }

    @Test
    public void noResultYetShowsTheNoDataNotice() {
        answerResults();
        server.answer(RESULTS, "{\"er_exam_result_genration\":[],\"resultexam\":[]}");
        Activity results = openFeature("Student.StudentResult.StudentResultList");
        View scroll = results.findViewById(R.id.scroll_view);
        // With empty results the scroll area is hidden; settle lets the remaining work finish
        // before the table is checked as empty.
        assertTrue(await(() -> scroll.getVisibility() == View.GONE));
        settle();
        assertEquals(0, ((TableLayout) results.findViewById(R.id.tableInvoices)).getChildCount());
        ViewGroup notice = results.findViewById(R.id.relative);
        // The no-data notice is the last child of the relative layout.
        assertEquals(View.VISIBLE, notice.getChildAt(notice.getChildCount() - 1).getVisibility());
        // With nothing to grade, no grade-range request is sent.
        assertTrue(server.requests(GRADES).isEmpty());
    }

    /** The print item once the generated exams are known; it opens the download dialog. */
    private static MenuItem printItem(Activity results) {
        Toolbar toolbar = results.findViewById(R.id.toolbar);
        // The print item appears only after the menu is built, so the test waits for it.
        assertTrue(await(() -> toolbar.getMenu().findItem(R.id.print) != null));
        return toolbar.getMenu().findItem(R.id.print);
    }

    private static AlertDialog shownDialog() {
        // Returns the first shown AlertDialog that is still showing, or fails the test when none
        // is.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d instanceof AlertDialog) return (AlertDialog) d;
        throw new AssertionError("no dialog");
    }

    /** A device's shared storage; the system binds the print screen to the PDF cleaner it asks for. */
    private void bindPdfCleaner() {
        // Mounted storage whose root is the parent of Downloads, so the public Downloads folder
        // resolves inside it.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        // Links the intent for ClosingService to a real binder from that service, so a bindService
        // call for it connects.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, ClosingService.class), Robolectric.setupService(ClosingService.class).onBind(null));
    }

    @Test
    public void thePrintMenuShowsTheChosenExamsResultPageToSaveAsPdf() throws Exception {
        answerResults();
        // These exam names differ from the results' names, which shows that the dialog and the
        // page title take theirs from this reply.
        server.answer(EXAMS, "{\"error\":false,\"result\":[{\"exam_id\":\"7\",\"exam_name\":\"Term 1\"},{\"exam_id\":\"9\",\"exam_name\":\"Term 2\"}]}");
        // The template reply is raw HTML, not JSON.
        server.answer(TEMPLATE, "<html><body><h1>Report card</h1><p>Term 2: 160 / 200</p></body></html>");
        Activity results = openFeature("Student.StudentResult.StudentResultList");
        MenuItem print = printItem(results);
        // The print item is only visible after the exams request has been answered and handled.
        assertTrue(await(() -> server.requests(EXAMS).size() == 1));
        settle();
        assertTrue(print.isVisible());
        ((Toolbar) results.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.print, 0);

        Spinner exams = shownDialog().findViewById(R.id.spinner_exam);
        assertTrue(await(() -> exams.getAdapter() != null && exams.getAdapter().getCount() == 2));
        // Looks up Term 2's index instead of assuming the spinner's order.
        int term2 = "Term 2".equals(exams.getAdapter().getItem(0)) ? 0 : 1;
        exams.setSelection(term2);
        settle();
        shownDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // peek leaves the intent queued for launchNext and keeps it, so the page can be rebuilt
        // later with the same extras.
        assertTrue(await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent shown = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // The storage and the service must be ready before the page is built.
        bindPdfCleaner();
        StudentExamResultPrintActivity page = (StudentExamResultPrintActivity) launchNext();
        assertEquals("Term 2", page.getSupportActionBar().getTitle().toString());
        assertTrue(await(() -> server.last(TEMPLATE) != null));
        // The template request carries the chosen exam's id (9) and the class.
        assertEquals("9", server.last(TEMPLATE).field("exam_id"));
        assertEquals("5-A", server.last(TEMPLATE).field("classname"));
        WebView web = page.findViewById(R.id.myWebView);
        assertTrue(await(() -> shadowOf(web).getLastLoadData() != null));
        // The WebView was given base64-encoded data, so it is decoded before the template's
        // heading is checked.
        assertTrue(new String(Base64.decode(shadowOf(web).getLastLoadData().data, Base64.DEFAULT)).contains("<h1>Report card</h1>"));

        // not saved yet: share saves it, once allowed, as a PDF named after the student, class and exam
        assertEquals(View.GONE, page.findViewById(R.id.fabPrint).getVisibility());
        page.findViewById(R.id.fabShare).performClick();
        // Answering the page's request code with every permission granted stands for the user
        // allowing access.
        page.onRequestPermissionsResult(StudentExamResultPrintActivity.pCode, shadowOf(page).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent save = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.getAction());
        assertEquals("application/pdf", save.getType());
        // The suggested file name joins the student's name, class and exam with underscores.
        assertEquals("Ravi Kumar_5-A_Term 2.pdf", save.getStringExtra(Intent.EXTRA_TITLE));

        // once saved, the screen opens the PDF instead
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Ravi Kumar_5-A_Term 2.pdf");
        saved.getParentFile().mkdirs();
        // Writing a file with a PDF header makes the saved report exist on disk for the rebuilt
        // page.
        Files.write(saved.toPath(), "%PDF-1.4".getBytes());
        // Rebuilt from the same intent, the page finds the existing file and offers open instead
        // of share.
        Activity again = Robolectric.buildActivity(StudentExamResultPrintActivity.class, shown).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.fabShare).getVisibility());
        again.findViewById(R.id.fabPrint).performClick();
        Intent open = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The file URI encodes spaces as %20.
        assertTrue(open.getData().toString().endsWith("Ravi%20Kumar_5-A_Term%202.pdf"));
    }

    @Test
    public void withNoGeneratedExamThereIsNoPrintAndAFailedPageSaysSo() {
        answerResults();
        // No generated exams, so the print item must end up hidden.
        server.answer(EXAMS, "{\"error\":false,\"result\":[]}");
        Activity results = openFeature("Student.StudentResult.StudentResultList");
        MenuItem print = printItem(results);
        assertTrue(await(() -> !print.isVisible()));

        // A failing template reply (HTTP 500) on a page built directly with exam_id and exam_name
        // extras must show the went-wrong toast.
        server.fail(TEMPLATE, 500);
        bindPdfCleaner();
        Activity page = Robolectric.buildActivity(StudentExamResultPrintActivity.class, new Intent(context, StudentExamResultPrintActivity.class)
                .putExtra("exam_id", "9").putExtra("exam_name", "Term 2")).setup().get();
        assertTrue(await(() -> ShadowToast.getLatestToast() != null));
        assertEquals(page.getString(R.string.something_went_wrong_only), ShadowToast.getTextOfLatestToast());
    }
}
