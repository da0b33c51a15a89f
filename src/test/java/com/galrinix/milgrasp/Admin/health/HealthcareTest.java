package com.galrinix.milgrasp.Admin.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.admissions.AdmissionsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;

public class HealthcareTest extends AdmissionsTestBase {

    /** The dashboard (sidebar) lists the shifts and blood groups; a shift shows its classes, a class its students. */
    @Test
    public void dashboardShiftThenClassThenStudents() {
        Activity dash = open("Admin.AdminHealthcare.AdminHealthcareDashboardActivity", null);
        View morning = row(dash.findViewById(R.id.recycler_view), 0);
        assertEquals("Morning", text(morning, R.id.tv_section_name));
        assertEquals("12", text(dash.findViewById(R.id.tv_a_pos), R.id.tv_a_pos));
        assertEquals("B+", text(row(dash.findViewById(R.id.recyclerview_blood), 2), R.id.tv_blood_name));
        morning.performClick();
        Activity shift = next(dash);
        View sixB = row(shift.findViewById(R.id.recycler_view), 1);
        assertEquals("Morning", server.last("HealthCare/getClassByShift").field("shift"));
        assertEquals("VI-B", text(sixB, R.id.tv_section_name));
        sixB.performClick();
        Activity students = next(shift);
        View asha = row(students.findViewById(R.id.recycler_view), 1);
        assertEquals("VI-B", server.last("HealthCare/getStudentByClass").field("class"));
        assertTrue(text(asha, R.id.tv_name).contains("Asha"));
    }
}
