/*
 * Robolectric tests for admitting an outpatient in the infirmary: each test first gives the stub
 * server its replies for the staff list, the patient search and the admission endpoint, then opens
 * the add screen. The first test reaches it through the healthcare dashboard, the infirmary list
 * and its FAB, and the second opens it directly with mode "Opd". A search for "Ravi" fills the
 * result list and a patient is chosen. chooseStaffAndSign then picks a doctor and a medco and
 * calls sign three times. Pressing add posts the admission, and its recorded fields and file parts
 * are checked.
 */
package com.galrinix.milgrasp.Admin.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminHealthcare.AdminHealthcareDashboardActivity;
import com.galrinix.milgrasp.Admin.admissions.AdmissionsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The infirmary's OPD tab admits a patient found by the search, with a doctor, a medco and the three drawn signatures. */
@Config(shadows = FileImageViewShadow.class)
public class InfirmaryAdmissionTest extends AdmissionsTestBase {

    /**
     * Endpoint of the admission post: stubbed with server.ok before the screen opens and read back
     * with server.last after the add.
     */
    private static final String ADMIT = "HealthCare/insertInfirmary";

    /** Opens a signature box, draws a stroke on its pad and adds it. */
    private static void sign(Activity add, int layout) {
        // The click opens the signature dialog; idling the main looper lets it show before it is
        // searched for.
        add.findViewById(layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog box = null;
        // Dialogs shown by earlier sign calls stay in getShownDialogs, so only one still showing
        // is taken; with several, the last one wins.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && d.isShowing()) box = (AlertDialog) d;
        View pad = box.findViewById(R.id.signature_pad);
        // The stroke below needs a laid-out pad; the message reports the size if it has none.
        assertTrue("pad " + pad.getWidth() + "x" + pad.getHeight(), pad.getWidth() > 0);
        // One stroke sharing down time t: down at (10,10), a move to (60,40) at t+20, and up at
        // (120,80) at t+40.
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 120, 80, 0));
        // The positive button adds the signature; the idle that follows runs the save, which goes
        // inline because of the executor override in chooseStaffAndSign.
        box.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPatientIsAdmittedWithTheThreeSignatures() {
        // Two staff: Dr. Iyer with designation Doctor and Mary with designation Nurse.
        server.answer("HealthCare/getInfirmaryStaff", "{\"error\":false,\"result\":[{\"name\":\"Dr. Iyer\",\"designation\":\"Doctor\"},"
                + "{\"name\":\"Mary\",\"designation\":\"Nurse\"}]}");
        // Two hits for "Ravi": student Ravi Kumar (type 0, barcode S1) and driver Ravi Nair (type
        // 1, barcode E31).
        server.answer("HealthCare/getStaffStudentSearch", "{\"error\":false,\"user\":[{\"firstname\":\"Ravi\",\"lastname\":\"Kumar\",\"barcode\":\"S1\","
                + "\"class\":\"V-A\",\"rollno\":\"12\",\"type\":\"0\"},{\"firstname\":\"Ravi\",\"lastname\":\"Nair\",\"barcode\":\"E31\",\"designation\":\"Driver\",\"type\":\"1\"}]}");
        server.ok(ADMIT);
        AdminHealthcareDashboardActivity dash = (AdminHealthcareDashboardActivity) open("Admin.AdminHealthcare.AdminHealthcareDashboardActivity", null);
        // The first menu label opens the infirmary list, which next(dash) returns.
        dash.onRFACItemLabelClick(0, null);
        Activity infirmary = next(dash);
        settle();
        infirmary.findViewById(R.id.fab).performClick();
        Activity add = next(infirmary);
        settle();

        ((SearchView) add.findViewById(R.id.student_search)).setQuery("Ravi", true);
        ListView found = add.findViewById(R.id.list);
        // The search reply comes back asynchronously, so the test waits for both hits before using
        // the list.
        assertTrue(await(() -> found.getAdapter() != null && found.getAdapter().getCount() == 2));
        // Row 0 is Ravi Kumar, so the admission must carry barcode S1.
        found.getAdapter().getView(0, null, found).performClick();
        chooseStaffAndSign(add);
        // Each drawn signature leaves a non-empty JPEG in the files directory, named after its
        // signature.
        for (String signature : new String[] {"healthcare_patient", "healthcare_medco", "healthcare_doctor"})
            assertTrue(signature, new java.io.File(add.getFilesDir(), signature + ".jpg").length() > 0);

        add.findViewById(R.id.btn_add).performClick();
        assertTrue(await(() -> "Added Successfully".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("S1", server.last(ADMIT).field("barcode"));
        assertEquals("Dr. Iyer", server.last(ADMIT).field("doctor_name"));
        // The three multipart files use the form names <signature>_signature and carry the JPEG
        // names checked above.
        assertEquals("healthcare_patient.jpg", server.last(ADMIT).files.get("healthcare_patient_signature"));
        assertEquals("healthcare_medco.jpg", server.last(ADMIT).files.get("healthcare_medco_signature"));
        assertEquals("healthcare_doctor.jpg", server.last(ADMIT).files.get("healthcare_doctor_signature"));
    }

    /** Picks the listed doctor and medco and draws the three signatures. */
    private void chooseStaffAndSign(Activity add) {
        Spinner doctor = add.findViewById(R.id.sp_doctor), medco = add.findViewById(R.id.sp_medco);
        // The staff reply fills the spinner asynchronously; selecting before its two entries
        // arrive would have nothing to choose.
        assertTrue(await(() -> doctor.getAdapter() != null && doctor.getAdapter().getCount() == 2));
        // Index 1 of the doctor spinner is the entry that later posts as doctor_name "Dr. Iyer".
        doctor.setSelection(1);
        medco.setSelection(1);
        // the signatures are saved by AsyncTasks: run them at once, not behind another test's task on the shared serial executor
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        sign(add, R.id.layoutPatientSignature);
        sign(add, R.id.layoutMedcoSignature);
        sign(add, R.id.layoutDoctorSignature);
    }

    /** A search that finds one patient shows and chooses them at once: the admission carries their barcode and name. */
    @Test
    public void aSingleFoundPatientIsAdmittedWithTheirName() {
        server.answer("HealthCare/getInfirmaryStaff", "{\"error\":false,\"result\":[{\"name\":\"Dr. Iyer\",\"designation\":\"Doctor\"},"
                + "{\"name\":\"Mary\",\"designation\":\"Nurse\"}]}");
        server.answer("HealthCare/getStaffStudentSearch", "{\"error\":false,\"user\":[{\"firstname\":\"Ravi\",\"lastname\":\"Kumar\",\"barcode\":\"S1\","
                + "\"class\":\"V-A\",\"rollno\":\"12\",\"type\":\"0\"}]}");
        server.ok(ADMIT);
        // Opens the add screen directly, skipping the dashboard path of the first test.
        Activity add = open("Admin.AdminHealthcare.HealthcareInfirmary.HealthcareInfirmaryAddActivity", new android.content.Intent().putExtra("mode", "Opd"));
        settle();
        ((SearchView) add.findViewById(R.id.student_search)).setQuery("Ravi", true);
        ListView found = add.findViewById(R.id.list);
        assertTrue(await(() -> found.getAdapter() != null && found.getAdapter().getCount() == 1));
        // The row is only built, never clicked: with a single hit the screen chooses the patient
        // itself.
        found.getAdapter().getView(0, null, found);
        chooseStaffAndSign(add);
        add.findViewById(R.id.btn_add).performClick();
        assertTrue(await(() -> "Added Successfully".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("S1", server.last(ADMIT).field("barcode"));
        // The posted name is first and last name joined by a space.
        assertEquals("Ravi Kumar", server.last(ADMIT).field("name"));
    }
}
