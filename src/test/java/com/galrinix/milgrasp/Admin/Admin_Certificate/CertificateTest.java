/*
 * Covers the certificate groups screen and the screens its rows open: declaring chosen students,
 * issuing declared certificates and viewing a generated certificate's log. openGroups stubs the
 * groups endpoint, opens the feature and stores the list in the groups field, which openFromRow
 * clicks through, so openGroups must run first in each test. Each sub-screen loads its rows from a
 * stubbed endpoint, sends its choices to declareapi and finishes on success. The tests check the
 * form fields the stub recorded and the toasts shown.
 */
package com.galrinix.milgrasp.Admin.Admin_Certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.SchoolServer;

public class CertificateTest extends ExamsTestBase {

    /**
     * Two groups. The student group Bonafide has 3 generated, 1 declared and 0 issued, so it still
     * has work left; the staff group Experience has all 2 declared and issued. Only the first row
     * is expected to show Declare and Issue.
     */
    private static final String GROUPS = "{\"result\":["
            + "{\"group_id\":\"7\",\"certificate_name\":\"Bonafide\",\"certificate_for\":\"Student\",\"Generated\":\"3\",\"Declared\":\"1\",\"Issue\":\"0\"},"
            + "{\"group_id\":\"8\",\"certificate_name\":\"Experience\",\"certificate_for\":\"Staff\",\"Generated\":\"2\",\"Declared\":\"2\",\"Issue\":\"2\"}]}";

    /**
     * One student row for a form. flag names the state field (declare or issue) and value holds
     * its state; certificate_type is echoed back in the declaration.
     */
    private static String student(String id, String barcode, String first, String flag, String value) {
        return "{\"id\":\"" + id + "\",\"featureid\":\"f" + id + "\",\"certificate_for\":\"Student\",\"designation\":\"\","
                + "\"certificate_name\":\"Bonafide\",\"" + flag + "\":\"" + value + "\",\"barcode\":\"" + barcode + "\","
                + "\"certificate_type\":\"2026-06-01\",\"class\":\"VII-A\",\"firstname\":\"" + first + "\",\"lastname\":\"Rao\",\"s_pic\":\"\"}";
    }

    /**
     * Set by openGroups and read by openFromRow, so it is only meaningful after openGroups in the
     * same test.
     */
    private RecyclerView groups;

    private Certificate_MainActivity openGroups() {
        server.answer("CertificateCAndroid/mainviewcertificate/10/0", GROUPS);
        Certificate_MainActivity home = (Certificate_MainActivity) openFeature("Admin.Admin_Certificate.Certificate_MainActivity", "Certificate");
        groups = home.findViewById(R.id.my_recycler_view);
        return home;
    }

    /** Opens the screen a row's action starts. */
    private Activity openFromRow(Certificate_MainActivity home, int action) {
        // Always acts on the first group, Bonafide; the click launches that group's screen for the
        // chosen action.
        row(groups, 0).findViewById(action).performClick();
        return launchNextOf(home);
    }

    @Test
    public void listsTheGroupsWithTheirCountsAndOffersWhatIsLeftToDo() {
        openGroups();
        View bonafide = row(groups, 0), experience = row(groups, 1);
        assertEquals("Bonafide", text(bonafide, R.id.Certificate_Profile));
        assertEquals("3", text(bonafide, R.id.Total_Generated));
        assertEquals(View.VISIBLE, bonafide.findViewById(R.id.Declare).getVisibility());
        assertEquals(View.VISIBLE, bonafide.findViewById(R.id.Issue).getVisibility());
        // The staff group shows its audience with a prefix and, with nothing left to do, hides
        // both actions.
        assertEquals("Certificate For : Staff", text(experience, R.id.Certificate_For));
        assertEquals(View.GONE, experience.findViewById(R.id.Declare).getVisibility());
        assertEquals(View.GONE, experience.findViewById(R.id.Issue).getVisibility());
        // The groups request carries the branch name, Main.
        assertEquals("Main", server.last("CertificateCAndroid/mainviewcertificate/10/0").field("branch"));
    }

