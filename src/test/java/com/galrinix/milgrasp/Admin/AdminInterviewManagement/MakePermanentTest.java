/*
 * Opens the make-permanent form directly with a candidate, fills its department, designation and
 * shift spinners, and checks that saving is refused until an employee code is typed. The
 * departments, designations and nationality replies feed the form's spinners, and the insert reply
 * lets the save succeed.
 */
package com.galrinix.milgrasp.Admin.AdminInterviewManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import backend.SchoolServer;

/**
 * A candidate made a staff member with the form the candidate list would open (mode Edit, the
 * candidate as interviewData; the list itself is not in the tree): not without an employee code.
 */
public class MakePermanentTest extends ExamsTestBase {

    @Test
    public void makesACandidatePermanentButNotWithoutAnEmployeeCode() {
        server.answer("MobileCommon/getdepartments", "{\"error\":false,\"result\":[{\"department\":\"Science\"}]}");
        server.answer("Common/binddesignation", "{\"error\":false,\"tabledata\":[{\"usertype\":\"Teacher\"}]}");
        server.answer("MobileCommon/nationality", "{\"error\":false,\"nationality_list\":[\"Indian\"]}");
        server.answer("MobileCommon/InsertMakePermanentAdd", "{\"error\":false}");
        // Builds the candidate from JSON with Gson, so every field the form reads is set in one
        // place.
        CandidateModel candidate = new Gson().fromJson("{\"firstname\":\"Nila\",\"middleName\":\"K\",\"lastname\":\"Das\",\"gender\":\"Female\","
                + "\"birthdate\":\"01/02/1995\",\"email\":\"nila@example.com\",\"phone\":\"9000000009\",\"address\":\"1 Lake Road\",\"city\":\"Kochi\","
                + "\"state\":\"Kerala\",\"country\":\"India\",\"nationality\":\"Indian\",\"pic\":\"\",\"barcode\":\"C4\",\"department\":\"Science\","
                + "\"designation\":\"Teacher\"}", CandidateModel.class);
        // Built directly with the two extras the form reads: mode Edit and the candidate as
        // interviewData.
        Activity form = Robolectric.buildActivity(MakePermanentActivity.class, new Intent(context, MakePermanentActivity.class)
                .putExtra("mode", "Edit").putExtra("interviewData", candidate)).setup().get();
        settle();
        // Each spinner is opened and its first choice taken; settle lets any request that choice
        // starts finish before the next spinner.
        for (int spinner : new int[]{R.id.spinner_department_1, R.id.spinner_designation_1, R.id.spinner_shift_1}) {
            form.findViewById(spinner).performClick();
            choose(0);
            settle();
        }
        form.findViewById(R.id.btn_edit_staff).performClick();
        settle();
        assertEquals("Please enter employee id", ShadowToast.getTextOfLatestToast());
        // No insert request goes out while the code is missing.
        assertNull(server.last("MobileCommon/InsertMakePermanentAdd"));

        ((EditText) form.findViewById(R.id.emaployee_1)).setText("T-10");
        form.findViewById(R.id.btn_edit_staff).performClick();
        assertTrue(await(form::isFinishing));
        SchoolServer.Received sent = server.last("MobileCommon/InsertMakePermanentAdd");
        // All six sent fields are joined with | so one comparison covers them.
        assertEquals("Nila|C4|Science|Teacher|1|T-10", sent.field("firstname") + "|" + sent.field("barcode") + "|" + sent.field("department_arr[0]")
                + "|" + sent.field("designation_arr[0]") + "|" + sent.field("shift_arr[0]") + "|" + sent.field("employeecode_arr[0]"));
    }
}
