/*
 * Checks the quick feature search screen against a drawer list that the test writes into shared
 * preferences before opening the screen, so the rows the screen shows come from those entries. One
 * test types a query, clicks the single row left, and checks which activity starts and that the
 * search screen finishes. The other marks the signed-in user as a student and checks where an
 * entry with an empty link leads.
 */
package com.galrinix.milgrasp.Admin.QuickSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.admissions.AdmissionsTestBase;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;

import org.junit.Test;

/** The drawer's feature search (its search item): the features the drawer saved, narrowed as the user types. */
public class SearchFeatureTest extends AdmissionsTestBase {

    @Test
    public void narrowsTheDrawersFeaturesAndOpensOne() {
        // The preference file and the key share one name. commit writes synchronously, so the
        // entries are stored before the screen is opened and reads them.
        context.getSharedPreferences("drawerprefs", Context.MODE_PRIVATE).edit().putString("drawerprefs", "["
                + "{\"ViewName\":\"Leave\",\"AndroidExpandable\":\"0\",\"AndroidExpandabledata\":\"\",\"androidlink\":\"Admin.AdminLeave.AdminLeaveApplication\"},"
                + "{\"ViewName\":\"Dashboard\",\"AndroidExpandable\":\"0\",\"AndroidExpandabledata\":\"\",\"androidlink\":\"Admin.AdminActivity\"},"
                + "{\"ViewName\":\"x\",\"AndroidExpandable\":\"1\",\"AndroidExpandabledata\":\"Lecture Attendance\","
                + "\"androidlink\":\"Admin.LecturewiceAttendance.AdminStudentLectureAttendanceDashboardNew\"}]").commit();
        Activity search = open("Admin.QuickSearch.SearchFeature", null);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        // The third entry is expandable, and its row shows the expandable data rather than its
        // view name "x".
        assertEquals("Lecture Attendance", text(row(list, 2), R.id.textViewName));
        ((EditText) search.findViewById(R.id.editTextSearch)).setText("LEAV");
        // "LEAV" is upper case and still keeps "Leave", so the filter ignores case. Neither other
        // shown name contains it, which leaves one row.
        assertEquals(1, list.getAdapter().getItemCount());
        // The row's text is checked inside the wait, because the count alone does not show that
        // position 0 has been rebound to the filtered entry.
        assertTrue(frames(() -> list.findViewHolderForAdapterPosition(0) != null
                && "Leave".equals(text(list.findViewHolderForAdapterPosition(0).itemView, R.id.textViewName))));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        // The started class name is the app's package followed by the entry's androidlink.
        assertEquals("com.galrinix.milgrasp.Admin.AdminLeave.AdminLeaveApplication", opened.getComponent().getClassName());
        assertTrue(search.isFinishing());
    }

    /** A student who picks a feature with no link lands on the student home, not the parent's. */
    @Test
    public void aStudentsFeatureWithNoLinkOpensTheStudentHome() {
        // Making the user a student decides which home screen an entry with an empty androidlink
        // falls back to.
        new SQLiteHandler(context).updateBranchUsertype("ravi.k", "Student", "End Users");
        context.getSharedPreferences("drawerprefs", Context.MODE_PRIVATE).edit().putString("drawerprefs",
                "[{\"ViewName\":\"Dashboard\",\"AndroidExpandable\":\"0\",\"AndroidExpandabledata\":\"\",\"androidlink\":\"\"}]").commit();
        Activity search = open("Admin.QuickSearch.SearchFeature", null);
        row(search.findViewById(R.id.recyclerView), 0).performClick();
        assertEquals("com.galrinix.milgrasp.Student.StudentActivityFinal",
                shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }
}
