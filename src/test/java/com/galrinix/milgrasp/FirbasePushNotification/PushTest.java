/*
 * Drives the app's push receiver under Robolectric. Each test primes the school server's answer
 * for a detail endpoint, builds a push payload and hands it straight to
 * MyFirebaseMessagingService.onMessageReceived. It then reads the notification the service posted,
 * builds the activity its content intent names, and checks both the screen and the request that
 * screen sent. push and tapNotification form the shared path, and tapNotification expects exactly
 * one posted notification, so each such test pushes once before tapping. Pushes that post no
 * notification (academic year, forced logout) are followed through the activity the application
 * was asked to start.
 */
package com.galrinix.milgrasp.FirbasePushNotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminGoogleForms.GoogleFormActivity;
import com.galrinix.milgrasp.Common.LostActivityView;
import com.galrinix.milgrasp.LoginSignup.LoginActivity;
import com.galrinix.milgrasp.NotificationDetailed.PushCalendarDetailed;
import com.galrinix.milgrasp.NotificationDetailed.PushEventDetailed;
import com.galrinix.milgrasp.NotificationDetailed.PushEventDetailedAdmin;
import com.galrinix.milgrasp.NotificationDetailed.PushGoogleFormDetailed;
import com.galrinix.milgrasp.NotificationDetailed.PushHomeworkDetailed;
import com.galrinix.milgrasp.NotificationDetailed.PushNotesDetailed;
import com.galrinix.milgrasp.NotificationDetailed.StudentLectureAttendanceNotification;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.Student.StudentTestBase;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** Pushes handed to the app's own receiver service, as the push service would. */
public class PushTest extends StudentTestBase {

    /**
     * Arguments are read in pairs, with index i as a key and i + 1 as its value, so push("title",
     * "Notice") adds one data entry; an odd count throws ArrayIndexOutOfBoundsException on the
     * last key.
     */
    private void push(String... keyValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("school@push");
        for (int i = 0; i < keyValues.length; i += 2) message.addData(keyValues[i], keyValues[i + 1]);
        // setupService creates the service and runs its onCreate; onMessageReceived is then called
        // directly on the test thread.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message.build());
    }

    /** Taps the one notification posted; returns the screen it opens, set up. */
    private Activity tapNotification(String title) {
        // The shadow keeps every notification posted during this test, so requiring exactly one
        // means the tapped notification belongs to the push just sent.
        List<Notification> shown = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(title, shadowOf(shown.get(0)).getContentTitle().toString());
        // The saved intent is the one wrapped in the notification's PendingIntent; its component,
        // set by the push's androidlink value or by the service's fallback, decides which activity
        // is built.
        Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        try {
            // asSubclass throws ClassCastException if the named class is not an Activity; setup
            // runs create, start and resume, so the screen has already begun loading.
            return Robolectric.buildActivity(Class.forName(opens.getComponent().getClassName()).asSubclass(Activity.class), opens).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class is turned into an assertion failure, so callers need not declare the
            // checked exception.
            throw new AssertionError(e);
        }
    }

