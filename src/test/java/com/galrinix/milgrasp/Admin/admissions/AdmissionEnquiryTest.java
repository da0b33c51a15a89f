/*
 * Drives the admission enquiry screens against a canned school server. It covers the enquiry list
 * on its My tab, the quick and full add forms, quick edit, status changes and logs, deleting,
 * making an enquiry permanent, and SMS and e-mail to parents. Most tests register replies, call
 * openMine to load two enquiries assigned to the user, then act through a row's buttons, the tab's
 * menu, or the adapter methods the row menu calls. They finish by checking fields of the last
 * request the server received. Forms the row menu would open are built directly with Robolectric
 * from an intent carrying the enquiry as the objc extra. The failure cases check that a screen
 * still behaves when a list or template cannot be loaded.
 */
package com.galrinix.milgrasp.Admin.admissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.AdmissionEnquiryFragmentThree;
import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.MoreInfoStepperView;
import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.EditAdmissionEnquiryActivity;
import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.NewStudentAdapter;
import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.NewStudentData;
import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.NewStudentMakePermanentActivity;
import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.NewStudentsActivity;
import android.widget.Spinner;
import android.widget.CheckBox;
import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.NewStudentGraphActivity;
import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.QuickAddActivity;
import com.galrinix.milgrasp.R;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.SchoolServer;

public class AdmissionEnquiryTest extends AdmissionsTestBase {

    /**
     * The id also forms the barcode, so enquiry("1", ...) yields barcode AE1, which later requests
     * are checked against.
     */
    static String enquiry(String id, String first, String status) {
        return "{\"id\":\"" + id + "\",\"barcode\":\"AE" + id + "\",\"firstname\":\"" + first + "\",\"lastname\":\"Rao\",\"class\":\"V\","
                + "\"status\":\"" + status + "\",\"source\":\"Website\",\"academic_year\":\"2026-27\",\"gender\":\"Female\","
                + "\"f_name\":\"Kiran Rao\",\"f_mobile\":\"9000000011\",\"res_city\":\"Pune\"}";
    }

