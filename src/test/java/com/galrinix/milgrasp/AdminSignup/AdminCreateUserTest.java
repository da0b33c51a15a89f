package com.galrinix.milgrasp.AdminSignup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;

import com.galrinix.milgrasp.Admin.StaffHomeTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The app-users list's add button: an admin creates a staff user, its employee id and e-mail checked first. */
public class AdminCreateUserTest extends StaffHomeTestBase {

    private AdminCreateUser fill(String empId, String email) {
        server.answer("Common/binddepartment", "{\"error\":false,\"tabledata\":[{\"department\":\"Teaching\"},{\"department\":\"Office\"}]}")
                .answer("Common/binddesignation", "{\"error\":false,\"tabledata\":[{\"usertype\":\"Teacher\"},{\"usertype\":\"Clerk\"}]}");
        AdminCreateUser screen = Robolectric.buildActivity(AdminCreateUser.class).setup().get();
        Spinner departments = screen.findViewById(R.id.sp_department);
        assertTrue(await(() -> departments.getCount() == 3)); // Select All, Teaching, Office
        departments.setSelection(1);
        // the chosen department's designations are loaded for it
        assertTrue(await(() -> server.requests("Common/binddesignation").stream().anyMatch(r -> "Teaching".equals(r.field("dept")))));
        settle();
        Spinner designations = screen.findViewById(R.id.sp_designation);
        assertEquals(3, designations.getCount());
        designations.setSelection(1);
        ((EditText) screen.findViewById(R.id.fullname)).setText("Neha Joshi");
        ((EditText) screen.findViewById(R.id.emp_id)).setText(empId);
        ((EditText) screen.findViewById(R.id.emailid)).setText(email);
        ((EditText) screen.findViewById(R.id.mobileno)).setText("9000000009");
        screen.findViewById(R.id.btn_save).performClick();
        return screen;
    }

    @Test
    public void aFreeEmployeeIdAndEmailAddTheUser() {
        server.answer("Common/empid_check", "{\"error\":false,\"error_msg\":\"free\"}")
                .answer("Common/email_check", "{\"error\":false,\"error_msg\":\"free\"}")
                .answer("MobileCommon/addUser", "{\"error\":false,\"error_msg\":\"User added\"}");
        AdminCreateUser screen = fill("E9", "neha@greenvalley.example");
        assertTrue(await(screen::isFinishing));
        assertEquals("Teaching", server.last("MobileCommon/addUser").field("dept"));
        assertEquals("Teacher", server.last("MobileCommon/addUser").field("desg"));
        assertEquals("E9", server.last("MobileCommon/addUser").field("emp_id"));
    }

    @Test
    public void anEmployeeIdInUseStopsBeforeTheEmailCheck() {
        server.answer("Common/empid_check", "{\"error\":true,\"error_msg\":\"Employee id already exists\"}");
        AdminCreateUser screen = fill("E1", "neha@greenvalley.example");
        EditText empId = screen.findViewById(R.id.emp_id);
        assertTrue(await(() -> empId.getError() != null));
        assertEquals("Employee id already exists", empId.getError().toString());
        assertTrue(server.requests("Common/email_check").isEmpty());
    }
}
