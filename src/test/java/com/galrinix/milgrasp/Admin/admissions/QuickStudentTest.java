/*
 * Robolectric tests cover the quick-student screen: its all-students list, its class tab, and the
 * screens the row menu and add button open. The scripted server answers each endpoint before the
 * screen is opened, and the checks read rows, toasts and the fields of the last request sent. The
 * permission answer gates everything: without the view right the tabs are never built and no list
 * is asked for. Two tests hold that answer on a latch to control whether it arrives before or
 * after the rows are drawn.
 */
package com.galrinix.milgrasp.Admin.admissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminQuickStudent.ClassWiseTab.ClassWiseStudentFragment;
import com.galrinix.milgrasp.Admin.AdminQuickStudent.ClassWiseTab.ClassWiseStudentList.ClassWiseStudentActivity;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsDetailedViewPager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.galrinix.milgrasp.R;

import com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab.QuickStudentAdapter;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class QuickStudentTest extends AdmissionsTestBase {

    /**
     * Builds a student row. An empty grno is allowed and must show as "Gr No : NA".
     */
    private static String pupil(String barcode, String first, String grno) {
        return "{\"barcode\":\"" + barcode + "\",\"firstname\":\"" + first + "\",\"lastname\":\"Rao\",\"class\":\"V-A\",\"grno\":\"" + grno
                + "\",\"gender\":\"Female\",\"rollno\":\"4\",\"s_pic\":\"\"}";
    }

    @Before
    public void allowed() {
        // Every test starts with all five rights granted. A test needing other rights answers the
        // same path again before opening the screen.
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"1\",\"edit\":\"1\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"1\"}");
    }

    @Test
    public void listsAllStudentsAndOpensOnesProfile() {
        server.answer("MobileCommon/quickstudentlist/10/0", "{\"error\":false,\"tabledata\":[" + pupil("S1", "Asha", "G11") + ","
                + pupil("S2", "Ravi", "") + "]}");
        // Clicking a row first looks the student up by barcode through this search, then opens the
        // profile.
        server.answer("Common/bindstudentmobile/10/0", "{\"error\":false,\"students\":[" + StudentsTest.student("S2", "Ravi", "4") + "]}");
        Activity screen = open("Admin.AdminQuickStudent.QuickStudentListActivity", null);
        RecyclerView list = shown(screen, R.id.recyclerView);
        View asha = row(list, 0), ravi = row(list, 1);
        assertEquals("Asha Rao", text(asha, R.id.tv_name));
        assertEquals("Gr No : G11", text(asha, R.id.tv_gr_no));
        assertEquals("Gr No : NA", text(ravi, R.id.tv_gr_no));
        ravi.performClick();
        // The profile starts only after the lookup answers, so this waits for a started activity
        // before reading it.
        assertTrue(await(() -> org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null));
        assertEquals("S2", server.last("Common/bindstudentmobile/10/0").field("searchkey"));
        Activity profile = next(screen);
        assertTrue(profile instanceof AdminStudentsDetailedViewPager);
        // The profile receives the barcode in the "barc" extra.
        assertEquals("S2", profile.getIntent().getStringExtra("barc"));
    }

    @Test
    public void withoutTheRightToViewStudentsNoListIsAsked() {
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"0\",\"edit\":\"0\",\"view\":\"0\",\"delete\":\"0\",\"approve\":\"0\"}");
        Activity screen = open("Admin.AdminQuickStudent.QuickStudentListActivity", null);
        // Lets pending work run, so a list request would already have been recorded if the screen
        // made one.
        settle();
        assertTrue(server.requests("MobileCommon/quickstudentlist/10/0").isEmpty());
        // With no view right, the tabs' adapter is never set.
        assertEquals(null, ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.viewPager)).getAdapter());
    }

    /** Rights that answer after the rows are drawn still bring each row's action menu. */
    @Test
    public void rightsThatAnswerAfterTheRowsBringTheirMenu() {
        java.util.concurrent.CountDownLatch drawn = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        // Counts permission requests so only the second and later ones are held.
        server.answer("Permission/checkpermissions", r -> {
            if (asked.incrementAndGet() > 1) holdUntil(drawn); // the screen's own view right answers at once, the list's rights after its rows
            return "{\"error\":false,\"add\":\"1\",\"edit\":\"1\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"1\"}";
        });
        server.answer("MobileCommon/quickstudentlist/10/0", "{\"error\":false,\"tabledata\":[" + pupil("S1", "Asha", "G11") + "]}");
        Activity screen = open("Admin.AdminQuickStudent.QuickStudentListActivity", null);
        RecyclerView list = shown(screen, R.id.recyclerView);
        // Before the list's rights answer, rows are drawn with the edit icon hidden.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.editicon).getVisibility());
        drawn.countDown();
        // Once the rights are released, the row must be rebound with its menu icon shown. The view
        // holder is fetched again each frame because rebinding may replace it.
        assertTrue(frames(() -> list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.editicon).getVisibility() == View.VISIBLE));
    }

    /** A reload asked for (a child screen's result) before the view right has answered and built the tabs is left to the tabs' own load. */
    @Test
    public void aResultBeforeTheTabsExistIsLeftToTheirLoad() {
        // Holds the view-right answer, so the tabs do not exist yet when the result arrives.
        java.util.concurrent.CountDownLatch delivered = new java.util.concurrent.CountDownLatch(1);
        server.answer("Permission/checkpermissions", r -> {
            holdUntil(delivered);
            return "{\"error\":false,\"add\":\"1\",\"edit\":\"1\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"1\"}";
        });
        server.answer("MobileCommon/quickstudentlist/10/0", "{\"error\":false,\"tabledata\":[" + pupil("S1", "Asha", "G11") + "]}");
        Activity screen = open("Admin.AdminQuickStudent.QuickStudentListActivity", null);
        // onActivityResult is protected, hence reflection. The result is delivered while the tabs
        // are still missing and must not break the later load.
        ReflectionHelpers.callInstanceMethod(screen, "onActivityResult", ReflectionHelpers.ClassParameter.from(int.class, 1025),
                ReflectionHelpers.ClassParameter.from(int.class, 1026), ReflectionHelpers.ClassParameter.from(android.content.Intent.class, null));
        delivered.countDown();
        // After the rights are released, the tabs load the list themselves and show Asha.
        assertEquals("Asha Rao", text(row(shown(screen, R.id.recyclerView), 0), R.id.tv_name));
    }

    /** The Class tab counts each class's students; a class opens its list. */
    @Test
    public void countsTheStudentsOfEachClassAndOpensOne() {
        // Two classes with counts. Only V-B's are read below.
        server.answer("MobileCommon/getClassCountInfo", "{\"error\":false,\"result\":["
                + "{\"class\":\"V-A\",\"s_count\":\"32\",\"shiftname\":\"Morning\",\"male_count\":\"15\",\"female_count\":\"17\"},"
                + "{\"class\":\"V-B\",\"s_count\":\"30\",\"shiftname\":\"Morning\",\"male_count\":\"16\",\"female_count\":\"14\"}]}");
        Activity screen = open("Admin.AdminQuickStudent.QuickStudentListActivity", null);
        // The class tab's fragment and its view appear only after the rights answer and the tabs
        // are built.
        assertTrue(await(() -> fragment(screen) != null && fragment(screen).getView() != null));
        RecyclerView classes = fragment(screen).getView().findViewById(R.id.recyclerView);
        View vb = row(classes, 1);
        // The title joins the class name and its total count in brackets.
        assertEquals("V-B (30)", text(vb, R.id.tv_title2));
        assertEquals("14", text(vb, R.id.tv_female_count));
        vb.performClick();
        Activity list = next(screen);
        assertTrue(list instanceof ClassWiseStudentActivity);
        assertEquals("V-B", list.getIntent().getStringExtra("class_name"));
    }

    /**
     * Finds the class tab by type among the activity's fragments. Returns null until it is
     * attached.
     */
    private static ClassWiseStudentFragment fragment(Activity screen) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments())
            if (f instanceof ClassWiseStudentFragment) return (ClassWiseStudentFragment) f;
        return null;
    }

    /** The all-students list, and the screen its row menu's item (Send SMS, Send Email) opens for Asha. */
    private Activity fromMenu(String item) {
        // Used for menu items that need no gender.
        return fromMenu(item, null);
    }

    /**
     * Opens the list, then calls the adapter's openDetailedActivity directly with a hand-built
     * Asha instead of tapping through the row menu. `item` is the menu label, such as "Sms",
     * "Email", "Edit" or "Update".
     */
    private Activity fromMenu(String item, String gender) {
        server.answer("MobileCommon/quickstudentlist/10/0", "{\"error\":false,\"tabledata\":[" + pupil("S1", "Asha", "G11") + "]}");
        Activity screen = open("Admin.AdminQuickStudent.QuickStudentListActivity", null);
        RecyclerView list = shown(screen, R.id.recyclerView);
        // Waits for the first row, so the adapter exists before it is cast and called.
        row(list, 0);
        AdminStudentsData asha = new AdminStudentsData();
        asha.setBarcode("S1");
        asha.setFirstname("Asha");
        asha.setClass_("V-A");
        // gender stays null for the SMS and email screens. Edit and Update pass "Female" to fill
        // the form.
        asha.setGender(gender);
        ((QuickStudentAdapter) list.getAdapter()).openDetailedActivity(asha, item);
        return next(screen);
    }

    @Test
    public void listsTheSMSSentToAStudent() {
        server.answer("ExistingStudent/getview_send_sms/5/0", "{\"error\":false,\"result\":[{\"name\":\"Asha Rao\",\"mobile\":\"9000000011\","
                + "\"message\":\"Fees due\"},{\"name\":\"Asha Rao\",\"mobile\":\"9000000011\",\"message\":\"Holiday tomorrow\"}]}");
        Activity sms = fromMenu("Sms");
        // The second message sent to Asha appears in the second row.
        assertEquals("Holiday tomorrow", text(row(sms.findViewById(R.id.recycler_view_send_sms), 1), R.id.tv_message));
        // The SMS history is asked for by the student's barcode.
        assertEquals("S1", server.last("ExistingStudent/getview_send_sms/5/0").field("barcode"));
    }

    @Test
    public void emailsAStudent() {
        server.answer("ExistingStudent/getview_send_email/5/0", "{\"error\":false,\"result\":[{\"name\":\"Asha Rao\",\"email\":\"asha@example.org\","
                + "\"subject\":\"Fees\"},{\"name\":\"Asha Rao\",\"email\":\"asha@example.org\",\"subject\":\"Sports day\"}]}");
        server.answer("ExistingStudent/sendmailtostudent", "{\"error\":false}");
        Activity mail = fromMenu("Email");
        // The email screen reuses the SMS list's view id, and each subject is shown after a
        // "Subject : " prefix.
        assertEquals("Subject : Sports day", text(row(mail.findViewById(R.id.recycler_view_send_sms), 1), R.id.tv_subject));
        ((EditText) mail.findViewById(R.id.edit_email_id)).setText("kiran@example.org");
        ((EditText) mail.findViewById(R.id.edit_subject)).setText("Report card");
        ((EditText) mail.findViewById(R.id.edit_message)).setText("Ready");
        mail.findViewById(R.id.btnSendEmail).performClick();
        assertTrue(await(() -> server.last("ExistingStudent/sendmailtostudent") != null));
        // The typed address and subject are posted under their send_email_ field names.
        assertEquals("kiran@example.org", server.last("ExistingStudent/sendmailtostudent").field("send_email_emailid"));
        assertEquals("Report card", server.last("ExistingStudent/sendmailtostudent").field("send_email_subject"));
    }

    /** Opens the searchable spinner, types label in its search and picks the first entry found. */
    private static void pick(View spinner, String label) {
        // Opening the searchable spinner shows a dialog, which is taken as the latest one shown.
        spinner.performClick();
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        android.app.Dialog dialog = shown.get(shown.size() - 1);
        android.widget.ListView list = findList(dialog.getWindow().getDecorView());
        ((EditText) ((android.view.ViewGroup) list.getParent()).getChildAt(0)).setText(label);
        // Clicks the first enabled entry left after filtering. If none is enabled, the test fails
        // with the label in the message.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (list.getAdapter().isEnabled(i)) {
                // No item view is passed. Position and id are both the index.
                list.performItemClick(null, i, i);
                return;
            }
        throw new AssertionError("no entry " + label);
    }

    /** The All tab's add button opens the quick add form: refused without a first name, then sent. */
    @Test
    public void addsAStudentFromTheAllTab() {
        server.answer("MobileCommon/quickstudentlist/10/0", "{\"error\":false,\"tabledata\":[" + pupil("S1", "Asha", "G11") + "]}");
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"V-A\",\"shift\":\"Morning\"},"
                + "{\"Classname\":\"V-B\",\"shift\":\"Morning\"}]}");
        server.answer("Student/quick_add_newstudent", "{\"error\":false}");
        Activity screen = open("Admin.AdminQuickStudent.QuickStudentListActivity", null);
        row(shown(screen, R.id.recyclerView), 0);
        screen.findViewById(R.id.fab_quick_add_student).performClick();
        Activity form = next(screen);
        // Adding with an empty form is refused with a toast before any request.
        form.findViewById(R.id.btn_add).performClick();
        assertEquals("Please enter first name", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edit_first_name)).setText("Meera");
        ((android.widget.Spinner) form.findViewById(R.id.spinner_gender)).setSelection(2);
        assertTrue(await(() -> ReflectionHelpers.getField(form.findViewById(R.id.spinner_class), "items") != null)); // the classes' answer read
        // Picking works only after the class list has arrived, which the wait above ensures.
        pick(form.findViewById(R.id.spinner_class), "V-B");
        ((android.widget.RadioButton) form.findViewById(R.id.radio_day_scholar)).setChecked(true);
        ((android.widget.RadioButton) form.findViewById(R.id.radio_pantry_no)).setChecked(true);
        ((android.widget.RadioButton) form.findViewById(R.id.radio_bus_no)).setChecked(true);
        // The second add, with all required fields set, must send the form and close it.
        form.findViewById(R.id.btn_add).performClick();
        assertTrue(await(form::isFinishing));
        backend.SchoolServer.Received sent = server.last("Student/quick_add_newstudent");
        assertEquals("Meera", sent.field("newstudent_fname"));
        assertEquals("Female", sent.field("newstudent_gender"));
        assertEquals("V-B", sent.field("class_name"));
    }

    /** A row menu's Edit opens the quick form filled with the student; the change is sent as an edit. */
    @Test
    public void editsAStudentFromItsRowMenu() {
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"V-A\",\"shift\":\"Morning\"}]}");
        server.answer("Student/quick_edit_newstudent", "{\"error\":false}");
        Activity form = fromMenu("Edit", "Female");
        assertEquals("Asha", ((EditText) form.findViewById(R.id.edit_first_name)).getText().toString());
        // Classes load asynchronously, so this waits across frames until the edit form has
        // preselected the student's class.
        assertTrue(frames(() -> "V-A".equals(String.valueOf(((android.widget.AdapterView<?>) form.findViewById(R.id.spinner_class)).getSelectedItem()))));
        ((EditText) form.findViewById(R.id.edit_first_name)).setText("Ashwini");
        form.findViewById(R.id.btn_add).performClick();
        assertTrue(await(form::isFinishing));
        backend.SchoolServer.Received sent = server.last("Student/quick_edit_newstudent");
        // Edit fields carry a "u" prefix, unlike the add form's newstudent_ fields.
        assertEquals("Ashwini", sent.field("unewstudent_fname"));
        assertEquals("V-A", sent.field("class_name"));
    }

    /** A row menu's Update Details sends a chosen photo; nothing is sent before one is chosen. */
    @Test
    public void updatesAStudentsPhotoFromItsRowMenu() throws Exception {
        server.answer("Student/quick_update_details", "{\"error\":false}");
        Activity update = fromMenu("Update", "Female");
        // Updating with nothing chosen is refused with a toast and sends nothing.
        update.findViewById(R.id.btnUpdate).performClick();
        assertEquals("Choose a photo, signature or thumb impression", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        update.findViewById(R.id.btn_student_pic).performClick();
        // Captures the picker intent the button started, so a result can be sent back to it.
        android.content.Intent pickPhoto = org.robolectric.Shadows.shadowOf(update).getNextStartedActivity();
        java.io.File photo = new java.io.File(context.getCacheDir(), "asha.jpg");
        // Three bytes are enough. Only the file's existence matters to the upload.
        java.nio.file.Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Returns the photo's file URI as a successful pick.
        org.robolectric.Shadows.shadowOf(update).receiveResult(pickPhoto, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.fromFile(photo)));
        update.findViewById(R.id.btnUpdate).performClick();
        assertTrue(await(update::isFinishing));
        backend.SchoolServer.Received sent = server.last("Student/quick_update_details");
        assertEquals("S1", sent.field("barcode"));
        // The photo is uploaded under the part name "spic" with the file name "spic.jpg", whatever
        // the picked file was called.
        assertEquals("spic.jpg", sent.files.get("spic"));
    }
}
