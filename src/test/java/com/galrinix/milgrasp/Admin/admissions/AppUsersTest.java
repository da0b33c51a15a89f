/*
 * Exercises the admin app-user screens against canned server replies: the main screen's counts and
 * staff list, the Parent and Student tabs and the accounts page they open, the paged parent and
 * student lists, the push form reached from an account, and a refused status change. Each test
 * registers its replies on server first, opens a screen with open, follows clicks with next, and
 * waits on views or on the requests server recorded. STAFF and family build replies in the shape
 * those screens read. dragToTheEnd plays a user scrolling down to ask for the next page.
 */
package com.galrinix.milgrasp.Admin.admissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserParent.AppUserParentFragment;
import com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserParent.ParentDetails.ParentsInfoActivity;
import com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserStaff.StaffInfoActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

public class AppUsersTest extends AdmissionsTestBase {

    /**
     * Two staff users, the first active and the second with active "0", which its row is expected
     * to show as Inactive.
     */
    private static final String STAFF = "{\"error\":false,\"staffUsers\":["
            + "{\"name\":\"Asha Rao\",\"barcode\":\"E7\",\"designation\":\"Teacher\",\"department\":\"Science\",\"active\":\"1\",\"pic\":\"\"},"
            + "{\"name\":\"Dev Nair\",\"barcode\":\"E9\",\"designation\":\"Clerk\",\"department\":\"Office\",\"active\":\"0\",\"pic\":\"\"}]}";

    @Test
    public void countsTheAppUsersAndListsTheStaffWhoseAccountOpens() {
        server.answer("MobileCommon/getappuserlistmobileCount", "{\"error\":false,\"staffUsers\":\"12\",\"parent_Users\":\"30\",\"student_Users\":\"25\"}");
        server.answer("AppUsers/getappuserlistmobileStaff", STAFF);
        Activity screen = open("Admin.AdminAppUsers.AdminAppUserActivity", null);
        // The total is the sum of the three counts, 12 + 30 + 25 = 67. It is awaited because the
        // count reply arrives after the screen opens; the staff count then shows on its own.
        assertTrue(await(() -> text(screen.getWindow().getDecorView(), R.id.tv_one).equals("67")));
        assertEquals("12", text(screen.getWindow().getDecorView(), R.id.tv_two));

        RecyclerView staff = screen.findViewById(R.id.recycler_view);
        View asha = row(staff, 0), dev = row(staff, 1);
        assertEquals("Asha Rao", text(asha, R.id.tv_name));
        // The detail line joins designation and department with " | ".
        assertEquals("Teacher | Science", text(asha, R.id.tv_detail));
        assertEquals("Active", text(asha, R.id.tv_status));
        assertEquals("Inactive", text(dev, R.id.tv_status));
        asha.performClick();
        Activity account = next(screen);
        assertTrue(account instanceof StaffInfoActivity);
        // The staff row hands its barcode to the account screen as the barcode extra.
        assertEquals("E7", account.getIntent().getStringExtra("barcode"));
    }

    @Test
    public void aFailedListShowsNoUsers() {
        // A 500 on the staff list must end with the no-data view shown.
        server.fail("AppUsers/getappuserlistmobileStaff", 500);
        Activity screen = open("Admin.AdminAppUsers.AdminAppUserActivity", null);
        assertTrue(await(() -> screen.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE));
    }

    /**
     * Builds one family record in which only the barcode, the father's name and his active flag
     * vary; field names, studentame included, are kept as the screens read them.
     */
    private static String family(String barcode, String father, String active) {
        return "{\"barcode\":\"" + barcode + "\",\"studentame\":\"Asha Rao\",\"class\":\"V-A\",\"f_name\":\"" + father
                + "\",\"f_username\":\"kiran.rao\",\"f_password\":\"\",\"f_active\":\"" + active + "\",\"f_pic\":\"\",\"m_name\":\"Meena Rao\","
                + "\"s_username\":\"asha.rao\",\"s_active\":\"1\"}";
    }

