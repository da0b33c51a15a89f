/*
 * Covers the staff list's flows: viewing and quick-editing a member, updating details, deleting,
 * making an app user, discontinuing, adding to another branch, the counts tab, paging with a
 * filter and quick-adding. open() cans every answer the list needs, then opens the list and
 * settles. Per-member actions go through the row's popup menu via act and menuOf, and their
 * dialogs are found with dialog(). Actions that need the full record wait in recordOpened, because
 * the record's answer is what starts the next screen.
 */
package com.galrinix.milgrasp.Admin.AdminQuickEmployee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeDetailedViewPager;
import com.galrinix.milgrasp.Admin.AdminQuickEmployee.AllStaffTab.AllStaffFragment;
import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Before;
import backend.SchoolServer;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The staff list: all staff, a member's full record, a quick edit, details updated, a member deleted, made an app user, added to another branch or discontinued, staff counts by department and designation. */
public class QuickEmployeeTest extends ExamsTestBase {

    /**
     * Builds one list row in which id and barcode share one value; appuser decides whether the
     * Make App User item is offered, as the app-user test checks.
     */
    private static String staff(String barcode, String first, String appuser) {
        return "{\"id\":\"" + barcode + "\",\"barcode\":\"" + barcode + "\",\"name\":\"" + first + " Rao\",\"firstname\":\"" + first
                + "\",\"lastname\":\"Rao\",\"department\":\"Science\",\"designation\":\"Teacher\",\"appuser\":\"" + appuser + "\",\"gender\":\"F\","
                + "\"teachingstaff\":\"1\",\"username\":\"admin\"}";
    }

    /**
     * The full record returned for any member. It is always E2 Asha unless a test replaces it, so
     * tests that act on row 0 get a matching record.
     */
    private static final String RECORD = "{\"error\":false,\"result\":[{\"id\":\"E2\",\"barcode\":\"E2\",\"firstname\":\"Asha\","
            + "\"lastname\":\"Rao\",\"gender\":\"F\",\"department\":\"Science\",\"designation\":\"Teacher\",\"personalmobileno\":\"9000000002\","
            + "\"employeecode\":\"T-02\",\"appuser\":\"1\"}]}";

    /**
     * The staff list opened in open(), shared by every test and by the row helpers.
     */
    private Activity list;