    @Test
    public void aPushedHomeworkOpensItsDetailFromTheNotification() {
        // The detail answer is primed before the push, so it is already in place when the opened
        // screen asks for the homework by id.
        server.answer("Common/gethomeworkbyid", "{\"error\":false,\"response\":[{\"subject\":\"Maths\",\"title\":\"Fractions\","
                + "\"description\":\"<p>Page 12</p>\",\"user\":\"Asha Rao\",\"datetime\":\"2026-07-01\",\"sub_date\":\"2026-07-03\","
                + "\"pic\":\"\",\"pdfimg\":\"./Upload/homework/fractions.pdf\",\"class\":\"5-A\",\"chapter_name\":\"Fractions\"}]}");
        push("title", "New homework", "message", "Maths: Fractions", "featuretype", "Homework", "featureid", "77",
                "notificationid", "77", "androidlink", PushHomeworkDetailed.class.getName());
        Activity screen = tapNotification("New homework");
        assertTrue(screen instanceof PushHomeworkDetailed);
        TextView title = screen.findViewById(R.id.title);
        // The title is filled only after the answer arrives, so the check polls with await instead
        // of reading the view at once.
        assertTrue(await(() -> "Fractions".contentEquals(title.getText())));
        assertEquals("2026-07-03", ((TextView) screen.findViewById(R.id.duedate)).getText().toString());
        // The screen asked with the push's featureid, 77, which is the same value as
        // notificationid in this push.
        assertEquals("77", server.last("Common/gethomeworkbyid").field("featureid"));

        // its attachment is fetched by the download manager from the school's file store
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Storage is marked mounted and write permission is granted before the click, so the
        // download request queued by the button is the one inspected below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.btnDownload).performClick();
        DownloadManager downloads = context.getSystemService(DownloadManager.class);
        // The answer gave a relative path under ./Upload, but the queued request goes to the
        // server's URL followed by "files/", so the screen rebuilds the address on the file store.
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().startsWith(server.url() + "files/"));
        // Once the request is queued, the button's label changes to the waiting text.
        assertEquals("Downloading...Please...Wait...", ((TextView) screen.findViewById(R.id.btnDownload)).getText().toString());
    }

    @Test
    public void aPushedNoteOpensWithItsAttachmentToDownload() {
        server.answer("Common/getnotesbyid", "{\"error\":false,\"response\":[{\"id\":\"31\",\"featureid\":\"31\",\"class\":\"5-A\","
                + "\"subject\":\"Science\",\"notes_name\":\"Cells\",\"pdfimg\":\"./Upload/notes/cells.pdf\",\"datetime\":\"2026-07-01\","
                + "\"ip\":\"\",\"user\":\"Asha Rao\",\"usertype\":\"Teacher\",\"description\":\"<p>Read</p>\",\"pic\":\"\",\"chapter_name\":\"Life\"}]}");
        // featureid 31 and notificationid 901 differ on purpose, so the request check below can
        // tell which of the two the screen used.
        push("title", "New notes", "message", "Science: Cells", "featuretype", "Notes", "featureid", "31",
                "notificationid", "901", "androidlink", PushNotesDetailed.class.getName());
        Activity screen = tapNotification("New notes");
        TextView title = screen.findViewById(R.id.title);
        assertTrue(await(() -> "Cells".contentEquals(title.getText())));
        assertEquals("31", server.last("Common/getnotesbyid").field("featureid")); // the note's id, not the notification's
        // With a pdf attachment in the answer, the status line offers the download.
        assertEquals("Download Attachment", ((TextView) screen.findViewById(R.id.tvDownloadStatus)).getText().toString());
    }

    @Test
    public void aPushedNotesZipIsDownloadedThenOpensOffline() throws Exception {
        server.answer("Common/getnotesbyid", "{\"error\":false,\"response\":[{\"id\":\"32\",\"featureid\":\"32\",\"class\":\"5-A\","
                + "\"subject\":\"Science\",\"notes_name\":\"Plants\",\"pdfimg\":\"./Upload/notes/plants.zip\",\"datetime\":\"2026-07-01\","
                + "\"ip\":\"\",\"user\":\"Asha Rao\",\"usertype\":\"Teacher\",\"description\":\"\",\"pic\":\"\",\"chapter_name\":\"Life\"}]}");
        push("title", "New notes", "message", "Science: Plants", "featuretype", "Notes", "featureid", "32",
                "notificationid", "902", "androidlink", PushNotesDetailed.class.getName());
        Activity screen = tapNotification("New notes");
        TextView title = screen.findViewById(R.id.title);
        assertTrue(await(() -> "Plants".contentEquals(title.getText())));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.fab_download).performClick(); // an uploaded zip is fetched, not handed to a viewer
        DownloadManager downloads = context.getSystemService(DownloadManager.class);
        // The queued URI ends with the path that follows ./Upload in the answer.
        assertTrue(shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString().endsWith("/notes/plants.zip"));

        // once downloaded it opens without the network
        File zip = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "2plants.zip");
        zip.getParentFile().mkdirs();
        assertTrue(zip.createNewFile());
        // A null active network makes the device offline, so a working view must come from the
        // local file alone.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        screen.findViewById(R.id.fab_view).performClick();
        // The view button offers the file through a chooser instead of fetching it.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void aPushedEventCanBeMarkedInteresting() {
        server.answer("Common/geteventbyid", "{\"error\":false,\"response\":[{\"title\":\"Sports day\",\"fromdate\":\"2026-09-01\","
                + "\"todate\":\"2026-09-02\",\"forclass\":\"5-A\",\"description\":\"<p>On the field</p>\",\"pdeadline\":\"\","
                + "\"image\":\"\",\"pic\":\"\",\"user\":\"Asha Rao\",\"datetime\":\"2026-08-20\"}]}")
                .answer("Common/updateintrested", "{\"error\":false}");
        push("title", "New event", "message", "Sports day", "featuretype", "Events", "featureid", "12", "notificationid", "12",
                "androidlink", PushEventDetailed.class.getName());
        Activity screen = tapNotification("New event");
        TextView title = screen.findViewById(R.id.tv_event_title);
        assertTrue(await(() -> "Sports day".contentEquals(title.getText())));
        screen.findViewById(R.id.btn_event_interested).performClick();
        // After the update succeeds, the screen disables the interested button so it cannot be
        // marked twice.
        assertTrue(await(() -> !screen.findViewById(R.id.btn_event_interested).isEnabled()));
        // The update carries the event's featureid as id and the signed-in student's username.
        assertEquals("12", server.last("Common/updateintrested").field("id"));
        assertEquals("ravi.k", server.last("Common/updateintrested").field("username"));
    }

    @Test
    public void aPushedEventOpenedByStaffListsWhoIsInterested() {
        server.answer("Common/geteventbyid", "{\"error\":false,\"response\":[{\"title\":\"Sports day\",\"fromdate\":\"2026-09-01\","
                + "\"todate\":\"2026-09-02\",\"forclass\":\"5-A|5-B\",\"description\":\"<p>On the field</p>\",\"pdeadline\":\"\","
                + "\"image\":\"\",\"intrested\":\"Ravi Kumar,Anu K,\",\"notintrested\":\"\",\"pic\":\"\",\"user\":\"Asha Rao\","
                + "\"datetime\":\"2026-08-20\"}]}");
        push("title", "Event approved", "message", "Sports day", "featuretype", "Events", "featureid", "12", "notificationid", "12",
                "androidlink", PushEventDetailedAdmin.class.getName());
        Activity screen = tapNotification("Event approved");
        TextView title = screen.findViewById(R.id.tv_event_title);
        assertTrue(await(() -> "Sports day".contentEquals(title.getText())));
        assertEquals("12", server.last("Common/geteventbyid").field("featureid"));
        screen.findViewById(R.id.rel_event_interested).performClick();
        // Tapping the interested row shows an AlertDialog whose list adapter holds the names in
        // the order they were sent.
        ListAdapter names = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        assertEquals(2, names.getCount());
        assertEquals("Anu K", names.getItem(1));
    }

    /** An event whose dates are not day/month/year opens no calendar entry: the screen tells that something went wrong. */
    @Test
    public void aPushedEventWithDatesInAnotherFormAddsNoCalendarEntry() {
        // This uses the student event screen and its add-to-calendar button id.
        addingEventWithDatesInAnotherForm("New event", PushEventDetailed.class, R.id.btn_addtocalender);
    }

    /** The staff event screen: dates not day/month/year open no calendar entry. */
    @Test
    public void aPushedEventOpenedByStaffWithDatesInAnotherFormAddsNoCalendarEntry() {
        // This uses the staff event screen, whose add-to-calendar control has a different id.
        addingEventWithDatesInAnotherForm("Event approved", PushEventDetailedAdmin.class, R.id.rel_addtocalender);
    }

    private void addingEventWithDatesInAnotherForm(String title, Class<?> screenClass, int addToCalendar) {
        // The dates in this answer are dashed and year-first, not day/month/year.
        server.answer("Common/geteventbyid", "{\"error\":false,\"response\":[{\"title\":\"Sports day\",\"fromdate\":\"2026-09-01\","
                + "\"todate\":\"2026-09-02\",\"forclass\":\"5-A\",\"description\":\"<p>On the field</p>\",\"pdeadline\":\"\","
                + "\"image\":\"\",\"intrested\":\"\",\"notintrested\":\"\",\"pic\":\"\",\"user\":\"Asha Rao\","
                + "\"datetime\":\"2026-08-20\"}]}");
        push("title", title, "message", "Sports day", "featuretype", "Events", "featureid", "12", "notificationid", "12",
                "androidlink", screenClass.getName());
        Activity screen = tapNotification(title);
        TextView eventTitle = screen.findViewById(R.id.tv_event_title);
        assertTrue(await(() -> "Sports day".contentEquals(eventTitle.getText())));
        screen.findViewById(addToCalendar).performClick();
        // No calendar insert is started; instead the screen shows the something_went_wrong_only
        // string as a toast.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(context.getString(R.string.something_went_wrong_only), ShadowToast.getTextOfLatestToast());
    }

    /** A student (department End Users) already marked not interested finds that button off on the event screen. */
    @Test
    public void aPushedEventAlreadyMarkedNotInterestedCannotBeMarkedAgain() {
        // The stored users are cleared first, so addStudent leaves only the End Users student
        // signed in.
        new SQLiteHandler(context).deleteUsers();
        addStudent("End Users");
        // Here the dates are day/month/year, and the notintrested list already holds the signed-in
        // username followed by a comma.
        server.answer("Common/geteventbyid", "{\"error\":false,\"response\":[{\"title\":\"Sports day\",\"fromdate\":\"01/09/2026\","
                + "\"todate\":\"02/09/2026\",\"forclass\":\"5-A\",\"description\":\"<p>On the field</p>\",\"pdeadline\":\"\","
                + "\"image\":\"\",\"intrested\":\"anu.k,\",\"notintrested\":\"ravi.k,\",\"pic\":\"\",\"user\":\"Asha Rao\","
                + "\"datetime\":\"2026-08-20\"}]}");
        push("title", "New event", "message", "Sports day", "featuretype", "Events", "featureid", "12", "notificationid", "12",
                "androidlink", PushEventDetailedAdmin.class.getName());
        Activity screen = tapNotification("New event");
        TextView title = screen.findViewById(R.id.tv_event_title);
        assertTrue(await(() -> "Sports day".contentEquals(title.getText())));
        // Because the username is in notintrested, the not-interested control is disabled, while
        // the interested control stays enabled.
        assertFalse(screen.findViewById(R.id.rel_notinterested).isEnabled());
        assertTrue(screen.findViewById(R.id.rel_event_interested).isEnabled());
    }

    /** The staff event screen, for an event the school no longer has (an empty answer), stays open and empty. */
    @Test
    public void aPushedEventThatIsGoneOpensEmptyForStaff() {
        // An answer with no error but an empty response array stands for an event the school no
        // longer has.
        server.answer("Common/geteventbyid", "{\"error\":false,\"response\":[]}");
        push("title", "Event approved", "message", "Sports day", "featuretype", "Events", "featureid", "12", "notificationid", "12",
                "androidlink", PushEventDetailedAdmin.class.getName());
        Activity screen = tapNotification("Event approved");
        // The check first waits until the request is recorded, then settle lets the empty answer
        // be handled before the screen is checked.
        assertTrue(await(() -> server.last("Common/geteventbyid") != null));
        settle();
        // The screen neither closes nor fills the title from the empty answer.
        assertFalse(screen.isFinishing());
        assertEquals("", ((TextView) screen.findViewById(R.id.tv_event_title)).getText().toString());
    }

    @Test
    public void aPushedRemarkShowsItsNoteAndWhoWroteIt() {
        server.answer("Common/getcalendarbyid", "{\"error\":false,\"response\":[{\"student\":\"S31\",\"class\":\"5-A\",\"user\":\"Asha Rao\","
                + "\"firstname\":\"Ravi\",\"lastname\":\"Kumar\",\"datetime\":\"2026-08-21\",\"note\":\"Well done in the quiz\",\"s_pic\":\"\"}]}");
        push("title", "New remark", "message", "Well done", "featuretype", "Calendar", "featureid", "31", "notificationid", "31",
                "androidlink", PushCalendarDetailed.class.getName());
        Activity screen = tapNotification("New remark");
        TextView note = screen.findViewById(R.id.calender_title);
        assertTrue(await(() -> "Well done in the quiz".contentEquals(note.getText())));
        // The sent-by line shows the answer's user field, not the student's first and last name.
        assertEquals("Asha Rao", ((TextView) screen.findViewById(R.id.tv_sentby)).getText().toString());
        assertEquals("31", server.last("Common/getcalendarbyid").field("featureid"));
    }

    @Test
    public void aPushedFormOpensTheFormToFill() {
        // The form endpoint returns its row under result rather than response.
        server.answer("GoogleForm/getFormById", "{\"error\":false,\"result\":[{\"id\":\"9\",\"form_title\":\"Trip consent\","
                + "\"subject\":\"General\",\"form_upload_by\":\"asha.rao\",\"date_time\":\"2026-08-22\","
                + "\"form_link\":\"https://forms.example/trip\",\"form_fill_by\":\"\",\"form_status\":\"0\","
                + "\"sheet_link\":\"\",\"sub_sheet_name\":\"\",\"response_count\":\"0\"}]}");
        push("title", "New form", "message", "Trip consent", "featuretype", "Google Form", "featureid", "9", "notificationid", "9",
                "androidlink", PushGoogleFormDetailed.class.getName());
        Activity screen = tapNotification("New form");
        TextView name = screen.findViewById(R.id.tvFormName);
        // The screen puts a fixed "Form Name : " prefix before form_title.
        assertTrue(await(() -> "Form Name : Trip consent".contentEquals(name.getText())));
        screen.findViewById(R.id.tvFillForm).performClick();
        // The fill tap starts GoogleFormActivity, and the test reads that request from the
        // application's list of started activities.
        Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoogleFormActivity.class.getName(), form.getComponent().getClassName());
        // The form_link from the answer is passed as the "Uri" extra.
        assertEquals("https://forms.example/trip", form.getStringExtra("Uri"));
    }

    @Test
    public void aPushedLectureAttendanceListsTheDaysLectures() {
        // The template has four placeholders, filled in order as id, subjectname, subject_id and
        // att_id; formatting it twice gives the two rows the list is expected to show.
        String row = "{\"id\":\"%s\",\"subjectname\":\"%s\",\"subject_id\":\"%s\",\"time\":\"09:00 To 10:00\",\"teachername\":\"Asha Rao\","
                + "\"present\":\"1\",\"att_id\":\"%s\",\"late\":\"0\",\"remark\":\"\",\"date\":\"20/08/2026\",\"datetime\":\"09:05\"}";
        server.answer("Common/getlecturestudentattendancedash", "{\"error\":false,\"studentattendance_dash\":["
                + String.format(row, "1", "Maths", "3", "11") + "," + String.format(row, "2", "Science", "4", "12") + "]}");
        // This push carries no featureid, because the screen loads the day's attendance for the
        // signed-in student.
        push("title", "Attendance", "message", "Lecture attendance taken", "featuretype", "Lecture Attendance",
                "androidlink", StudentLectureAttendanceNotification.class.getName());
        Activity screen = tapNotification("Attendance");
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        assertEquals("Subject : Maths", ((TextView) list.getChildAt(0).findViewById(R.id.tv_subject)).getText().toString());
        // The dashboard request identifies the user as a Student.
        assertEquals("Student", server.last("Common/getlecturestudentattendancedash").field("usertype"));
    }

    @Test
    public void theLectureAttendanceFilterReloadsTheList() {
        // No answer is primed; the test only follows the filter dialog and the request it causes.
        push("title", "Attendance", "message", "Lecture attendance taken", "androidlink", StudentLectureAttendanceNotification.class.getName());
        Activity screen = tapNotification("Attendance");
        screen.findViewById(R.id.filter).performClick();
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Filter", filter.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Confirming with the date fields left empty still switches the filter on and reloads the
        // list from the first page, whose path ends with 0/10.
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> ShadowToast.showedToast("The filter is on !")));
        assertTrue(await(() -> server.last("MobileCommon/getlecturestudentattendancedash/0/10") != null));
    }

    /** The first page after a date filter is asked for that date range. */
    @Test
    public void theLectureAttendanceFiltersFirstPageAsksForTheDates() {
        push("title", "Attendance", "message", "Lecture attendance taken", "androidlink", StudentLectureAttendanceNotification.class.getName());
        Activity screen = tapNotification("Attendance");
        screen.findViewById(R.id.filter).performClick();
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) filter.findViewById(R.id.datefrom)).setText("01/08/2026");
        ((TextView) filter.findViewById(R.id.dateto)).setText("20/08/2026");
        // Earlier requests are cleared, so last() below can only return the request made by this
        // confirm.
        server.clearRequests();
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.last("MobileCommon/getlecturestudentattendancedash/0/10") != null));
        // The dates go out in fromtime and totime exactly as typed, in day/month/year form.
        assertEquals("01/08/2026", server.last("MobileCommon/getlecturestudentattendancedash/0/10").field("fromtime"));
        assertEquals("20/08/2026", server.last("MobileCommon/getlecturestudentattendancedash/0/10").field("totime"));
    }

    /** The next lectures of a pushed lecture attendance are asked for the same student; a page without a list ends them. */
    @Test
    public void thePushedLectureAttendancesNextPageIsTheStudentsOwn() {
        String row = "{\"id\":\"%s\",\"subjectname\":\"%s\",\"subject_id\":\"%s\",\"time\":\"09:00 To 10:00\",\"teachername\":\"Asha Rao\","
                + "\"present\":\"1\",\"att_id\":\"%s\",\"late\":\"0\",\"remark\":\"\",\"date\":\"20/08/2026\",\"datetime\":\"09:05\"}";
        // The first page has two rows, so the list stops at index 1 and a drag past it asks for
        // more.
        server.answer("Common/getlecturestudentattendancedash", "{\"error\":false,\"studentattendance_dash\":["
                + String.format(row, "1", "Maths", "3", "11") + "," + String.format(row, "2", "Science", "4", "12") + "]}");
        // The next page, at 10/10, is answered without a list, which the screen treats as the end
        // of the data.
        server.answer("MobileCommon/getstudentLectureWiseAttendance/10/10", "{\"error\":false}");
        push("title", "Attendance", "message", "Lecture attendance taken", "androidlink", StudentLectureAttendanceNotification.class.getName());
        RecyclerView list = tapNotification("Attendance").findViewById(R.id.my_recycler_view);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        // Scrolling to the last row and settling lays it out, so dragPastEnd reaches the list's
        // end and triggers the next-page load.
        list.scrollToPosition(1);
        settle();
        dragPastEnd(list);
        assertTrue(await(() -> ShadowToast.showedToast("No more Data found from server")));
        // The next page is asked for with the signed-in student's id (S31), the same student as
        // the pushed attendance.
        assertEquals("S31", server.last("MobileCommon/getstudentLectureWiseAttendance/10/10").field("student_id"));
    }

    @Test
    public void aNewAcademicYearPushOffersTheSwitch() {
        // The academic year push posts no notification to tap; the service starts an activity
        // directly and passes the year in the push.
        push("title", "New academic year", "featuretype", "Academic Year", "year", "2027-28");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The refresh screen is built from the intent the service asked for, and its confirm
        // dialog's positive button stores the year.
        Robolectric.buildActivity(CurrentStudentRefreshActivity.class, next).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The year is written asynchronously, so the check polls the stored academic year.
        assertTrue(await(() -> "2027-28".equals(new UserDataSQLite(context).getAcademicyear())));
    }

    @Test
    public void aPushNamingNoScreenOfTheAppOpensPageNotFound() {
        // The androidlink names a class the app does not have, so the tapped notification opens
        // LostActivityView.
        push("title", "Notice", "message", "Tomorrow is a holiday", "androidlink", "com.galrinix.milgrasp.Nowhere");
        assertTrue(tapNotification("Notice") instanceof LostActivityView);
    }

    @Test
    public void aForcedLogoutShowsTheSuspendScreenWhoseButtonLogsOut() {
        // A Force Logout push starts SuspendActivity right away instead of posting a notification.
        push("title", "Force Logout", "message", "Please sign in again", "featuretype", "Force Logout");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SuspendActivity.class.getName(), next.getComponent().getClassName());
        SuspendActivity screen = Robolectric.buildActivity(SuspendActivity.class, next).setup().get();
        assertTrue(((TextView) screen.findViewById(R.id.tv_more)).getText().toString().startsWith("You have been logged out"));
        screen.findViewById(R.id.button).performClick();
        // The suspend button ends the session and asks for LoginActivity.
        assertFalse(new SessionManager(context).isLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewTokenOfASignedInUserIsRegisteredWithTheSchool() {
        // onNewToken is called with the student from the base class already signed in, which is
        // what makes it register with the school.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-2");
        assertTrue(await(() -> server.last("Notification/subscribe") != null));
        // The subscribe request names the signed-in user.
        assertEquals("ravi.k", server.last("Notification/subscribe").field("username"));
    }
}