    /**
     * Runs before each test so every screen sees all permissions granted. The delete-permission
     * test registers a narrower reply over this one.
     */
    @Before
    public void allowed() {
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"1\",\"edit\":\"1\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"1\"}");
    }

    /** Every key the enquiry profile reads, empty unless given. */
    private static final String PROFILE_KEYS = "id,firstname,lastname,fathername,gender,birthdate,hostel,bus,pantry,mothertongue,notes,shiftname,class,source,status,adminssionno,previousboard,preclass,totalmarks,totalgained,percentage,educationnotes,mobile1,whatsapp,enrollmentno,aadhaarno,aadhaarseeding,res_add,res_pin,res_state,res_city,res_phone,res_country,per_add,per_pin,per_state,per_city,phone,email,contactnotes,joiningdate,f_name,f_mobile,f_mobile2,f_birthdate,f_qualification,f_oraganization,f_designation,f_occupation,f_occupationadd,f_annualincome,f_email,m_name,m_mobile,m_mobile2,m_birthdate,m_qualification,m_oraganization,m_designation,m_occupation,m_occupationadd,m_annualincome,m_email,food_habits,heightft,weightft,birthplace,admissiondate,admissionstd,workingdays,presentdays,category,caste,subcaste,religion,leftdate,leftstd,lcdate,lcno,inactivereason,leftreason,bankname,accountno,ifsccode,othernotes,passportpiclink,birthcertlink,aadharcardlink,lclink,reportcardlink,childrensreportlink,docnotes,s_pic,s_sign,s_thumb,f_pic,f_sign,m_pic,m_sign,barcode,user,tempgrno,f_officeno,m_officeno,g_name,g_mobile,g_mobile2,g_email,g_birthdate,g_qualification,g_oraganization,g_officeno,g_designation,g_occupation,g_occupationadd,g_annualincome,g_pic,g_sign,sec_g_name,sec_g_mobile,sec_g_mobile2,sec_g_email,sec_g_birthdate,sec_g_qualification,sec_g_oraganization,sec_g_officeno,sec_g_designation,sec_g_occupation,sec_g_occupationadd,sec_g_annualincome,sec_g_pic,sec_g_sign,bloodgroup,allergies,allergiesdetails,familydrname,familydrno,lefteyepower,righteyepower,fees_category,g_address,g_annualincome_add,featureid,middlename,f_salary,m_salary,fdate,current_school,tags,follower,per_country,f_marital_status,m_marital_status,g_marital_status,sec_g_marital_status,assign_to,channel";

    /**
     * Set by openMine and kept so later steps can reach the screen and the My tab's list.
     */
    private Activity screen;
    private RecyclerView list;

    /** The enquiry screen on its My tab, with two enquiries assigned to me. */
    private void openMine() {
        // The reply's count matches the two enquiries it holds.
        server.answer("MobileCommon/getAssignToMeNewStudent/10/0", "{\"error\":false,\"count\":\"2\",\"assignme_students\":["
                + enquiry("1", "Asha", "Follow up") + "," + enquiry("2", "Ravi", "Visited") + "]}");
        screen = open("Admin.AdminAdmissionEnquiry.NewStudentsActivity", null);
        list = screen.findViewById(R.id.recycler_view);
        // Reading row 0 here makes sure the list holds the enquiries before a test acts on it.
        row(list, 0);
    }

    /**
     * Several tests call the My tab's methods directly, so it is looked up among the activity's
     * fragments, and a missing tab fails the test.
     */
    private AdmissionEnquiryFragmentThree mine() {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments())
            if (f instanceof AdmissionEnquiryFragmentThree) return (AdmissionEnquiryFragmentThree) f;
        throw new AssertionError("no My tab");
    }

    @Test
    public void listsTheEnquiriesAssignedToMe() {
        openMine();
        View asha = row(list, 0), ravi = row(list, 1);
        assertEquals("Asha Rao", text(asha, R.id.tv_name));
        assertEquals("V", text(asha, R.id.tv_class));
        assertEquals("Ravi Rao", text(ravi, R.id.tv_name));
        // The list request names the signed-in user by barcode as the assignee.
        assertEquals("E1", server.last("MobileCommon/getAssignToMeNewStudent/10/0").field("assignto_barcode"));
    }

    @Test
    public void fillsTheYearFilterWithTheServersYears() {
        openMine();
        // The reply is registered after the screen opened, and the load is then run again
        // directly, so the year spinner is filled from it.
        server.answer("NewStudentUsers/get_academicyear", "{\"error\":\"false\",\"result\":[{\"academicyear\":\"2026-27\"}]}");
        ((NewStudentsActivity) screen).academicYearData();
        Spinner year = screen.findViewById(R.id.sp_new_student_academic_year);
        // Two entries: a prompt at position 0 and the single year at position 1.
        assertTrue(await(() -> year.getCount() == 2 && "2026-27".equals(year.getItemAtPosition(1))));
    }

    @Test
    public void quickAddsAnEnquiryOnceTheNameAndClassAreGiven() {
        server.answer("NewStudentUsers/quick_add_newstudent", "{\"error\":false,\"result\":\"Inserted\"}");
        openMine();
        // Position 0 of the floating button's menu is Quick Add.
        mine().onRFACItemLabelClick(0, new RFACLabelItem<Integer>().setLabel("Quick Add"));
        QuickAddActivity form = (QuickAddActivity) next(screen);
        // Submitting with the name empty sets the error on the name field instead of saving.
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Enter the first name", ((EditText) form.findViewById(R.id.edit_first_name)).getError().toString());
        ((EditText) form.findViewById(R.id.edit_first_name)).setText("Meera");
        ((EditText) form.findViewById(R.id.edit_class)).setText("III");
        ((EditText) form.findViewById(R.id.edit_father_mobile)).setText("9000000022");
        form.findViewById(R.id.btnSubmit).performClick();
        // The form finishes once the save reply arrives, so the request is read only after that.
        assertTrue(await(form::isFinishing));
        SchoolServer.Received sent = server.last("NewStudentUsers/quick_add_newstudent");
        assertEquals("Meera", sent.field("quick_newstudent_fname"));
        assertEquals("III", sent.field("quick_newstudent_class"));
        assertEquals("9000000022", sent.field("quick_newstudent_father_mobile"));
        assertEquals("Admission enquiry saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensAnEnquirysProfileInSteps() {
        // The profile reply nests its data under student_details.studentdata and carries error as
        // a string.
        StringBuilder student = new StringBuilder("{\"error\":\"false\",\"student_details\":{\"studentdata\":[{");
        // Each key gets an empty value and a trailing comma, so the closing pairs can follow
        // directly. They repeat three keys with the values the test reads.
        for (String key : PROFILE_KEYS.split(",")) student.append('"').append(key).append("\":\"\",");
        student.append("\"firstname\":\"Asha\",\"id\":\"1\",\"class\":\"V\"}]}}");
        server.answer("Web/StudentView/1", student.toString());
        openMine();
        // the row menu's View item
        ((NewStudentAdapter) list.getAdapter()).admissionEnquiryDetails("1");
        // Waits for the profile screen to be started, since the details are fetched first.
        assertTrue(await(() -> shadowOf(screen).peekNextStartedActivity() != null));
        MoreInfoStepperView profile = (MoreInfoStepperView) next(screen);
        // Checked once the name field exists and shows the reply's first name.
        assertTrue(await(() -> profile.findViewById(R.id.tv_first_name) != null
                && text(profile.getWindow().getDecorView(), R.id.tv_first_name).equals("Asha")));
        profile.findViewById(R.id.button_next).performClick();
        // Next moves the stepper's pager from page 0 to page 1.
        assertEquals(1, ((ViewPager) profile.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void showsTheEnquiryStatistics() {
        // Two statuses with counts 4 and 3, under the key staus_count.
        server.answer("NewStudentUsers/get_newstudent_count", "{\"error\":\"false\",\"status_with_count\":["
                + "{\"status\":\"Follow up\",\"staus_count\":\"4\",\"bg_color_hex_code\":\"#FF9800\",\"font_color_hex_code\":\"#FFFFFF\"},"
                + "{\"status\":\"Visited\",\"staus_count\":\"3\",\"bg_color_hex_code\":\"#4CAF50\",\"font_color_hex_code\":\"#FFFFFF\"}]}");
        openMine();
        mine().onOptionsItemSelected(new RoboMenuItem(R.id.statistics));
        NewStudentGraphActivity graph = (NewStudentGraphActivity) next(screen);
        // The total is the sum of the status counts: 4 + 3 = 7.
        assertTrue(await(() -> text(graph.getWindow().getDecorView(), R.id.tv_total).equals("Total enquiries: 7")));
    }

    /**
     * A plain success reply shared by the save tests.
     */
    private static final String OK = "{\"error\":false,\"result\":\"Done\"}";

    /**
     * Returns the newest dialog once it is showing, and fails the test if none appears.
     */
    private static Dialog dialog() {
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void addsAnEnquiryInFull() {
        server.answer("NewStudentUsers/add_newstudent", OK);
        openMine();
        // Position 1 of the floating menu opens the full form.
        mine().onRFACItemLabelClick(1, new RFACLabelItem<Integer>().setLabel("Add"));
        Activity form = next(screen);
        ((EditText) form.findViewById(R.id.edit_first_name)).setText("Meera");
        ((EditText) form.findViewById(R.id.edit_class)).setText("III");
        ((EditText) form.findViewById(R.id.edit_mother_name)).setText("Lata Rao");
        form.findViewById(R.id.btnSubmit).performClick();
        assertTrue(await(form::isFinishing));
        SchoolServer.Received sent = server.last("NewStudentUsers/add_newstudent");
        // The full form sends the quick-add field names plus the mother's name.
        assertEquals("Meera", sent.field("quick_newstudent_fname"));
        assertEquals("Lata Rao", sent.field("quick_newstudent_mother_name"));
    }

    @Test
    public void quickEditsAnEnquiry() {
        server.answer("NewStudentUsers/update_newstudent", OK);
        // The enquiry the row menu would pass. Only barcode, first name and class are set.
        NewStudentData asha = new NewStudentData();
        asha.setBarcode("AE1");
        asha.setFirstname("Asha");
        asha.setClass_("V");
        // as the row menu's Quick Edit item opens it
        Intent intent = new Intent(context, EditAdmissionEnquiryActivity.class).putExtra("position", 0).putExtra("objc", asha);
        Activity form = Robolectric.buildActivity(EditAdmissionEnquiryActivity.class, intent).setup().get();
        // The form opens filled from the passed enquiry.
        assertEquals("Asha", ((EditText) form.findViewById(R.id.edit_first_name)).getText().toString());
        ((EditText) form.findViewById(R.id.edit_class)).setText("VI");
        form.findViewById(R.id.btnSubmit).performClick();
        assertTrue(await(form::isFinishing));
        SchoolServer.Received sent = server.last("NewStudentUsers/update_newstudent");
        // The update identifies the enquiry by its barcode.
        assertEquals("AE1", sent.field("quick_newstudent_barcode"));
        assertEquals("VI", sent.field("quick_newstudent_class"));
    }

    @Test
    public void changesAnEnquirysStatus() {
        // The two statuses the dialog lists, in this order.
        server.answer("NewStudent/get_inquiry_status", "{\"error\":false,\"result\":[{\"name\":\"Follow up\"},{\"name\":\"Visited\"}]}");
        server.answer("NewStudent/change_inquiry_status", OK);
        openMine();
        row(list, 0).findViewById(R.id.img_status).performClick();
        AlertDialog choose = (AlertDialog) dialog();
        ListView statuses = choose.getListView();
        // Picking position 1 chooses the second status, and the positive button then sends it.
        statuses.performItemClick(statuses.getChildAt(1), 1, 1);
        choose.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.last("NewStudent/change_inquiry_status") != null));
        assertEquals("Visited", server.last("NewStudent/change_inquiry_status").field("status"));
        assertEquals("AE1", server.last("NewStudent/change_inquiry_status").field("barcode"));
    }

    @Test
    public void showsAnEnquirysStatusLog() {
        // Two log entries, so row 1 of the dialog is the second one.
        server.answer("NewStudent/get_ai_logs", "{\"error\":false,\"result\":[" + log("Follow up") + "," + log("Visited") + "]}");
        openMine();
        // the row menu's Status Log item
        ((NewStudentAdapter) list.getAdapter()).showStatusLogDialog("AE1", "Asha", "Rao", "Website", "V", "2026-27", "");
        Dialog logs = dialog();
        RecyclerView entries = logs.findViewById(R.id.recycler_view_status_log);
        assertEquals("Visited", text(row(entries, 1), R.id.tv_status));
        assertEquals("AE1", server.last("NewStudent/get_ai_logs").field("barcode"));
    }

    /**
     * One entry in the shape the status log reads, varying only its status.
     */
    private static String log(String status) {
        return "{\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"class\":\"V\",\"academic_year\":\"2026-27\",\"source\":\"Website\","
                + "\"change_status_note\":\"Called\",\"status\":\"" + status + "\",\"datetime\":\"2026-06-01\",\"username\":\"admin\",\"purpuse\":\"Status\"}";
    }

    @Test
    public void deletesAnEnquiry() {
        server.answer("NewStudentUsers/deleteNewtudent", "{\"error\":false}");
        openMine();
        // the row menu's Delete item, once confirmed
        ((NewStudentAdapter) list.getAdapter()).deleteStudent(0, "1");
        // The row leaves the list once the delete reply arrives, taking the count from 2 to 1.
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1));
        // The delete sends the enquiry's id, not its barcode.
        assertEquals("1", server.last("NewStudentUsers/deleteNewtudent").field("id"));
    }

    @Test
    public void makesAnEnquiryPermanentInTheDivisionChosen() {
        // The replies fill the form's division, year and house lists and answer the submit.
        server.answer("Common/getdivisions", "{\"error\":\"false\",\"result\":[{\"class\":\"V-A\"},{\"class\":\"V-B\"}]}");
        server.answer("NewStudentUsers/make_permanent_newstudent", "{\"error\":false,\"result\":\"Updated\"}");
        server.answer("NewStudentUsers/get_academicyear", "{\"error\":\"false\",\"result\":[{\"academicyear\":\"2026-27\"}]}");
        server.answer("SMSCustom/getStudentHouse", "{\"error\":\"false\",\"counts\":[{\"groupname\":\"Red\"}]}");
        NewStudentData asha = new NewStudentData();
        asha.setBarcode("AE1");
        asha.setFirstname("Asha");
        asha.setLastname("Rao");
        asha.setClass_("V");
        asha.setFoodHabits("Veg.");
        asha.setAcademicYear("2026-27");
        // as the row menu's Make Permanent item opens it
        Intent intent = new Intent(context, NewStudentMakePermanentActivity.class).putExtra("position", 0).putExtra("objc", asha);
        Activity form = Robolectric.buildActivity(NewStudentMakePermanentActivity.class, intent).setup().get();
        Spinner division = form.findViewById(R.id.spinner_class);
        Spinner year = form.findViewById(R.id.spinner_academic_year), house = form.findViewById(R.id.spinner_house);
        // Each spinner holds a prompt plus its entries: two divisions give 3, one year 2, and one
        // house 2.
        assertTrue(await(() -> division.getCount() == 3 && year.getCount() == 2 && house.getCount() == 2));
        form.findViewById(R.id.btn_add).performClick();
        // With the division still on its prompt, the form shows this toast instead of sending.
        assertEquals("Please Select Division", ShadowToast.getTextOfLatestToast());
        // Position 2 is the second division, after the prompt and the first division.
        division.setSelection(2);
        form.findViewById(R.id.btn_add).performClick();
        assertTrue(await(form::isFinishing));
        SchoolServer.Received sent = server.last("NewStudentUsers/make_permanent_newstudent");
        assertEquals("V-B", sent.field("newstudent_class"));
        assertEquals("AE1", sent.field("newstudent_barcode"));
    }

    /** A food habit and a year that match no entry leave those spinners on their prompts; the form is still sent. */
    @Test
    public void makesPermanentAnEnquiryWhoseFoodHabitAndYearMatchNoEntry() {
        server.answer("Common/getdivisions", "{\"error\":\"false\",\"result\":[{\"class\":\"V-A\"},{\"class\":\"V-B\"}]}");
        server.answer("NewStudentUsers/make_permanent_newstudent", "{\"error\":false,\"result\":\"Updated\"}");
        server.answer("NewStudentUsers/get_academicyear", "{\"error\":\"false\",\"result\":[{\"academicyear\":\"2026-27\"},{\"academicyear\":\"2027-28\"}]}");
        server.answer("SMSCustom/getStudentHouse", "{\"error\":\"false\",\"counts\":[{\"groupname\":\"Red\"}]}");
        NewStudentData asha = new NewStudentData();
        asha.setBarcode("AE1");
        asha.setFirstname("Asha");
        asha.setClass_("V");
        asha.setLastname("Rao");
        asha.setFoodHabits("Vegan");
        asha.setAcademicYear("2031-32");
        Intent intent = new Intent(context, NewStudentMakePermanentActivity.class).putExtra("position", 0).putExtra("objc", asha);
        Activity form = Robolectric.buildActivity(NewStudentMakePermanentActivity.class, intent).setup().get();
        Spinner division = form.findViewById(R.id.spinner_class), year = form.findViewById(R.id.spinner_academic_year);
        // The year count of 3 is the prompt plus two years, neither of which matches the enquiry's
        // year.
        assertTrue(await(() -> division.getCount() == 3 && year.getCount() == 3));
        // Settles so the form's attempts to select the enquiry's food habit and year have run
        // before the positions are read.
        settle();
        assertEquals(0, year.getSelectedItemPosition());
        assertEquals(0, ((Spinner) form.findViewById(R.id.spinner_food_habit)).getSelectedItemPosition());
        // Position 1 is the first division, right after the prompt.
        division.setSelection(1);
        form.findViewById(R.id.btn_add).performClick();
        assertTrue(await(form::isFinishing));
        SchoolServer.Received sent = server.last("NewStudentUsers/make_permanent_newstudent");
        assertEquals("V-A", sent.field("newstudent_class"));
        // A year left on its prompt is sent as an empty string.
        assertEquals("", sent.field("newstudent_for_academic_year"));
    }

    @Test
    public void smsesAnEnquirysFather() {
        // A single SMS profile with id 4.
        server.answer("NewStudent/get_sms_setting_admission_inquiry", "{\"error\":\"false\",\"result\":[{\"smsprofilename\":\"Office\",\"id\":\"4\"}]}");
        // Only the father's mobile is filled in, so the father's box is the one the test waits to
        // be enabled.
        server.answer("NewStudent/get_all_mobile_admission_inquiry", "{\"error\":\"false\",\"result\":[{\"mobile1\":\"\",\"f_mobile\":\"9000000011\","
                + "\"m_mobile\":\"\",\"g_mobile\":\"\",\"sec_g_mobile\":\"\",\"firstname\":\"Asha\",\"f_name\":\"Kiran Rao\",\"m_name\":\"\","
                + "\"g_name\":\"\",\"sec_g_name\":\"\"}]}");
        server.answer("Common/sendcustommsgnewstudent", "{\"error\":false}");
        openMine();
        row(list, 0).findViewById(R.id.img_sms).performClick();
        Activity sms = next(screen);
        Spinner profile = sms.findViewById(R.id.spinner_email_profile);
        // A count of 2 is the prompt plus the single profile.
        assertTrue(await(() -> profile.getCount() == 2 && ((CheckBox) sms.findViewById(R.id.cbFather)).isEnabled()));
        ((EditText) sms.findViewById(R.id.edit_body)).setText("Please visit on Monday");
        profile.setSelection(1);
        ((CheckBox) sms.findViewById(R.id.cbFather)).setChecked(true);
        sms.findViewById(R.id.btnMilgraspSms).performClick();
        assertTrue(await(sms::isFinishing));
        SchoolServer.Received sent = server.last("Common/sendcustommsgnewstudent");
        assertEquals("Please visit on Monday", sent.field("newstudentmessage"));
        // The profile is sent by its id, not its name.
        assertEquals("4", sent.field("smsprofilename"));
        // A checked parent box is sent as "on".
        assertEquals("on", sent.field("parentfather"));
    }

    @Test
    public void mailsAnEnquirysFather() {
        // A single e-mail profile with id 3.
        server.answer("NewStudent/get_email_setting_admission_inquiry", "{\"error\":\"false\",\"result\":[{\"id\":\"3\",\"setfromemail\":\"office@example.org\",\"setfromname\":\"Office\"}]}");
        server.answer("NewStudent/get_all_email_admission_inquiry", "{\"error\":\"false\",\"result\":[{\"email\":\"\",\"f_email\":\"kiran@example.org\","
                + "\"m_email\":\"\",\"g_email\":\"\",\"sec_g_email\":\"\",\"firstname\":\"Asha\",\"f_name\":\"Kiran Rao\",\"m_name\":\"\","
                + "\"g_name\":\"\",\"sec_g_name\":\"\"}]}");
        server.answer("EmailCustom/sendmailtonewstudent", "{\"error\":false}");
        openMine();
        row(list, 0).findViewById(R.id.img_email).performClick();
        Activity mail = next(screen);
        Spinner profile = mail.findViewById(R.id.spinner_email_profile);
        // As with SMS: the prompt plus one profile, and the father's box enabled once the
        // addresses load.
        assertTrue(await(() -> profile.getCount() == 2 && ((CheckBox) mail.findViewById(R.id.cbFather)).isEnabled()));
        ((EditText) mail.findViewById(R.id.edit_subject)).setText("Admission test");
        ((EditText) mail.findViewById(R.id.edit_body)).setText("The test is on Monday");
        profile.setSelection(1);
        ((CheckBox) mail.findViewById(R.id.cbFather)).setChecked(true);
        mail.findViewById(R.id.btnMilgraspEmail).performClick();
        assertTrue(await(mail::isFinishing));
        SchoolServer.Received sent = server.last("EmailCustom/sendmailtonewstudent");
        assertEquals("Admission test", sent.field("subject"));
        // The father's box is sent as admfather.
        assertEquals("on", sent.field("admfather"));
    }

    /** Every key a filtered enquiry is read with (My tab's filter), empty unless given. */
    private static final String FILTERED_KEYS = "id,res_add,res_country,res_pin,res_state,res_city,res_phone,per_add,per_country,per_pin,per_state,per_city,barcode,firstname,lastname,tempgrno,class,gender,s_pic,aadhaarno,hostel,lcno,academic_year,status,previousboard,source,mobile1,bg_color_hex_code,font_color_hex_code,joiningdate,food_habits,channel,f_name,f_mobile,f_mobile2,f_email,f_designation,m_name,m_mobile,m_mobile2,m_email,m_designation,g_name,g_mobile,g_email,assign_to,user,added_date,appointmentdate,appointmenttime,current_school,mothertongue,counsellor_first_name,counsellor_lastname,counsellor_pic,middlename,birthdate,f_birthdate,f_occupationadd,f_occupation,f_qualification,f_marital_status,m_birthdate,m_occupationadd,m_occupation,m_qualification,m_marital_status,g_birthdate,g_occupationadd,g_occupation,g_qualification,g_marital_status,sec_g_name,sec_g_mobile,sec_g_email,sec_g_birthdate,sec_g_occupationadd,sec_g_occupation,sec_g_qualification,sec_g_marital_status,email,bus,pantry,f_pic,m_pic,g_pic,sec_g_pic";

    /** A filtered enquiry's call list offers the mother's second mobile, not the student's (find 60). */
    @Test
    public void aFilteredEnquiryCallsTheMothersSecondMobile() {
        // The filter reply carries error as a string and lists its enquiries under result.
        StringBuilder found = new StringBuilder("{\"error\":\"false\",\"result\":[{");
        // Same scheme as the profile: every key empty, then the given pairs repeat a few keys with
        // values.
        for (String key : FILTERED_KEYS.split(",")) found.append('"').append(key).append("\":\"\",");
        // Both the student's mobile and the mother's second mobile are given, so the call list
        // shows which one is offered.
        found.append("\"firstname\":\"Asha\",\"mobile1\":\"9000000099\",\"m_name\":\"Sita Rao\",\"m_mobile2\":\"9000000044\"}]}");
        server.answer("NewStudent/filter_newstudent", found.toString());
        openMine();
        // Opens the filter dialog, and confirming it unchanged sends the filter request.
        mine().onOptionsItemSelected(new RoboMenuItem(R.id.filter));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1));
        row(list, 0).findViewById(R.id.img_call).performClick();
        ListView people = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The call list's last entry ends with the mother's second mobile in brackets.
        assertTrue(people.getAdapter().getItem(people.getCount() - 1).toString().endsWith("(9000000044)"));
    }

    /** A search with no match, then the no-data view's reload: the search box is back. */
    @Test
    public void bringsTheSearchBackAfterASearchWithNoMatch() {
        // The reply depends on the request's searchkey: "zzz" returns no enquiries and any other
        // key returns one.
        server.answer("MobileCommon/getAssignToMeNewStudent/10/0", r -> !"zzz".equals(r.field("searchkey"))
                ? "{\"error\":false,\"count\":\"1\",\"assignme_students\":[" + enquiry("1", "Asha", "Follow up") + "]}"
                : "{\"error\":false,\"count\":\"0\",\"assignme_students\":[]}");
        screen = open("Admin.AdminAdmissionEnquiry.NewStudentsActivity", null);
        // Waits for the first load before searching.
        row(screen.findViewById(R.id.recycler_view), 0);
        View tab = mine().getView();
        EditText search = tab.findViewById(R.id.et_search);
        search.setText("zzz");
        // Starts the search through the keyboard's search action, as the IME would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(await(() -> tab.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
        // The list can only come back if the reload's request no longer carries "zzz".
        tab.findViewById(R.id.btnreload).performClick();
        assertTrue(await(() -> tab.findViewById(R.id.recycler_view).getVisibility() == View.VISIBLE));
        // The search card is shown again along with the list.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.card_search).getVisibility());
    }

    /**
     * Starts the make-permanent form the way the row menu would, with the enquiry as the objc
     * extra at position 0.
     */
    private Activity makePermanentForm(NewStudentData enquiry) {
        Intent intent = new Intent(context, NewStudentMakePermanentActivity.class).putExtra("position", 0).putExtra("objc", enquiry);
        return Robolectric.buildActivity(NewStudentMakePermanentActivity.class, intent).setup().get();
    }

    /**
     * A minimal enquiry: barcode AE1, names and class.
     */
    private static NewStudentData asha() {
        NewStudentData asha = new NewStudentData();
        asha.setBarcode("AE1");
        asha.setFirstname("Asha");
        asha.setLastname("Rao");
        asha.setClass_("V");
        return asha;
    }

    @Test
    public void makePermanentShowsTheMothersBirthDate() {
        NewStudentData asha = asha();
        // The qualification is set as well, but only the birth date is checked.
        asha.setMBirthdate("1984-03-12");
        asha.setMQualification("B.Sc");
        Activity form = makePermanentForm(asha);
        assertEquals("1984-03-12", ((EditText) form.findViewById(R.id.edit_mother_dob)).getText().toString());
    }

    /** The year and house lists could not be had: the form is still sent, without them. */
    @Test
    public void makesPermanentWhenTheYearAndHouseListsFailedToLoad() {
        // Only the divisions and the submit are answered, so the year and house requests get no
        // reply.
        server.answer("Common/getdivisions", "{\"error\":\"false\",\"result\":[{\"class\":\"V-A\"}]}");
        server.answer("NewStudentUsers/make_permanent_newstudent", "{\"error\":false,\"result\":\"Updated\"}");
        Activity form = makePermanentForm(asha());
        Spinner division = form.findViewById(R.id.spinner_class);
        // One division plus the prompt gives 2.
        assertTrue(await(() -> division.getCount() == 2));
        // Settles so the unanswered year and house loads have ended before the submit.
        settle();
        division.setSelection(1);
        form.findViewById(R.id.btn_add).performClick();
        assertTrue(await(form::isFinishing));
        SchoolServer.Received sent = server.last("NewStudentUsers/make_permanent_newstudent");
        // The year goes out empty while the division is sent as chosen.
        assertEquals("", sent.field("newstudent_for_academic_year"));
        assertEquals("V-A", sent.field("newstudent_class"));
    }

    /** The e-mail profiles could not be had: sending asks for a profile and sends nothing. */
    @Test
    public void mailAsksForAProfileWhenTheProfilesFailedToLoad() {
        // Opens the send screen directly in e-mail mode, with no profile reply registered.
        Activity mail = open("Admin.AdminAdmissionEnquiry.NewStudentSendEmailActivity",
                new Intent().putExtra("mode", "email").putExtra("barcode", "AE1"));
        settle();
        ((EditText) mail.findViewById(R.id.edit_subject)).setText("Admission test");
        ((EditText) mail.findViewById(R.id.edit_body)).setText("The test is on Monday");
        mail.findViewById(R.id.btnMilgraspEmail).performClick();
        settle();
        // The screen stays open and no mail request is made.
        assertFalse(mail.isFinishing());
        assertNull(server.last("EmailCustom/sendmailtonewstudent"));
    }

    /** The SMS templates fail to load: the loading dialog closes, so the screen can be used. */
    @Test
    public void smsScreenIsUsableWhenTheTemplatesFailToLoad() {
        // The template request is answered with HTTP status 500.
        server.fail("NewStudent/getdraftsms_admission_inquiry", 500);
        Activity sms = open("Admin.AdminAdmissionEnquiry.NewStudentSendEmailActivity",
                new Intent().putExtra("mode", "sms").putExtra("barcode", "AE1"));
        // The progress dialog is read through the activity's field, so the same dialog can be
        // watched.
        ProgressDialog loading = ReflectionHelpers.getField(sms, "progressDialog");
        // Both must hold: the failed request was made, and the dialog is no longer showing.
        assertTrue(await(() -> server.last("NewStudent/getdraftsms_admission_inquiry") != null && !loading.isShowing()));
    }

    /** A user who may delete but not edit picks Delete from a row's menu: the delete is offered. */
    @Test
    public void offersDeleteToAUserWhoMayDeleteButNotEdit() {
        // Replaces the @Before reply with edit denied and delete allowed.
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"1\",\"edit\":\"0\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"1\"}");
        openMine();
        // Waits until the tab has read the delete permission.
        assertTrue(await(() -> "1".equals(mine().permissiondelete)));
        // Refreshing after the permission arrived lets the adapter pick it up, as the next wait
        // checks on the adapter's own field.
        mine().onRefresh();
        assertTrue(await(() -> list.getAdapter() != null && "1".equals(ReflectionHelpers.getField(list.getAdapter(), "permissiondelete"))));
        // The row menu opens as a popup window, not a dialog, so ShadowDialog cannot reach it.
        row(list, 0).findViewById(R.id.ic_menu).performClick();
        settle();
        // WindowManagerGlobal is a framework class reached by reflection. Its mViews list holds
        // the root view of each attached window, and the last one is the popup.
        Object windowManager = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(getClass().getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        java.util.List<View> windows = ReflectionHelpers.getField(windowManager, "mViews");
        ListView items = findList(windows.get(windows.size() - 1));
        // Delete is the popup's last item.
        int delete = items.getCount() - 1;
        items.performItemClick(items.getChildAt(delete), delete, delete);
        Dialog sure = dialog();
        // The confirmation names the enquiry by first and last name.
        assertEquals("Are you sure, You want to delete Asha Rao", ((android.widget.TextView) sure.findViewById(android.R.id.message)).getText().toString());
    }
}
