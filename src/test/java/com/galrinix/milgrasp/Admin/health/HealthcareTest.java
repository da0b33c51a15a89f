/*
 * Robolectric tests of the healthcare screens, from the dashboard through class, student, staff
 * and infirmary lists to the check-up, history, on-demand and admission forms. They run against
 * the shared test base's stubbed server, whose replies can be overridden per test. Some replies
 * are rewritten copies of stub files on disk, and some are delayed so that they arrive after a
 * screen has built its pages. classList opens a class's health cards, which many tests start from.
 * lateCheckUps and flashed are shared helpers for delayed check-up replies and for finding
 * on-screen messages. Each test checks what a screen shows and which fields it sent.
 */
package com.galrinix.milgrasp.Admin.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.admissions.AdmissionsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HealthcareTest extends AdmissionsTestBase {

    /** The dashboard (sidebar) lists the shifts and blood groups; a shift shows its classes, a class its students. */
    @Test
    public void dashboardShiftThenClassThenStudents() {
        Activity dash = open("Admin.AdminHealthcare.AdminHealthcareDashboardActivity", null);
        View morning = row(dash.findViewById(R.id.recycler_view), 0);
        assertEquals("Morning", text(morning, R.id.tv_section_name));
        // The count view is passed as its own parent to text, because the value sits directly on
        // that view.
        assertEquals("12", text(dash.findViewById(R.id.tv_a_pos), R.id.tv_a_pos));
        assertEquals("B+", text(row(dash.findViewById(R.id.recyclerview_blood), 2), R.id.tv_blood_name));
        morning.performClick();
        Activity shift = next(dash);
        View sixB = row(shift.findViewById(R.id.recycler_view), 1);
        // The class request carries the shift of the clicked dashboard row.
        assertEquals("Morning", server.last("HealthCare/getClassByShift").field("shift"));
        assertEquals("VI-B", text(sixB, R.id.tv_section_name));
        sixB.performClick();
        Activity students = next(shift);
        View asha = row(students.findViewById(R.id.recycler_view), 1);
        // The student request carries the clicked class name.
        assertEquals("VI-B", server.last("HealthCare/getStudentByClass").field("class"));
        assertTrue(text(asha, R.id.tv_name).contains("Asha"));
    }

    /** A blood-group card lists that group's students; a dashboard reply with no shifts shows the no-data view. */
    @Test
    public void aBloodGroupCardListsItsStudentsAndNoShiftsShowNoData() {
        Activity dash = open("Admin.AdminHealthcare.AdminHealthcareDashboardActivity", null);
        row(dash.findViewById(R.id.recyclerview_blood), 2).performClick();
        Activity students = next(dash);
        assertTrue(text(row(students.findViewById(R.id.recycler_view), 1), R.id.tv_name).contains("Asha"));
        // The blood-group card searches with its group as the key and an empty mode.
        assertEquals("B+", server.last("HealthCare/getStudentByFilter").field("searchkey"));
        assertEquals("", server.last("HealthCare/getStudentByFilter").field("mode"));

        // A dashboard reply with an empty section list is served to a second, newly opened
        // dashboard.
        server.answer("HealthCare/getDashboardCount", "{\"error\":\"false\",\"section\":[]}");
        Activity empty = open("Admin.AdminHealthcare.AdminHealthcareDashboardActivity", null);
        // frames keeps checking until both hold: the no-data layout is shown and the list's
        // refresh layout is gone.
        assertTrue(frames(() -> empty.findViewById(R.id.layoutNoData).getVisibility() == View.VISIBLE
                && empty.findViewById(R.id.swipe_refresh_layout).getVisibility() == View.GONE));
    }

    /** A shift's body-type chart counts all nine types: a shift with only the last five shows its chart. */
    @Test
    public void aShiftsBodyTypeChartCountsAllNineTypes() throws Exception {
        // The stub file is read from disk so that only the first four body-type counts are zeroed.
        // The other five counts stay non-zero.
        String shift = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/schools/greenvalley/HealthCare/getClassByShift.json")));
        server.answer("HealthCare/getClassByShift", shift.replace("\"obese_count\":\"3\",\"overweight_count\":\"6\",\"thick_set_count\":\"2\",\"lack_exercise_count\":\"4\"",
                "\"obese_count\":\"0\",\"overweight_count\":\"0\",\"thick_set_count\":\"0\",\"lack_exercise_count\":\"0\""));
        androidx.fragment.app.FragmentActivity dash = (androidx.fragment.app.FragmentActivity) open(
                "Admin.AdminHealthcare.HealthcareDashboardClassActivity", new Intent().putExtra("shift", "Morning"));
        // The code waits until the class-by-shift path has been requested four times, then
        // settles, before looking for the chart fragment.
        assertTrue(await(() -> server.requests("HealthCare/getClassByShift").size() == 4));
        settle();
        androidx.fragment.app.Fragment three = dash.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareDashboardFragmentThree).findFirst().get();
        // The pie chart must stay visible when only the last five of the nine types have counts.
        assertEquals(View.VISIBLE, three.getView().findViewById(R.id.pie_chart).getVisibility());
    }

    private Activity classList() {
        // Opens the health cards for class V-A, with filterkey "empty" and an empty mode.
        return open("Admin.AdminHealthcare.AdminHealthcare", new Intent().putExtra("class", "V-A").putExtra("filterkey", "empty").putExtra("mode", ""));
    }

    /** A student's card opens the regular check-ups (dates newest first) and the medical history. */
    @Test
    public void aStudentsCheckUpsAndHistory() throws Exception {
        // the check-ups come after the screen has drawn its pages, as on a device (the pages register for them then)
        String checkUps = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
                "stubs/schools/greenvalley/HealthCare/getregularcheckupdetails.json")));
        // The reply is held for 1.5 seconds on the server's thread, so it arrives after the
        // check-up screen has set up its pages.
        server.answer("HealthCare/getregularcheckupdetails", r -> {
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, so an interrupted wait does not go unnoticed.
                Thread.currentThread().interrupt();
            }
            return checkUps;
        });
        Activity students = classList();
        View ravi = row(students.findViewById(R.id.recycler_view), 0);
        ravi.findViewById(R.id.lin_regular).performClick();
        Activity regular = next(students);
        assertTrue(frames(() -> regular.findViewById(R.id.tv_pulse_rate) != null));
        assertEquals("S1", server.last("HealthCare/getregularcheckupdetails").field("barcode"));
        // The intent carries the student's two check-up dates. The screen shows the first of them,
        // the newest.
        assertEquals(2, regular.getIntent().getStringArrayListExtra("list").size());
        assertEquals("2026-11-02", text(regular.findViewById(R.id.date), R.id.date));
        assertTrue(frames(() -> "82".equals(text(regular.findViewById(R.id.tv_pulse_rate), R.id.tv_pulse_rate))));
        // The BMI result label comes from the stub's values for this check-up.
        assertEquals("Under Weight", text(regular.findViewById(R.id.tv_bmi_result), R.id.tv_bmi_result));

        // The card view from the student list is reused after the check-up screen has opened.
        ravi.findViewById(R.id.lin_history).performClick();
        Activity history = next(students);
        assertTrue(frames(() -> "Carries an inhaler".equals(text(history.findViewById(R.id.tv_note), R.id.tv_note))));
        // The asthma answer is shown as a checked box from the custom checkbox library.
        assertTrue(((net.igenius.customcheckbox.CustomCheckBox) history.findViewById(R.id.cbAsthmaTrue)).isChecked());
        assertEquals("S1", server.last("HealthCare/getmedicalhistory").field("barcode"));
    }

    /** A student's on-demand visits; a new one needs a title, a refused save stays on the form, a saved one closes it. */
    @Test
    public void onDemandVisitsAndANewOne() {
        Activity students = classList();
        row(students.findViewById(R.id.recycler_view), 0).findViewById(R.id.lin_on_demand).performClick();
        Activity visits = next(students);
        assertEquals("Nosebleed", text(row(visits.findViewById(R.id.recycler_view), 1), R.id.tv_title));
        assertEquals("S1", server.last("HealthCare/getOnDemandDetails").field("barcode"));
        visits.findViewById(R.id.fab).performClick();
        Activity add = next(visits);
        // The add form is prefilled with the student's barcode passed on from the visits list.
        assertEquals("S1", text(add.findViewById(R.id.edit_barcode), R.id.edit_barcode));
        add.findViewById(R.id.btnSubmit).performClick();
        // An empty title stops the submit with "Enter Title" on the title field.
        assertEquals("Enter Title", ((EditText) add.findViewById(R.id.edit_title)).getError().toString());
        ((EditText) add.findViewById(R.id.edit_title)).setText("Stomach ache");
        // A 500 reply makes the save fail. The form must show "failed to add" and stay open.
        server.fail("HealthCare/insertOnDemand", 500);
        add.findViewById(R.id.btnSubmit).performClick();
        assertTrue(await(() -> "failed to add".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("Stomach ache", server.last("HealthCare/insertOnDemand").field("title"));
        assertEquals("S1", server.last("HealthCare/insertOnDemand").field("barcode"));
        // The save sends the signed-in username and its department as well as the title and
        // barcode.
        assertEquals("admin", server.last("HealthCare/insertOnDemand").field("username"));
        assertEquals("Office", server.last("HealthCare/insertOnDemand").field("department"));
        // The same form is submitted again with a successful reply, and it must then finish.
        server.ok("HealthCare/insertOnDemand");
        add.findViewById(R.id.btnSubmit).performClick();
        assertTrue(await(add::isFinishing));
    }

    /** The dashboard's Infirmary menu item lists the OPD patients; a patient's record takes the discharge details. */
    @Test
    public void infirmaryOpdPatients() {
        com.galrinix.milgrasp.Admin.AdminHealthcare.AdminHealthcareDashboardActivity dash =
                (com.galrinix.milgrasp.Admin.AdminHealthcare.AdminHealthcareDashboardActivity) open("Admin.AdminHealthcare.AdminHealthcareDashboardActivity", null);
        // The floating menu's label handler is called directly with index 0, the Infirmary item;
        // null stands in for the label view.
        dash.onRFACItemLabelClick(0, null);
        Activity infirmary = next(dash);
        View asha = row(infirmary.findViewById(R.id.recycler_view), 1);
        assertEquals("Asha Rao", text(asha, R.id.tv_name));
        // Among the infirmary requests, one must ask for OPD patients who have not been
        // discharged.
        assertTrue(server.requests("HealthCare/getInfirmaryDetails").stream()
                .anyMatch(r -> "Opd".equals(r.field("infirmary_type")) && "no".equals(r.field("discharged"))));
        asha.performClick();
        Activity record = next(infirmary);
        // Opening the patient reloads the details with the record id "8" as the search key. The
        // code waits for that request and settles before editing.
        assertTrue(await(() -> server.last("HealthCare/getInfirmaryDetails").field("searchkey").equals("8")));
        settle();
        ((EditText) record.findViewById(R.id.edit_diagnosis)).setText("Sprain, healing");
        server.ok("HealthCare/updateInfirmaryDetails");
        record.findViewById(R.id.btn_update).performClick();
        assertTrue(await(() -> "Updated Successfully".equals(ShadowToast.getTextOfLatestToast())));
        // The update is sent for record id 8 with the edited diagnosis.
        assertEquals("8", server.last("HealthCare/updateInfirmaryDetails").field("id"));
        assertEquals("Sprain, healing", server.last("HealthCare/updateInfirmaryDetails").field("diagnosis"));
    }

    /** A check-up list the server refuses still opens the check-up screen, without a mode: it shows no data. */
    @Test
    public void aRefusedCheckUpListOpensAnEmptyScreen() {
        // The refused reply still arrives late, after the check-up screen has built its pages.
        lateCheckUps("{\"error\":true}");
        Activity students = classList();
        row(students.findViewById(R.id.recycler_view), 0).findViewById(R.id.lin_regular).performClick();
        Activity regular = next(students);
        // isShown is only true once the view and all its parents are visible.
        assertTrue(frames(() -> regular.findViewById(R.id.nodatafoundview).isShown()));
    }

    /** Answers the check-ups after the screen has drawn its pages, as on a device (the pages register for them then). */
    private void lateCheckUps(String json) {
        server.answer("HealthCare/getregularcheckupdetails", r -> {
            try {
                // Waits one second before answering, so the screen's pages exist when the reply
                // comes.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            return json;
        });
    }

    /** Next steps to the newest check-up and no further. */
    @Test
    public void nextStopsAtTheNewestCheckUp() {
        lateCheckUps("{\"error\":true}");
        // The dates come newest first, and the server refuses the check-up details. Only the list
        // of dates drives Next.
        Activity regular = open("Admin.AdminHealthcare.HealthcareView.HealthcareRegularActivity", new Intent().putExtra("student_barcode", "S1")
                .putExtra("mod", "admin").putStringArrayListExtra("list", new java.util.ArrayList<>(java.util.Arrays.asList("2026-11-02", "2026-10-01"))));
        regular.findViewById(R.id.button_next).performClick();
        // Two Next clicks from the newest date must not move past it. The toast "No data
        // available" appears and the date stays the same.
        regular.findViewById(R.id.button_next).performClick();
        assertEquals("No data available", ShadowToast.getTextOfLatestToast());
        assertEquals("2026-11-02", text(regular.findViewById(R.id.date), R.id.date));
    }

    /** A record whose stored prescription lacks a part still opens; after an update its edit icons bring Update back. */
    @Test
    public void anInfirmaryRecordWithAShortPrescriptionIsUpdatedTwice() throws Exception {
        String records = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
                "stubs/schools/greenvalley/HealthCare/getInfirmaryDetails.json")));
        // Replaces the stored prescription with a shorter one bounded by pipes and missing its
        // last part.
        server.answer("HealthCare/getInfirmaryDetails", records.replace("Paracetamol=250 mg=Thrice a day", "|Paracetamol=250 mg|"));
        server.ok("HealthCare/updateInfirmaryDetails");
        Activity record = open("Admin.AdminHealthcare.HealthcareInfirmary.HealthcareInfirmaryDetailsActivity", new Intent().putExtra("id", "8"));
        assertTrue(await(() -> "Asha Rao".equals(text(record.findViewById(R.id.tv_name), R.id.tv_name))));
        // The first update must succeed on the shortened prescription.
        record.findViewById(R.id.btn_update).performClick();
        assertTrue(await(() -> "Updated Successfully".equals(ShadowToast.getTextOfLatestToast())));
        record.findViewById(R.id.img_edit_diet).performClick();
        // After an update, the diet edit icon makes the Update button visible again.
        assertEquals(View.VISIBLE, record.findViewById(R.id.btn_update).getVisibility());
    }

    /** A check-up and a medical history are not sent before a student is chosen. */
    @Test
    public void aCheckUpNeedsAStudent() {
        Activity add = open("Admin.AdminHealthcare.HealthcareAdd.HealthcareRegularAdd", null);
        ((androidx.viewpager.widget.ViewPager) add.findViewById(R.id.viewpager)).setCurrentItem(2);
        assertTrue(frames(() -> add.findViewById(R.id.btnSubmit) != null && add.findViewById(R.id.btnSubmit).isShown()));
        add.findViewById(R.id.btnSubmit).performClick();
        // With no student chosen, the submit only shows "Select Student" and sends no insert.
        assertEquals("Select Student", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("HealthCare/insertRegular").isEmpty());

        Activity history = open("Admin.AdminHealthcare.HealthcareAdd.HealthcareHistoryAddActivity", null);
        ((androidx.viewpager.widget.ViewPager) history.findViewById(R.id.viewpager)).setCurrentItem(4);
        assertTrue(frames(() -> history.findViewById(R.id.edit_od_sphere) != null && history.findViewById(R.id.edit_od_sphere).isShown()));
        history.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Select Student", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("HealthCare/insertMedicalHistory").isEmpty());
    }

    /** Whether a flash message with this text is on the screen. */
    private static boolean flashed(Activity screen, String message) {
        // Looks only at the direct children of the window's decor view for a TextView with exactly
        // this text. frames keeps checking until one appears.
        return frames(() -> {
            android.view.ViewGroup decor = (android.view.ViewGroup) screen.getWindow().getDecorView();
            for (int i = 0; i < decor.getChildCount(); i++)
                if (decor.getChildAt(i) instanceof TextView && message.equals(((TextView) decor.getChildAt(i)).getText().toString())) return true;
            return false;
        });
    }

    /** An OPD admission needs a patient (found by the search: students and staff) and then a doctor and a medical coordinator. */
    @Test
    public void anAdmissionNeedsAPatientThenADoctor() {
        // The search returns a student (type "0") and a staff member (type "1"), who share a first
        // name.
        server.answer("HealthCare/getStaffStudentSearch", "{\"error\":false,\"user\":[{\"firstname\":\"Ravi\",\"lastname\":\"Kumar\",\"barcode\":\"S1\","
                + "\"class\":\"V-A\",\"rollno\":\"12\",\"type\":\"0\"},{\"firstname\":\"Ravi\",\"lastname\":\"Nair\",\"barcode\":\"E31\",\"designation\":\"Driver\",\"type\":\"1\"}]}");
        Activity add = open("Admin.AdminHealthcare.HealthcareInfirmary.HealthcareInfirmaryAddActivity", new Intent().putExtra("mode", "Opd"));
        settle();
        add.findViewById(R.id.btn_add).performClick();
        // Adding before picking anyone shows a message asking for a patient.
        assertTrue(flashed(add, "Please Select Student Or Staff"));
        ((android.widget.SearchView) add.findViewById(R.id.student_search)).setQuery("Ravi", true);
        android.widget.ListView found = add.findViewById(R.id.list);
        // Waits until the result list's adapter holds both matches.
        assertTrue(await(() -> found.getAdapter() != null && found.getAdapter().getCount() == 2));
        assertEquals("Ravi", server.last("HealthCare/getStaffStudentSearch").field("searchkey"));
        // Builds the second result's row from the adapter and clicks it, which picks the staff
        // member.
        found.getAdapter().getView(1, null, found).performClick();
        assertEquals("Ravi Nair", text(add.findViewById(R.id.tv_name), R.id.tv_name));
        add.findViewById(R.id.btn_add).performClick();
        // With a patient chosen but no doctor or coordinator, the add is refused again and no
        // insert request is made.
        assertTrue(flashed(add, "Please Select Doctor Or Medco"));
        assertTrue(server.requests("HealthCare/insertInfirmary").isEmpty());
    }

    /** The health cards' Staff menu lists the staff; a staff member opens their on-demand visits. */
    @Test
    public void theStaffList() {
        Activity students = classList();
        // The Staff item in the options menu opens the staff list.
        shadowOf(students).clickMenuItem(R.id.staff);
        Activity staff = next(students);
        View vikram = row(staff.findViewById(R.id.recycler_view), 1);
        assertTrue(text(vikram, R.id.tv_name).contains("Vikram"));
        vikram.performClick();
        // Clicking a staff member opens their visits, passing the barcode under the
        // student_barcode key.
        assertEquals("E22", next(staff).getIntent().getStringExtra("student_barcode"));
    }

    /** A staff member's age counts only the birthdays already passed. */
    @Test
    public void aStaffMembersAgeBeforeTheirBirthday() {
        // The birthday falls tomorrow, thirty years back, so only 29 birthdays have passed.
        // Period.between gives 29, and the card must show "Age : 29", not 30.
        java.time.LocalDate born = java.time.LocalDate.now().plusDays(1).minusYears(30);
        server.answer("HealthCare/getStaff", "{\"error\":false,\"result\":[{\"barcode\":\"E21\",\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"dateofbirth\":\""
                + born.format(java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy")) + "\"}]}");
        Activity students = classList();
        shadowOf(students).clickMenuItem(R.id.staff);
        View asha = row(next(students).findViewById(R.id.recycler_view), 0);
        assertEquals("Age : " + java.time.Period.between(born, java.time.LocalDate.now()).getYears(), text(asha, R.id.tv_age));
    }

    /** A key typed in the health cards' search is searched for. */
    @Test
    public void theSearchSendsTheKey() {
        Activity students = classList();
        EditText search = students.findViewById(R.id.et_search);
        search.setText("Ravi");
        // Sends the search action as if the keyboard's search key had been pressed.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(await(() -> server.last("HealthCare/getStudent") != null));
        // The key is sent lower-cased: "Ravi" goes out as "ravi".
        assertEquals("ravi", server.last("HealthCare/getStudent").field("searchkey"));
    }

    /** A card without entries count or birth date shows, and its History and Regular screens get its own age (0), not another card's. */
    @Test
    public void aCardWithoutEntriesOrBirthDate() {
        // The first student has no birth date and no entries count. The second has both.
        server.answer("HealthCare/getStudentByClass", "{\"error\":false,\"students\":[{\"firstname\":\"Anu\",\"barcode\":\"S9\"},"
                + "{\"firstname\":\"Ravi\",\"barcode\":\"S1\",\"birthdate\":\"12/04/2015\"}]}");
        Activity students = classList();
        // The second card is bound first, so values from a card with a birth date are already on
        // screen when the first card is read.
        row(students.findViewById(R.id.recycler_view), 1);
        View anu = row(students.findViewById(R.id.recycler_view), 0);
        assertEquals("Regular", text(anu, R.id.tv_regular_title));
        anu.findViewById(R.id.lin_history).performClick();
        // The History screen gets an age of "0" for the card without a birth date.
        assertEquals("0", shadowOf(students).getNextStartedActivity().getStringExtra("age"));
        anu.findViewById(R.id.lin_regular).performClick();
        // A one-slot array holds the intent, because the lambda below can only assign through an
        // effectively final reference.
        Intent[] regular = new Intent[1];
        assertTrue(await(() -> (regular[0] = shadowOf(students).getNextStartedActivity()) != null));
        assertEquals("0", regular[0].getStringExtra("age"));
    }

    /** The staff screen's clear icon reloads the whole staff list. */
    @Test
    public void theStaffSearchCleared() {
        Activity staff = open("Admin.AdminHealthcare.AdminHealthcareStaffActivity", null);
        assertTrue(await(() -> server.requests("HealthCare/getStaff").size() == 1));
        staff.findViewById(R.id.ic_cross).performClick();
        // The clear icon makes a second staff request with an empty search key.
        assertTrue(await(() -> server.requests("HealthCare/getStaff").size() == 2));
        assertEquals("", server.last("HealthCare/getStaff").field("searchkey"));
    }

    /** A barcode scanned on the staff screen is searched for (find 89). */
    @Test
    public void theStaffScreenSearchesAScannedBarcode() {
        Activity staff = open("Admin.AdminHealthcare.AdminHealthcareStaffActivity", null);
        assertTrue(await(() -> server.requests("HealthCare/getStaff").size() == 1));
        staff.findViewById(R.id.ic_barcode).performClick();
        // Sends the scan screen's result back with barcoderesult E22, which must be used as the
        // next search key.
        shadowOf(staff).receiveResult(shadowOf(staff).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("barcoderesult", "E22"));
        assertTrue(await(() -> server.requests("HealthCare/getStaff").size() == 2));
        assertEquals("E22", server.last("HealthCare/getStaff").field("searchkey"));
    }
}