    @Test
    public void noGroupsShowsTheNoDataView() {
        server.answer("CertificateCAndroid/mainviewcertificate/10/0", "{\"result\":[]}");
        Activity home = openFeature("Admin.Admin_Certificate.Certificate_MainActivity", "Certificate");
        assertTrue(await(() -> home.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
    }

    @Test
    public void declaresTheChosenStudentsAndTheListReloads() {
        server.answer("CertificateCAndroid/certificategenerationformload", "{\"result\":["
                + student("11", "S001", "Asha", "declare", "0") + "," + student("12", "S002", "Ravi", "declare", "0") + "]}");
        server.ok("CertificateCAndroid/declareapi");
        Certificate_MainActivity home = openGroups();
        row(groups, 0);
        Declare_Certificate_activity declare = (Declare_Certificate_activity) openFromRow(home, R.id.Declare);
        RecyclerView students = declare.findViewById(R.id.my_recycler_view);
        assertEquals("Ravi Rao", text(row(students, 1), R.id.tvName));

        // With nothing ticked, submit only toasts and sends no request.
        declare.findViewById(R.id.submit_Declare_Certificate).performClick();
        assertEquals("Please select at least one ", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("CertificateCAndroid/declareapi"));

        row(students, 1).findViewById(R.id.chkSelected2).performClick();
        // The counter reads ticked over total: one of two.
        assertEquals("1 / 2", text(declare.getWindow().getDecorView(), R.id.count));
        declare.findViewById(R.id.submit_Declare_Certificate).performClick();
        assertTrue(await(declare::isFinishing));
        SchoolServer.Received sent = server.last("CertificateCAndroid/declareapi");
        assertEquals("declare", sent.field("action_by"));
        // Only the ticked student, id 12, is sent, at index 0, with barcode S002 and declare 1; no
        // index 1 exists.
        assertEquals("12", sent.field("id[0]"));
        assertEquals("S002", sent.field("c_barcode[0]"));
        assertEquals("1", sent.field("declare[0]"));
        assertNull(sent.field("id[1]"));
        // certificate_type is taken from the rows, as student() builds them.
        assertEquals("2026-06-01", sent.field("certificate_type"));

        // Hands the declare screen's result code back to the groups screen, which reloads, giving
        // a second groups request.
        shadowOf(home).receiveResult(new Intent(context, Declare_Certificate_activity.class), shadowOf(declare).getResultCode(), null);
        assertTrue(await(() -> server.requests("CertificateCAndroid/mainviewcertificate/10/0").size() == 2));
    }

    @Test
    public void aFailedDeclarationIsReportedAndTheScreenStays() {
        server.answer("CertificateCAndroid/certificategenerationformload", "{\"result\":[" + student("11", "S001", "Asha", "declare", "0") + "]}");
        // A 500 from declareapi must toast the failure and keep the declare screen open.
        server.fail("CertificateCAndroid/declareapi", 500);
        Declare_Certificate_activity declare = (Declare_Certificate_activity) openFromRow(openGroups(), R.id.Declare);
        row(declare.findViewById(R.id.my_recycler_view), 0).findViewById(R.id.chkSelected2).performClick();
        declare.findViewById(R.id.submit_Declare_Certificate).performClick();
        assertTrue(await(() -> "Declaration failed".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(declare.isFinishing());
    }

    @Test
    public void issuesEveryDeclaredCertificateAndReportsTheChange() {
        server.answer("CertificateCAndroid/issueformload", "{\"result\":["
                + student("11", "S001", "Asha", "issue", "0") + "," + student("12", "S002", "Ravi", "issue", "0") + "]}");
        server.ok("CertificateCAndroid/declareapi");
        Certificate_MainActivity home = openGroups();
        Declare_done_issue_Certificate_activity issue = (Declare_done_issue_Certificate_activity) openFromRow(home, R.id.Issue);
        row(issue.findViewById(R.id.my_recycler_view), 1);
        // Select all ticks both students, so the issue request holds indexes 0 and 1.
        issue.findViewById(R.id.checkbox_select_all).performClick();
        issue.findViewById(R.id.submit_Issue_Certificate).performClick();
        assertTrue(await(issue::isFinishing));
        SchoolServer.Received sent = server.last("CertificateCAndroid/declareapi");
        assertEquals("issue", sent.field("action_by"));
        assertEquals("1", sent.field("issue[0]"));
        assertEquals("S002", sent.field("c_barcode[1]"));
        // The issue screen reports the change to its caller through this result code.
        assertEquals(1001, shadowOf(issue).getResultCode());
    }

    @Test
    public void showsTheLogOfAGeneratedCertificate() {
        server.answer("CertificateCAndroid/certificategroupbyiduserlist", "{\"result\":[{\"id\":\"11\",\"featureid\":\"f11\","
                + "\"certificate_for\":\"Student\",\"designation\":\"\",\"certificate_name\":\"Bonafide\",\"user_name\":\"admin\","
                + "\"datetime\":\"2026-06-01 10:00:00\",\"class\":\"VII-A\",\"declare\":\"0\",\"declare_by\":\"\",\"declare_date_time\":\"\","
                + "\"declare_dep\":\"\",\"issue\":\"0\",\"issue_by\":\"\",\"issue_date_time\":\"\",\"issue_dep\":\"\",\"URL\":\"\","
                + "\"certificate_type\":\"2026-06-01\",\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"s_pic\":\"\"}]}");
        server.answer("CertificateCAndroid/certificatelog", "{\"result\":[{\"certificate_type\":\"2026-06-01\",\"name\":\"Asha Rao\","
                + "\"certificate_name\":\"Bonafide\",\"data\":\"0\",\"pic\":\"\",\"class\":\"VII-A\"}],\"log\":["
                + "{\"activity\":\"Generated\",\"user\":\"admin\",\"usertype\":\"Admin\",\"datetime\":\"2026-06-01 10:00:00\"},"
                + "{\"activity\":\"Declared\",\"user\":\"admin\",\"usertype\":\"Admin\",\"datetime\":\"2026-06-02 09:30:00\"}]}");
        Certificate_MainActivity home = openGroups();
        View_Certificate_activity view = (View_Certificate_activity) openFromRow(home, R.id.View);
        View asha = row(view.findViewById(R.id.my_recycler_view), 0);
        assertEquals("Asha Rao", text(asha, R.id.tvName));
        // The log button asks certificatelog for the certificate's id, 11. A loading dialog comes
        // first, then a log dialog with the name and activities.
        asha.findViewById(R.id.fab_log).performClick();
        // the loading dialog shows first; the log dialog follows the reply
        assertTrue(await(() -> ShadowAlertDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog log = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Asha Rao", text(log.getWindow().getDecorView(), R.id.tv_name));
        RecyclerView actions = log.findViewById(R.id.recycler_view_status_log);
        // Log rows follow the reply's order, so row 1 is the second activity, Declared.
        assertEquals("Declared", text(row(actions, 1), R.id.tv_status));
        assertEquals("11", server.last("CertificateCAndroid/certificatelog").field("id"));
    }
}