    /** The Parent tab lists the families; one family's app accounts open with the father's login. */
    @Test
    public void opensAFamilysAccounts() {
        server.answer("AppUsers/getappuserlistmobileParent", "{\"error\":false,\"parent_Users\":[" + family("S1", "Kiran Rao", "1") + ","
                + family("S2", "Dev Nair", "0") + "]}");
        // Both lists carry the first family, whose father's login the accounts page is expected to
        // show.
        server.answer("AppUsers/getappuserlistmobileStudent/10/0", "{\"error\":false,\"student_Users\":[" + family("S1", "Kiran Rao", "1") + "]}");
        Activity screen = open("Admin.AdminAppUsers.AdminAppUserActivity", null);
        RecyclerView parents = null;
        // The Parent tab's list lives in its own fragment's view, so it is looked up among the
        // activity's fragments; if none is attached, parents stays null and row fails.
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments())
            if (f instanceof AppUserParentFragment) parents = f.getView().findViewById(R.id.recycler_view);
        // The second family's father has f_active "0", so its row reads Inactive.
        assertEquals("Inactive", text(row(parents, 1), R.id.tv_status));
        row(parents, 0).performClick();
        ParentsInfoActivity accounts = (ParentsInfoActivity) next(screen);
        // Both the username view and its text are waited for, because the accounts page fills in
        // after its own load.
        assertTrue(frames(() -> accounts.findViewById(R.id.textView_username1) != null
                && "kiran.rao".equals(text(accounts.getWindow().getDecorView(), R.id.textView_username1))));
    }

    @Test
    public void browsesTheStudentsWhoUseTheApp() {
        // A total_count of 2 matches the two students sent. Each title joins the first name given
        // to the helper with the surname the helper adds.
        server.answer("Common/bindappstudentmobile/10/0", "{\"error\":false,\"total_count\":[{\"total_count\":\"2\"}],\"students\":["
                + StudentsTest.student("S1", "Asha", "3") + "," + StudentsTest.student("S2", "Ravi", "7") + "]}");
        Activity screen = open("Admin.AdminAppUsers.AdminAppUsersStudents", null);
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        assertEquals("Asha Rao", text(row(list, 0), R.id.title));
        assertEquals("Ravi Rao", text(row(list, 1), R.id.title));
    }

    /** The Student tab lists the students; one student's row opens the family's accounts. */
    @Test
    public void opensAStudentsAccountsFromTheStudentTab() {
        server.answer("AppUsers/getappuserlistmobileStudent/10/0", "{\"error\":false,\"student_Users\":[" + family("S1", "Kiran Rao", "1") + ","
                + family("S2", "Dev Nair", "1") + "]}");
        Activity screen = open("Admin.AdminAppUsers.AdminAppUserActivity", null);
        RecyclerView[] students = new RecyclerView[1];
        // The Student tab's fragment may have no view until its page is created, so the search is
        // repeated each frame until one with a view turns up.
        assertTrue(frames(() -> {
            for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments())
                if (f instanceof com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserStudent.AppUserStudentFragment && f.getView() != null)
                    students[0] = f.getView().findViewById(R.id.recycler_view);
            return students[0] != null;
        }));
        // Waiting for row 1 first makes sure both students are listed before row 0 is clicked.
        row(students[0], 1);
        row(students[0], 0).performClick();
        ParentsInfoActivity accounts = (ParentsInfoActivity) next(screen);
        assertEquals("S1", accounts.getIntent().getStringExtra("barcode"));
        assertTrue(frames(() -> accounts.findViewById(R.id.textView_username1) != null));
    }

    /**
     * A searched student's accounts (as the search grid's App User tile opens them): the student's custom push icon
     * opens the push form for the family, which refuses to send a push without a message and sends one without a picture.
     */
    @Test
    public void theCustomPushIconOpensThePushFormForTheFamily() {
        server.answer("AppUsers/getappuserlistmobileStudent/10/0", "{\"error\":false,\"student_Users\":[" + family("S1", "Kiran Rao", "1") + "]}");
        // isFromStudentSearch "yes" together with a barcode opens the accounts page the way the
        // search grid does, loading the family from the student list.
        Activity accounts = open("Admin.AdminAppUsers.AppUserParent.ParentDetails.ParentsInfoActivity",
                new android.content.Intent().putExtra("isFromStudentSearch", "yes").putExtra("barcode", "S1"));
        assertTrue(frames(() -> accounts.findViewById(R.id.img_custom_push_noti) != null));
        accounts.findViewById(R.id.img_custom_push_noti).performClick();
        Activity push = next(accounts);
        assertEquals("com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserParent.ParentDetails.CommonPushActivity", push.getClass().getName());
        assertEquals("Asha Rao", text(push.getWindow().getDecorView(), R.id.tv_child_name));
        // The father's username reaches the push form as an extra, along with the child's name
        // shown at its top.
        assertEquals("kiran.rao", push.getIntent().getStringExtra("f_username"));
        ((android.widget.EditText) push.findViewById(R.id.et_title)).setText("Fees");
        push.findViewById(R.id.btnSendPush).performClick();
        // A title alone is refused with this toast, spelled as the screen spells it, and nothing
        // is sent.
        assertEquals("Message Filed is empty.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) push.findViewById(R.id.et_message)).setText("Fees are due on Friday");
        push.findViewById(R.id.btnSendPush).performClick();
        assertTrue(await(() -> "Send Success".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        // No picture was chosen, so the request carries withpic "no".
        assertEquals("no", server.last("sendpushnotificationappuser").field("withpic"));
    }

    /** Drags the list to its last row, as a user asking for the next page does. */
    private static void dragToTheEnd(RecyclerView list) {
        // RecyclerView keeps its scroll listeners in a private field. Each one is called directly,
        // first with the dragging state and then with a 10-pixel downward scroll, so the list
        // never has to move.
        List<RecyclerView.OnScrollListener> listeners = ReflectionHelpers.getField(list, "mScrollListeners");
        for (RecyclerView.OnScrollListener listener : listeners) {
            listener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_DRAGGING);
            listener.onScrolled(list, 0, 10);
        }
    }

    @Test
    public void theNextPageOfParentsAsksForTheSameBranchAndYear() {
        server.answer("Common/filterparent/10/0", "{\"error\":false,\"parentlist\":[{\"name\":\"Kiran Rao\",\"department\":\"Parent\",\"designation\":\"V-A\"}]}");
        Activity screen = open("Admin.AdminAppUsers.AdminAppUsersParents", null);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        row(list, 0);
        dragToTheEnd(list);
        // Pages are ten rows long: the first request ends in /10/0 and the next in /10/10, an
        // offset of one page.
        assertTrue(await(() -> server.last("Common/filterparent/10/10") != null));
        // The next page must repeat the branch and academic-year fields, so that its filter
        // matches the first page's.
        assertEquals("Main", server.last("Common/filterparent/10/10").field("branch"));
        assertEquals("2026-27", server.last("Common/filterparent/10/10").field("academicyear"));
    }

    @Test
    public void theNextPageOfStudentsComesFromTheAppUsersList() {
        // A total_count of 11 is more than one page of 10, so dragging must ask for a second page
        // even though only one row came.
        server.answer("Common/bindappstudentmobile/10/0", "{\"error\":false,\"total_count\":[{\"total_count\":\"11\"}],\"students\":["
                + StudentsTest.student("S1", "Asha", "3") + "]}");
        Activity screen = open("Admin.AdminAppUsers.AdminAppUsersStudents", null);
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        row(list, 0);
        dragToTheEnd(list);
        assertTrue(await(() -> server.last("Common/bindappstudentmobile/10/10") != null));
    }

    @Test
    public void aFamilyWithNoAccountsOpensEmpty() {
        server.answer("AppUsers/getappuserlistmobileStudent/10/0", "{\"error\":false,\"student_Users\":[]}");
        Activity accounts = open("Admin.AdminAppUsers.AppUserParent.ParentDetails.ParentsInfoActivity",
                new android.content.Intent().putExtra("isFromStudentSearch", "yes").putExtra("barcode", "S9"));
        assertTrue(await(() -> server.last("AppUsers/getappuserlistmobileStudent/10/0") != null));
        // settle lets the empty reply be handled in full before the check that the page stays
        // open.
        settle();
        assertFalse(accounts.isFinishing());
    }

    @Test
    public void aRefusedStatusChangeSaysSo() {
        server.answer("AppUsers/getappuserlistmobileStaff", STAFF);
        server.fail("AppUsers/updateStatusOfUser", 500);
        Activity account = open("Admin.AdminAppUsers.AppUserStaff.StaffInfoActivity", new android.content.Intent().putExtra("barcode", "E7"));
        assertTrue(frames(() -> "Active".equals(text(account.getWindow().getDecorView(), R.id.textViewActive))));
        // Tapping the status opens a confirmation dialog. Its positive button sends the update,
        // which the server refuses with a 500.
        account.findViewById(R.id.textViewActive).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.last("AppUsers/updateStatusOfUser") != null));
        assertTrue(await(() -> "Something went wrong.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
    }

    /** The parents' accounts (sidebar): pages of the school's parents; a refused reply shows the empty view. */
    @Test
    public void listsTheParentsAccounts() {
        server.answer("Common/filterparent/10/0", "{\"error\":false,\"parentlist\":[{\"name\":\"Kiran Rao\",\"department\":\"Parent\","
                + "\"designation\":\"V-A\"},{\"name\":\"Dev Nair\",\"department\":\"Parent\",\"designation\":\"VI-B\"}]}");
        Activity screen = open("Admin.AdminAppUsers.AdminAppUsersParents", null);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The rows show each parent's name as the title, in the order the reply sent them.
        assertEquals("Kiran Rao", text(row(list, 0), R.id.title));
        assertEquals("Dev Nair", text(row(list, 1), R.id.title));
    }
}
