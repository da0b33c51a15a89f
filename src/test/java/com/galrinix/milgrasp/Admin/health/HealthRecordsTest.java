/*
 * Tests the healthcare check-up and medical-history add forms. chooseStudent stubs the class and
 * student lists and opens a form from the dashboard menu. It then picks class V-A and its second
 * student and pages to the form's last page, where the submit button is. The tests submit and
 * check the barcode and age sent, report a scan that finds no one, and work out a BMI. The spinner
 * system property is set before each test and cleared after it.
 */
package com.galrinix.milgrasp.Admin.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Spinner;

import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Admin.AdminHealthcare.AdminHealthcareDashboardActivity;
import com.galrinix.milgrasp.Admin.admissions.AdmissionsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The healthcare dashboard's menu records a regular check-up and a medical history for a student chosen by class.
 * The forms reselect a scanned student with setSelection(getPosition(name)), -1 when none was scanned; a device
 * ignores that, while Robolectric's spinner by default calls the listener at once with the null item, so these
 * tests ask Robolectric for the real spinner selection.
 */
public class HealthRecordsTest extends AdmissionsTestBase {

    @Before
    public void realSpinnerSelection() {
        // The property is set before any activity is created in the test. Clearing it afterwards
        // gives other tests in the same JVM Robolectric's default again.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void defaultSpinnerSelection() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /**
     * Builds a pupil as JSON. All pupils share the last name and birth date, and the stale-age
     * test swaps the birth date for "N/A".
     */
    private static String pupil(String first, String barcode) {
        return "{\"firstname\":\"" + first + "\",\"lastname\":\"Kumar\",\"barcode\":\"" + barcode + "\",\"birthdate\":\"02/01/2015\",\"bloodgroup\":\"B+\"}";
    }

    /** Opens the dashboard menu's entry, then chooses class V-A and its second student. */
    private Activity chooseStudent(int entry, int lastPage) {
        // The error flag is the string "false", as these endpoints answer.
        server.answer("Common/bindclassforstudentattendance", "{\"error\":\"false\",\"classdata\":[{\"Classname\":\"V-A\"},{\"Classname\":\"VI-A\"}]}");
        server.answer("Common/bindstudent", "{\"error\":\"false\",\"userlist\":[" + pupil("Ravi", "S1") + "," + pupil("Anu", "S2") + "]}");
        AdminHealthcareDashboardActivity dash = (AdminHealthcareDashboardActivity) open("Admin.AdminHealthcare.AdminHealthcareDashboardActivity", null);
        // The entry index picks the menu item: 3 opens the check-up form, 1 the medical history,
        // and the infirmary test uses 0. The label view is passed as null.
        dash.onRFACItemLabelClick(entry, null);
        Activity add = next(dash);
        Spinner classes = add.findViewById(R.id.spinner_class), students = add.findViewById(R.id.spinner_student);
        // There are three entries for two classes. Since selection 1 sends "V-A", one entry comes
        // before the classes.
        assertTrue(await(() -> classes.getAdapter() != null && classes.getAdapter().getCount() == 3));
        classes.setSelection(1);
        // Changing the class fetches its students. As with classes, one entry comes before the two
        // pupils, so selection 2 is the second pupil, barcode "S2".
        assertTrue(await(() -> server.last("Common/bindstudent") != null && students.getAdapter() != null && students.getAdapter().getCount() == 3));
        assertEquals("V-A", server.last("Common/bindstudent").field("classname"));
        students.setSelection(2);
        // Settling lets the student's selection handling finish before the pager moves.
        settle();
        ((ViewPager) add.findViewById(R.id.viewpager)).setCurrentItem(lastPage);
        assertTrue(frames(() -> add.findViewById(R.id.btnSubmit) != null && add.findViewById(R.id.btnSubmit).isShown()));
        return add;
    }

    @Test
    public void aCheckUpIsSentForTheChosenStudent() {
        server.ok("HealthCare/insertRegular");
        Activity add = chooseStudent(3, 2);
        add.findViewById(R.id.btnSubmit).performClick();
        assertTrue(await(() -> server.last("HealthCare/insertRegular") != null));
        assertEquals("S2", server.last("HealthCare/insertRegular").field("barcode"));
    }

    @Test
    public void aHistoryIsSentForTheChosenStudent() {
        server.ok("HealthCare/insertMedicalHistory");
        Activity add = chooseStudent(1, 4);
        add.findViewById(R.id.btnSubmit).performClick();
        assertTrue(await(() -> server.last("HealthCare/insertMedicalHistory") != null));
        assertEquals("S2", server.last("HealthCare/insertMedicalHistory").field("barcode"));
    }

    /** A check-up for a student whose birth date cannot be read is not sent with the age of the student chosen before. */
    @Test
    public void anUnreadableBirthDateSendsNoStaleAge() {
        server.ok("HealthCare/insertRegular");
        Activity add = chooseStudent(3, 2);
        // The student list is re-stubbed before the class changes, so the next fetch returns one
        // student whose birth date cannot be parsed.
        server.answer("Common/bindstudent", "{\"error\":\"false\",\"userlist\":[" + pupil("Mina", "S3").replace("02/01/2015", "N/A") + "]}");
        ((Spinner) add.findViewById(R.id.spinner_class)).setSelection(2);
        // The wait matches the VI-A request specifically, because the earlier V-A request would
        // already satisfy a plain not-null check.
        assertTrue(await(() -> "VI-A".equals(server.last("Common/bindstudent").field("classname"))));
        settle();
        ((Spinner) add.findViewById(R.id.spinner_student)).setSelection(1);
        settle();
        add.findViewById(R.id.btnSubmit).performClick();
        assertTrue(await(() -> server.last("HealthCare/insertRegular") != null));
        assertEquals("S3", server.last("HealthCare/insertRegular").field("barcode"));
        // An empty age shows the age worked out for the earlier student was not reused.
        assertEquals("", server.last("HealthCare/insertRegular").field("age"));
    }

    /** A scanned barcode that matches no student is reported as not found on both forms. */
    @Test
    public void aScanThatFindsNoStudent() {
        // Every scan lookup answers with no students.
        server.answer("Common/bindstudentmobile/10/0", "{\"error\":false,\"students\":[]}");
        for (String form : new String[]{"HealthcareRegularAdd", "HealthcareHistoryAddActivity"}) {
            Activity add = open("Admin.AdminHealthcare.HealthcareAdd." + form, null);
            // The barcode menu item starts the scanner. receiveResult hands that same intent back
            // with RESULT_OK and the barcode "S7", as a finished scan would.
            org.robolectric.Shadows.shadowOf(add).clickMenuItem(R.id.ic_barcode);
            org.robolectric.Shadows.shadowOf(add).receiveResult(org.robolectric.Shadows.shadowOf(add).getNextStartedActivity(),
                    Activity.RESULT_OK, new android.content.Intent().putExtra("barcoderesult", "S7"));
            // The test waits for both the lookup and the toast. Resetting the toast afterwards
            // keeps the first form's toast from satisfying the check for the second form.
            assertTrue(await(() -> server.requests("Common/bindstudentmobile/10/0").size() > 0
                    && "Not Found".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
            org.robolectric.shadows.ShadowToast.reset();
        }
    }

    /** A BMI typed first, then a height and a decimal weight: the BMI is worked out. */
    @Test
    public void aDecimalWeightGivesTheBmi() {
        Activity add = open("Admin.AdminHealthcare.HealthcareAdd.HealthcareRegularAdd", null);
        android.widget.EditText bmi = shown(add, R.id.edit_bmi);
        bmi.setText("20");
        ((android.widget.EditText) add.findViewById(R.id.edit_height)).setText("170");
        ((android.widget.EditText) add.findViewById(R.id.edit_weight)).setText("65.5");
        // With height 170 cm and weight 65.5 kg, 65.5 / 1.70² = 65.5 / 2.89 ≈ 22.664, so the typed
        // 20 has been replaced by a value starting "22.66".
        assertTrue(bmi.getText().toString().startsWith("22.66"));
    }
}
