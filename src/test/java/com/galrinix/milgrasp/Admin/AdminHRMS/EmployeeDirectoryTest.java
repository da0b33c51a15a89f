/*
 * Robolectric tests of the HRMS staff directory. Each test answers the permission and staff-list
 * endpoints with canned JSON, opens the dashboard through openFeature, and then checks one of
 * these: the list rows, the record screen a row click starts, the no-data view, the filter dialog,
 * or a delete the server refuses. Rows are fetched through row() before anything acts on them, so
 * the list has bound the row first.
 */
package com.galrinix.milgrasp.Admin.AdminHRMS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;

/** The employee directory: every staff member's record, one opened in its five tabs; none found. */
public class EmployeeDirectoryTest extends ExamsTestBase {

    /**
     * Builds one staff record whose id and barcode are both the given barcode. The surname,
     * department, gender, app-user flag "1" and city are fixed. That lets tests assert
     * "Greenvale", and lets one test remove the exact "appuser":"1" pair with a string replace.
     */
    private static String employee(String barcode, String first, String designation) {
        return "{\"id\":\"" + barcode + "\",\"barcode\":\"" + barcode + "\",\"firstname\":\"" + first + "\",\"lastname\":\"Rao\","
                + "\"department\":\"Science\",\"designation\":\"" + designation + "\",\"gender\":\"F\",\"appuser\":\"1\",\"city\":\"Greenvale\"}";
    }

    @Test
    public void listsTheStaffAndOpensARecord() {
        // All five permission flags are "1", so the screen allows viewing and opening records.
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"1\",\"edit\":\"1\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"1\"}");
        server.answer("Common/bindallusersDetails", "{\"error\":false,\"result\":[" + employee("E2", "Asha", "Teacher") + ","
                + employee("E3", "Meera", "Librarian") + "]}");
        Activity directory = openFeature("Admin.AdminHRMS.AdminHrmsDash", "HRMS");
        RecyclerView staff = directory.findViewById(R.id.recycler_view);
        // Row 1 is the second object in the answer, Meera the Librarian, so the rows keep the
        // order of the result array.
        assertEquals("Librarian", text(row(staff, 1), R.id.tv_designation));
        row(staff, 1).performClick();
        // launchNextOf returns the activity the click started; settle lets its fields fill before
        // they are read.
        Activity record = launchNextOf(directory);
        settle();
        assertEquals("Meera", ((TextView) record.findViewById(R.id.tv_f_name)).getText().toString());
        assertEquals("Greenvale", ((TextView) record.findViewById(R.id.tv_city)).getText().toString());
    }

    /** Offline after a load, a refresh lists the staff that load cached (find 67). */
    @Test
    public void offlineARefreshListsTheCachedStaff() {
        server.answer("Common/bindallusersDetails", "{\"error\":false,\"result\":[" + employee("E2", "Asha", "Teacher") + ","
                + employee("E3", "Meera", "Librarian") + "]}");
        Activity directory = openFeature("Admin.AdminHRMS.AdminHrmsDash", "HRMS");
        RecyclerView staff = directory.findViewById(R.id.recycler_view);
        // Reading row 1 first proves the online load was shown, and so could be cached, before the
        // network goes away.
        row(staff, 1);
        // With no active network the device reads as offline.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ((SwipeRefreshLayout.OnRefreshListener) directory).onRefresh();
        settle();
        // The no-data view stays hidden: the offline refresh filled the list instead of reporting
        // it empty.
        assertEquals(View.GONE, directory.findViewById(R.id.nodatafoundview).getVisibility());
        assertEquals("Librarian", text(row(staff, 1), R.id.tv_designation));
    }

    @Test
    public void noStaffShowsNoData() {
        // An error answer with no result array is the "none found" case.
        server.answer("Common/bindallusersDetails", "{\"error\":true}");
        Activity directory = openFeature("Admin.AdminHRMS.AdminHrmsDash", "HRMS");
        // The load is asynchronous, so await polls until the no-data view appears.
        assertTrue(await(() -> directory.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
    }

    /** A record without the app-user flag opens with "No", and shows the place of birth. */
    @Test
    public void aRecordWithoutAppUserFlag() {
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"1\",\"edit\":\"1\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"1\"}");
        // The replace swaps the "appuser":"1" pair for a place of birth, so this record carries no
        // app-user flag at all.
        server.answer("Common/bindallusersDetails", "{\"error\":false,\"result\":["
                + employee("E4", "Lata", "Teacher").replace("\"appuser\":\"1\"", "\"placeofbirth\":\"Pune\"") + "]}");
        Activity directory = openFeature("Admin.AdminHRMS.AdminHrmsDash", "HRMS");
        row(directory.findViewById(R.id.recycler_view), 0).performClick();
        Activity record = launchNextOf(directory);
        settle();
        assertEquals("No", ((TextView) record.findViewById(R.id.tv_app_user)).getText().toString());
        assertEquals("Pune", ((TextView) record.findViewById(R.id.tv_place_birth)).getText().toString());
    }

    /** The filter applied as it opens, with "Select All" users, reloads the whole staff. */
    @Test
    public void theFilterWithAllUsersReloads() {
        Activity directory = openFeature("Admin.AdminHRMS.AdminHrmsDash", "HRMS");
        // Settling first lets the initial load finish, so its request is not counted as the
        // filter's reload.
        settle();
        org.robolectric.Shadows.shadowOf(directory).clickMenuItem(R.id.filter);
        androidx.appcompat.app.AlertDialog filter = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.Spinner users = filter.findViewById(R.id.sp_user);
        // The user spinner fills asynchronously; its first item is the "Select All" choice the
        // filter is applied with.
        assertTrue(await(() -> users.getSelectedItem() != null));
        // The request count before the click lets the next assert tell a new reload from the
        // opening load.
        int before = server.requests("Common/bindallusersDetails").size();
        filter.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.requests("Common/bindallusersDetails").size() > before));
        // "Select All" is sent as an empty username, asking for the whole staff.
        assertEquals("", server.last("Common/bindallusersDetails").field("username"));
    }

    /** A member whose delete the school refuses stays listed (the menu's first confirmation runs a nested main loop
     * that Robolectric's paused looper cannot run; its Yes opens this second one). */
    @Test
    public void aDeleteTheSchoolRefusesKeepsTheMember() {
        server.answer("Common/bindallusersDetails", "{\"error\":false,\"result\":[" + employee("E2", "Asha", "Teacher") + ","
                + employee("E3", "Meera", "Librarian") + "]}");
        server.answer("SuperAdminApi/deleteAdminUser", "{\"error\":true,\"error_msg\":\"Not deleted\"}");
        Activity directory = openFeature("Admin.AdminHRMS.AdminHrmsDash", "HRMS");
        RecyclerView staff = directory.findViewById(R.id.recycler_view);
        // Fetching row 1 binds it before the adapter's delete popup for that position is called
        // directly.
        row(staff, 1);
        ((SuperAdminAdminHRMSAdapter) staff.getAdapter()).deletePopup(1);
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.last("SuperAdminApi/deleteAdminUser") != null));
        settle();
        // The delete carries the member's id, E3 for row 1.
        assertEquals("E3", server.last("SuperAdminApi/deleteAdminUser").field("id"));
        // After the refusal, row 1 still shows the Librarian.
        assertEquals("Librarian", text(row(staff, 1), R.id.tv_designation));
    }
}