    @Before
    public void open() {
        // Every permission flag is 1, so all the tests run with each action granted.
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"1\",\"edit\":\"1\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"1\"}");
        // Two rows: E2 Asha, already an app user, then E3 Meera, who is not one.
        server.answer("MobileCommon/bindallusers/10/0", "{\"error\":false,\"result\":[" + staff("E2", "Asha", "1") + "," + staff("E3", "Meera", "0") + "]}");
        server.answer("MobileCommon/bindallusersDetails/10/0", RECORD);
        // Science's members count of 6 is what the counts tab shows as "Science (6)".
        server.answer("MobileCommon/departments_wise_user_count", "{\"error\":false,\"result\":[{\"department\":\"Science\",\"members\":\"6\","
                + "\"t_staff\":\"5\",\"non_t_staff\":\"1\",\"app_user\":\"4\",\"non_app_user\":\"2\"},{\"department\":\"Office\",\"members\":\"3\"}]}");
        server.answer("MobileCommon/designation_wise_user_count", "{\"error\":false,\"result\":[{\"designation\":\"Teacher\",\"members\":\"5\"},"
                + "{\"designation\":\"Lab assistant\",\"members\":\"1\"}]}");
        list = openFeature("Admin.AdminQuickEmployee.QuickEmployeeListActivity", "Employee");
        // settle lets the list and count answers reach the views before any test reads a row.
        settle();
    }

    /** Waits for the member's record to be answered: the answer opens the next screen. */
    private void recordOpened() {
        // peekNextStartedActivity leaves the started intent in place, so launchNext or
        // launchNextOf can still take it afterwards.
        assertTrue(await(() -> shadowOf(list).peekNextStartedActivity() != null));
    }

    private View staffRow(int i) {
        return row(list.findViewById(R.id.recyclerView), i);
    }

    @Test
    public void listsAllStaffAndOpensAMembersRecord() {
        assertEquals("Meera Rao", text(staffRow(1), R.id.tv_name));
        // Tapping a row asks bindallusersDetails for that member's barcode before anything opens.
        staffRow(0).performClick();
        assertTrue(await(() -> server.last("MobileCommon/bindallusersDetails/10/0") != null));
        recordOpened();
        AdminEmployeeDetailedViewPager record = (AdminEmployeeDetailedViewPager) launchNext();
        settle();
        // The title joins firstname and lastname from RECORD.
        assertEquals("Asha Rao", record.getSupportActionBar().getTitle().toString());
        assertEquals("E2", server.last("MobileCommon/bindallusersDetails/10/0").field("barcode"));
        // The record pager is expected to hold five pages.
        assertEquals(5, ((ViewPager) record.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void quickEditsAMemberButNotWithoutAFirstName() {
        server.answer("HrmsConfigurator/UpdateQuickAdd", "{\"error\":false,\"result\":\"Updated\"}");
        // The edit icon opens a popup menu whose content view is either the ListView itself or a
        // container that holds it as its first child.
        staffRow(0).findViewById(R.id.editicon).performClick();
        settle();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView items = menu instanceof ListView ? (ListView) menu : (ListView) ((ViewGroup) menu).getChildAt(0);
        items.performItemClick(null, 0, 0); // Edit
        assertTrue(await(() -> server.last("MobileCommon/bindallusersDetails/10/0") != null));
        recordOpened();
        QuickEditEmployee edit = (QuickEditEmployee) launchNextOf(list);
        EditText first = edit.findViewById(R.id.et_first_name);
        assertEquals("Asha", first.getText().toString());
        // An empty first name must be refused with a field error before any update is sent.
        first.setText("");
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals("Enter the first name", first.getError().toString());
        first.setText("Ashwini");
        edit.findViewById(R.id.btn_save).performClick();
        assertTrue(await(edit::isFinishing));
        // 1030 is the result code the edit screen is expected to finish with after a successful
        // save.
        assertEquals(1030, shadowOf(edit).getResultCode());
        assertEquals("Ashwini", server.last("HrmsConfigurator/UpdateQuickAdd").field("firstname"));
    }

    /** Picks an item of a staff row's action menu (1 Edit, 2 Delete, 3 Update Details, 6 Make Alumni, 7 Add Branch, 8 Make App User). */
    private void act(int row, int item) {
        // positionOf gives -1 when the menu lacks the item, so the assertion fails plainly instead
        // of clicking the wrong entry.
        ListView items = menuOf(row);
        int at = positionOf(items, item);
        assertTrue(at >= 0);
        items.performItemClick(null, at, 0);
    }

    /**
     * Opens a row's popup menu and returns its list, unwrapping a container the same way as the
     * quick-edit test.
     */
    private ListView menuOf(int row) {
        staffRow(row).findViewById(R.id.editicon).performClick();
        settle();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        return menu instanceof ListView ? (ListView) menu : (ListView) ((ViewGroup) menu).getChildAt(0);
    }

    /**
     * Maps a menu item id to its position, because the menus differ by row (row 0 lacks item 8);
     * it returns -1 when the item is absent.
     */
    private static int positionOf(ListView items, int item) {
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == item) return i;
        }
        return -1;
    }

    /**
     * Returns the latest showing AlertDialog and skips progress dialogs, since a ProgressDialog is
     * also an AlertDialog. reduce keeps the last match, and null means no such dialog is showing.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing())
                .reduce((a, b) -> b).orElse(null);
    }

    /** The next page of a list filtered by gender and status is asked with the same filter as the first. */
    @Test
    public void aFilteredListAsksItsNextPageWithTheSameFilter() {
        // The All Staff tab is found among the list's fragments, and its filter fields are then
        // set directly by reflection.
        AllStaffFragment all = null;
        for (Fragment f : ((FragmentActivity) list).getSupportFragmentManager().getFragments())
            if (f instanceof AllStaffFragment) all = (AllStaffFragment) f;
        ReflectionHelpers.setField(all, "_gender", "Female");
        ReflectionHelpers.setField(all, "_status", "1");
        // loadJSON asks for the path ending 10/0, and settle lets that answer land before
        // loadMoreJSON asks for the one ending 10/10.
        all.loadJSON();
        settle();
        all.loadMoreJSON();
        assertTrue(await(() -> server.last("MobileCommon/bindallusers/10/10") != null));
        SchoolServer.Received first = server.last("MobileCommon/bindallusers/10/0"), next = server.last("MobileCommon/bindallusers/10/10");
        // _status is sent as the appuser field, so both pages must carry Female and 1.
        assertEquals("Female|1", first.field("gender") + "|" + first.field("appuser"));
        assertEquals("Female|1", next.field("gender") + "|" + next.field("appuser"));
    }

    @Test
    public void updatesAMembersContactsButNotWithoutAnEmployeeCode() {
        server.answer("MobileCommon/getdepartments", "{\"error\":false,\"result\":[{\"department\":\"Science\"},{\"department\":\"Office\"}]}");
        server.answer("Common/binddesignation", "{\"error\":false,\"tabledata\":[{\"usertype\":\"Teacher\"},{\"usertype\":\"Clerk\"}]}");
        server.answer("MobileCommon/quickstaff_updatedetails", "{\"error\":false}");
        // Item 3 is Update Details on row 0, E2, whose record supplies employee code T-02.
        act(0, 3);
        assertTrue(await(() -> server.last("MobileCommon/bindallusersDetails/10/0") != null));
        recordOpened();
        Activity update = launchNextOf(list);
        settle();
        EditText code = update.findViewById(R.id.edit_employee_id);
        assertEquals("T-02", code.getText().toString());
        // Clearing the code must block the update, with a field error and no request.
        code.setText("");
        update.findViewById(R.id.btn_update_details).performClick();
        assertEquals("Field is empty.", code.getError().toString());
        assertTrue(server.requests("MobileCommon/quickstaff_updatedetails").isEmpty());

        code.setText("T-12");
        ((EditText) update.findViewById(R.id.edit_per_Contact)).setText("9000000012");
        update.findViewById(R.id.btn_update_details).performClick();
        assertTrue(await(update::isFinishing));
        // 1032 is the result code the update screen is expected to finish with.
        assertEquals(1032, shadowOf(update).getResultCode());
        SchoolServer.Received sent = server.last("MobileCommon/quickstaff_updatedetails");
        // Department and designation come from the record, Science and Teacher, and updatetype is
        // always QuickEmpUpdate.
        assertEquals("E2|T-12|9000000012|Science|Teacher|QuickEmpUpdate", sent.field("barcode") + "|" + sent.field("employeecode") + "|"
                + sent.field("personalmobileno") + "|" + sent.field("emp_department") + "|" + sent.field("designation") + "|" + sent.field("updatetype"));
    }

    @Test
    public void deletesAMemberOnlyWhenTheSchoolAgrees() {
        RecyclerView staff = list.findViewById(R.id.recyclerView);
        // First the server refuses the delete, so the list must keep both rows and toast Failed.
        server.answer("MobileCommon/deletequickemployee", "{\"error\":true,\"error_msg\":\"In use\"}");
        act(1, 2);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> "Failed".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, staff.getAdapter().getItemCount());

        // A plain success then removes row 1, E3, and posts its id.
        server.answer("MobileCommon/deletequickemployee", "{\"error\":false}");
        act(1, 2);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> staff.getAdapter().getItemCount() == 1));
        assertEquals("E3", server.last("MobileCommon/deletequickemployee").field("id"));
    }

    @Test
    public void makesAMemberAnAppUserWhoIsNotOne() {
        // The record is rewritten for E3 Meera as a non-app user with an official phone and email,
        // which the request is expected to forward.
        server.answer("MobileCommon/bindallusersDetails/10/0", RECORD.replace("\"E2\"", "\"E3\"").replace("Asha", "Meera")
                .replace("\"appuser\":\"1\"", "\"appuser\":\"0\",\"officialcampuscontactno\":\"9000000003\",\"officialemailid\":\"meera@school.test\""));
        server.answer("MobileCommon/make_app_user", "{\"error\":false}");
        // Row 0, Asha, is already an app user, so her menu lacks item 8.
        assertEquals(-1, positionOf(menuOf(0), 8));
        act(1, 8);
        assertTrue(await(() -> dialog() != null));
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row's app-user label is expected to end in Yes once the request succeeds.
        assertTrue(await(() -> text(staffRow(1), R.id.tv_app_user).endsWith("Yes")));
        SchoolServer.Received sent = server.last("MobileCommon/make_app_user");
        assertEquals("E3|9000000003|meera@school.test", sent.field("barcode") + "|" + sent.field("mobile") + "|" + sent.field("emailid"));
    }

    @Test
    public void discontinuesAMemberOnlyWithADate() {
        server.answer("Common/staff_discontinued", "{\"error\":false}");
        // Item 6 on row 0 asks for a date and a reason in a dialog.
        act(0, 6);
        AlertDialog ask = dialog();
        // Confirming with no date must toast and send nothing. dialog() is called again below, so
        // a dialog must still be showing.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("Please Select Date", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("Common/staff_discontinued").isEmpty());

        AlertDialog again = dialog();
        ((EditText) again.findViewById(R.id.et_d_date)).setText("31/12/2026");
        ((EditText) again.findViewById(R.id.et_reason)).setText("Moved away");
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RecyclerView staff = list.findViewById(R.id.recyclerView);
        // The discontinued member leaves the list, so two rows become one.
        assertTrue(await(() -> staff.getAdapter().getItemCount() == 1));
        SchoolServer.Received sent = server.last("Common/staff_discontinued");
        assertEquals("E2|31/12/2026|Moved away", sent.field("barcode") + "|" + sent.field("discontinuation_date") + "|"
                + sent.field("discontinuation_reason"));
    }

    @Test
    public void addsAMemberToAnotherBranchOnceItIsChosen() {
        // The remaining-branches answer offers only North, while branchdd lists every branch.
        server.answer("MobileCommon/get_remain_branches", "{\"error\":false,\"result\":[{\"branch\":\"North\"}]}");
        server.answer("Common/branchdd", "{\"error\":false,\"schooldetails\":[{\"branch\":\"Main\"},{\"branch\":\"North\"}]}");
        server.answer("MobileCommon/getdepartments", "{\"error\":false,\"result\":[{\"department\":\"Science\"}]}");
        server.answer("Common/binddesignation", "{\"error\":false,\"tabledata\":[{\"usertype\":\"Teacher\"}]}");
        server.answer("MobileCommon/add_employee_branch", "{\"error\":false}");
        act(0, 7);
        assertTrue(await(() -> dialog() != null));
        settle();
        AlertDialog form = dialog();
        // Adding before a branch is chosen must be refused with a toast.
        form.findViewById(R.id.btnAddBranch).performClick();
        assertEquals("Select Branch", ShadowToast.getTextOfLatestToast());
        // The first entry is chosen, and the request below is expected to carry North.
        choose(0);
        settle();
        // Department, designation and shift are each opened and given their first entry, with a
        // settle after each so the choice lands.
        for (int spinner : new int[]{R.id.sp_department, R.id.sp_designation, R.id.spinner_shift_1}) {
            form.findViewById(spinner).performClick();
            choose(0);
            settle();
        }
        ((EditText) form.findViewById(R.id.et_employee_id)).setText("N-02");
        form.findViewById(R.id.btnAddBranch).performClick();
        assertTrue(await(() -> server.last("MobileCommon/add_employee_branch") != null));
        SchoolServer.Received sent = server.last("MobileCommon/add_employee_branch");
        // Transport and daycare are never touched, so both are posted as no.
        assertEquals("E2|North|Science|Teacher|N-02|no|no", sent.field("emp_barcode") + "|" + sent.field("emp_add_branch") + "|"
                + sent.field("emp_department") + "|" + sent.field("designation") + "|" + sent.field("employeecode") + "|"
                + sent.field("transport") + "|" + sent.field("daycare"));
    }

    @Test
    public void aMemberInEveryBranchIsToldSo() {
        // An error answer here means no branch is left; the member's barcode is still sent, and no
        // add request follows.
        server.answer("MobileCommon/get_remain_branches", "{\"error\":true,\"error_msg\":\"none\"}");
        act(0, 7);
        assertTrue(await(() -> dialog() != null));
        assertEquals("User is Available in all Branch ?", shadowOf(dialog()).getMessage().toString());
        assertEquals("E2", server.last("MobileCommon/get_remain_branches").field("barcode"));
        assertTrue(server.requests("MobileCommon/add_employee_branch").isEmpty());
    }

    @Test
    public void countsStaffByDepartmentThenByItsDesignations() {
        // Page 2 of the pager is the counts tab, and both of its lists are found through that
        // page's view.
        ViewPager pager = list.findViewById(R.id.viewPager);
        pager.setCurrentItem(2);
        settle();
        RecyclerView departments = pager.getChildAt(2).findViewById(R.id.recyclerView);
        assertEquals("Science (6)", text(row(departments, 0), R.id.tv_title2));
        // Tapping a department asks designation_wise_user_count for that department and fills the
        // second list.
        row(departments, 0).performClick();
        settle();
        RecyclerView designations = pager.getChildAt(2).findViewById(R.id.recycler_view);
        assertEquals("Lab assistant (1)", text(row(designations, 1), R.id.tv_title2));
        assertEquals("Science", server.last("MobileCommon/designation_wise_user_count").field("department"));
    }

    @Test
    public void quickAddsAStaffMember() {
        server.answer("MobileCommon/getdepartments", "{\"error\":false,\"result\":[{\"department\":\"Science\"}]}");
        server.answer("Common/binddesignation", "{\"error\":false,\"tabledata\":[{\"usertype\":\"Teacher\"}]}");
        server.answer("MobileCommon/nationality", "{\"error\":false,\"nationality_list\":[\"Indian\"]}");
        server.answer("HrmsConfigurator/InsertQuickAdd", "{\"error\":false}");
        list.findViewById(R.id.fab_quick_add_emp).performClick();
        Activity add = launchNextOf(list);
        settle();
        ((Spinner) add.findViewById(R.id.spinner_gender)).setSelection(1);
        // Gender is set directly at position 1. Each of these pickers gets its first entry, with a
        // settle so the next picker sees the updated form.
        for (int spinner : new int[]{R.id.spinner_branch_1, R.id.spinner_department_1, R.id.spinner_designation_1, R.id.spinner_shift_1}) {
            add.findViewById(spinner).performClick();
            choose(0);
            settle();
        }
        int[] fields = {R.id.edit_first_name, R.id.edit_last_name, R.id.edit_dob, R.id.Country, R.id.state, R.id.City, R.id.emaployee_1};
        String[] values = {"Nila", "Das", "01/02/1995", "India", "Kerala", "Kochi", "T-09"};
        for (int i = 0; i < fields.length; i++) ((EditText) add.findViewById(fields[i])).setText(values[i]);
        ArrayList<View> save = new ArrayList<>();
        // The save control is found by its text, Add staff.
        add.getWindow().getDecorView().findViewsWithText(save, "Add staff", View.FIND_VIEWS_WITH_TEXT);
        save.get(0).performClick();
        assertTrue(await(add::isFinishing));
        // 1022 is the result code the add screen is expected to finish with.
        assertEquals(1022, shadowOf(add).getResultCode());
        SchoolServer.Received sent = server.last("HrmsConfigurator/InsertQuickAdd");
        // Department, designation, shift and employee code are posted as the first elements of
        // their _arr arrays, next to the plain firstname field.
        assertEquals("Science|Teacher|1|T-09|Nila", sent.field("department_arr[0]") + "|" + sent.field("designation_arr[0]") + "|"
                + sent.field("shift_arr[0]") + "|" + sent.field("employeecode_arr[0]") + "|" + sent.field("firstname"));
    }
}
