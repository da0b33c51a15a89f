/*
 * Drives a teacher's instant Online Classes path: routing, SDK start-up and sign-in lead to her
 * timetable screen. On that screen, lecture rows can start, schedule, delete or message a
 * lecture's meeting. timetable() does the whole walk and returns the populated list. It stubs the
 * lecture list and permissions itself, so each test stubs only what its row action needs, before
 * calling it. The tests then read the stub's recorded requests, toasts, shown dialogs and queued
 * intents to tell which path a row action took.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomSendSmsEmailActivity;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.LoginUserStartJoinMeetingActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RolesTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import us.zoom.sdk.ZoomSDK;

/** A teacher's Online Classes (instant) from the drawer: the meeting sign-in, her day's lectures, a lecture's meeting started or deleted. */
public class TeacherLectureMeetingTest extends RolesTestBase {
    /**
     * The timetable-check endpoint, consulted when a lecture's meeting is started, scheduled or
     * deleted; tests stub it to steer the outcome.
     */
    private static final String CHECK = "OnlineClasses/check_timetable_data";

    @Before
    public void freshMeetingSdk() {
        // Registers, before each test, the meeting account that the sign-in in timetable() types.
        ZoomSDK.getInstance().addAccount("asha@greenvalley.example", "zoom123");
    }

    /**
     * One lecture of class 5-A. online_id is "6" followed by the subject id, so Maths with 7 gets
     * 67 and Science with 8 gets 68. online_start_time N/A marks a meeting not yet started.
     */
    private static String lecture(String subject, String subjectId, String time) {
        return "{\"class\":\"5-A\",\"subject\":\"" + subject + "\",\"subjectid\":\"" + subjectId + "\",\"time\":\"" + time
                + "\",\"online_start_time\":\"N/A\",\"name\":\"Asha Rao\",\"online_id\":\"6" + subjectId + "\"}";
    }

    /** Online Classes for the teacher: routed to her sign-in, then her timetable with a Maths and a Science lecture. */
    private RecyclerView timetable() {
        // Row 0 is Maths at 10:00 and row 1 is Science at 11:00; the tests refer to rows by these
        // positions.
        return timetable(lecture("Maths", "7", "10:00 To 10:45") + "," + lecture("Science", "8", "11:00 To 11:45"));
    }

    /**
     * Stubs the feature lookup, both permissions and the day's lectures, then walks the screens.
     * Stubs the caller sets before this call stay in place for its row actions.
     */
    private RecyclerView timetable(String lectures) {
        // The teacher sign-in comes first, and with it the router lands on the teacher's SDK
        // start-up screen, as the instanceof check below confirms.
        signInTeacher();
        server.answer("MobileCommon/getFeatureDetailsByName", "{\"error\":false,\"result\":[{\"ViewName\":\"Online Classes\",\"MobileCategory\":\"0\"}]}");
        // Export and delete are both granted, so the row menu's delete can be exercised.
        server.answer("OnlineClasses/checkExportPermission", "{\"error\":false,\"result\":[{\"export\":\"1\",\"delete\":\"1\"}]}");
        server.answer("OnlineClasses/getInstantMeetingForTeachingStaff", "{\"error\":false,\"class_timetable_list\":[" + lectures + "]}");
        Activity route = Robolectric.buildActivity(AdminOnlineClassesInstantMeetingActivity.class,
                new Intent(context, AdminOnlineClassesInstantMeetingActivity.class)).setup().get();
        assertTrue(await(route::isFinishing));
        Activity init = launchNext();
        assertTrue(init instanceof InitAuthZoomClassTtInstantTeacherActivity);
        assertTrue(await(init::isFinishing));
        Activity login = launchNext();
        ((EditText) login.findViewById(R.id.userName)).setText("asha@greenvalley.example");
        ((EditText) login.findViewById(R.id.password)).setText("zoom123");
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(await(login::isFinishing));
        Activity timetable = launchNext();
        assertTrue(timetable instanceof TeacherZoomClassTimeTable);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { } // a sign-in start still queued from the SDK start-up
        // the lectures' loads answered: two for the day (create, resume), then the class list's pick (its progress dialog gone)
        android.app.ProgressDialog loading = org.robolectric.util.ReflectionHelpers.getField(timetable, "progressDialog");
        // The screen's private progressDialog is read by reflection. Waiting for three list
        // requests and the dialog to hide ensures the last load has answered before the list is
        // read.
        assertTrue(await(() -> server.requests("OnlineClasses/getInstantMeetingForTeachingStaff").size() == 3 && !loading.isShowing()));
        settle();
        RecyclerView list = timetable.findViewById(R.id.recycler_view);
        // Two lectures are stubbed, so two rows; the variant with a malformed time must still give
        // two.
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        return list;
    }

    @Test
    public void theTeacherStartsHerLecturesMeeting() {
        // A non-empty check result with a meeting id and password lets the start go ahead.
        server.answer(CHECK, "{\"error\":false,\"result\":[{\"id\":\"68\",\"featureid\":\"68\",\"host\":\"Asha Rao\","
                + "\"meeting_id\":\"81234500008\",\"meeting_password\":\"4321\",\"mobile_join_link\":\"N/A\"}]}");
        RecyclerView list = timetable();
        // Row 1 is Science. Its start button asks the timetable check, then opens the SDK join
        // screen with the meeting number from the reply.
        row(list, 1).findViewById(R.id.rel_instant_meeting).performClick();
        assertTrue(await(() -> server.last(CHECK) != null));
        // Peeking leaves the intent queued, so launchNext can still take it.
        assertTrue(await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        assertTrue(launchNext() instanceof LoginUserStartJoinMeetingActivity);
        assertEquals("81234500008", ZoomSDK.getInstance().getMeetingService().getCurrentMeetingNumber());
        // The check carries the lecture's start time, the part of "11:00 To 11:45" before the
        // separator, and its subject id 8.
        assertEquals("11:00", server.last(CHECK).field("start_time"));
        assertEquals("8", server.last(CHECK).field("subject[]"));
    }

    /** A lecture's schedule button books the meeting with the meeting account, checks the timetable and saves it. */
    @Test
    public void theTeacherSchedulesALecturesMeeting() {
        // An empty check result means the lecture has no meeting yet, so scheduling goes on to
        // saving.
        server.answer(CHECK, "{\"error\":false,\"result\":[]}");
        server.answer("OnlineClasses/add_instant_meeting", "{\"error\":false}");
        RecyclerView list = timetable();
        row(list, 1).findViewById(R.id.rel_schedule_meeting).performClick();
        assertTrue(await(() -> "Scheduled successfully".equals(ShadowToast.getTextOfLatestToast())));
        backend.SchoolServer.Received saved = server.last("OnlineClasses/add_instant_meeting");
        // The title joins host, class, subject and the lecture's time with the separator turned
        // into a dash: "11:00 To 11:45" becomes "11:00-11:45", and end_time is the part after it.
        assertEquals("Asha Rao / 5-A / Science / 11:00-11:45", saved.field("title"));
        assertEquals("11:45", saved.field("end_time"));
        assertEquals("8", saved.field("subject[]"));
        assertEquals("1000000001", saved.field("meeting_id"));
    }

    /** A lecture whose time lacks the " To" separator still leaves the day's lectures listed. */
    @Test
    public void aLectureTimeWithoutSeparatorStillListsTheDay() {
        // Row 1's time is just 11:00, with no separator, yet the whole day must still be listed,
        // row 1 included.
        RecyclerView list = timetable(lecture("Maths", "7", "10:00 To 10:45") + "," + lecture("Science", "8", "11:00"));
        assertEquals("Science", ((android.widget.TextView) row(list, 1).findViewById(R.id.tv_subjectf)).getText().toString());
    }

    @Test
    public void aLectureWhoseMeetingIsNotReadyIsNotStarted() {
        // An error from the check means the meeting is not ready. The row must toast, open no
        // screen and leave the SDK without a current meeting.
        server.answer(CHECK, "{\"error\":true}");
        RecyclerView list = timetable();
        row(list, 0).findViewById(R.id.rel_instant_meeting).performClick();
        assertTrue(await(() -> "Your class has not been started".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(ZoomSDK.getInstance().getMeetingService().getCurrentMeetingNumber());
    }

    /**
     * Opens a row's overflow menu and clicks the item with the given id. The menu shows as a
     * PopupWindow holding a ListView of MenuItems, so the item is found by scanning its adapter;
     * if no item matches, nothing is clicked.
     */
    private static void menuItem(RecyclerView list, int row, int id) {
        row(list, row).findViewById(R.id.ic_menu).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) popup.getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++)
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == id) items.performItemClick(null, i, i);
    }

    /**
     * Returns the last showing AppCompat alert among all dialogs shown so far, or null while none
     * shows, so await can poll for it.
     */
    private static AlertDialog shownAlert() {
        AlertDialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && d.isShowing()) found = (AlertDialog) d;
        return found;
    }

    @Test
    public void theTeacherDeletesALecturesMeetingButNotOneNeverScheduled() {
        // Answers by subject: Science (8) has a scheduled meeting with id 68, while Maths gets an
        // empty result and counts as never scheduled.
        server.answer(CHECK, r -> "8".equals(r.field("subject[]"))
                ? "{\"error\":false,\"result\":[{\"id\":\"68\",\"host\":\"Asha Rao\",\"meeting_id\":\"81234500008\",\"meeting_password\":\"4321\"}]}"
                : "{\"error\":false,\"result\":[]}");
        server.answer("OnlineClasses/delete_instant_meeting_by_id", "{\"error\":false}");
        RecyclerView list = timetable();
        // Row 0 is Maths, whose empty check makes delete only toast, with no confirmation.
        menuItem(list, 0, R.id.delete);
        assertTrue(await(() -> "class is not scheduled".equals(ShadowToast.getTextOfLatestToast())));

        menuItem(list, 1, R.id.delete);
        assertTrue(await(() -> shownAlert() != null));
        // The load count before confirming lets the wait below prove a reload followed the
        // deletion.
        int loads = server.requests("OnlineClasses/getInstantMeetingForTeachingStaff").size();
        shownAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> "Deleted Successfully".equals(ShadowToast.getTextOfLatestToast())
                && server.requests("OnlineClasses/getInstantMeetingForTeachingStaff").size() > loads));
        // The deletion request carries id 68.
        assertEquals("68", server.last("OnlineClasses/delete_instant_meeting_by_id").field("id"));
    }

    /** A lecture whose meeting has started, for one class or for two. */
    private static String started(String classes, String subject, String subjectId) {
        // Rewrites the 10:00 lecture's class list and online fields by string replacement, so the
        // replaced fragments must match lecture()'s output exactly. A class list of "5-A, 5-B"
        // gives a lecture for two classes.
        return lecture(subject, subjectId, "10:00 To 10:45").replace("\"class\":\"5-A\"", "\"class\":\"" + classes + "\"")
                .replace("\"online_start_time\":\"N/A\"", "\"online_start_time\":\"10:00\",\"online_meeting_id\":\"812\",\"online_join_meeting_from_admin\":\"0\"");
    }

    /** SMS for a one-class lecture goes to the sender with its students; e-mail for a two-class one asks the class first. */
    @Test
    public void theTeacherMessagesALecturesStudents() {
        // The student reply echoes the requested classname into each barcode, so S5-A-1 shows that
        // students of 5-A were asked for. That is how the test tells which class a message went
        // to.
        server.answer("Homework/StudentNamePassSubject", r -> "{\"error\":false,\"result\":[{\"barcode\":\"S" + r.field("classname")
                + "-1\",\"firstname\":\"Ravi\",\"lastname\":\"K\",\"class\":\"5-A\"},{\"barcode\":\"S" + r.field("classname")
                + "-2\",\"firstname\":\"Meena\",\"lastname\":\"K\",\"class\":\"5-A\"}]}");
        RecyclerView list = timetable(started("5-A", "Maths", "7") + "," + started("5-A, 5-B", "Science", "8"));
        // Row 0 teaches one class, so SMS opens the send screen at once with that class's
        // students.
        row(list, 0).findViewById(R.id.img_sms).performClick();
        assertTrue(await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent sms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AdminZoomSendSmsEmailActivity.class.getName(), sms.getComponent().getClassName());
        assertEquals("zoom_class_tt_sms", sms.getStringExtra("type"));
        // Barcodes are joined with commas and no spaces.
        assertEquals("S5-A-1,S5-A-2", sms.getStringExtra("student"));
        // 67 is the Maths lecture's online_id: "6" plus subject id 7.
        assertEquals("67", sms.getStringExtra("id"));

        // Row 1 spans two classes, so e-mail first shows a dialog to pick one.
        row(list, 1).findViewById(R.id.img_email).performClick();
        android.app.AlertDialog classes = null;
        // A ProgressDialog is also an android.app.AlertDialog, so it is excluded to find the class
        // chooser.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof android.app.AlertDialog && !(d instanceof android.app.ProgressDialog) && d.isShowing()) classes = (android.app.AlertDialog) d;
        RecyclerView choices = classes.findViewById(R.id.recycler_view);
        assertEquals(2, choices.getAdapter().getItemCount());
        @SuppressWarnings("unchecked") RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) choices.getAdapter();
        // Building and binding the chooser's second row by hand gives it its class name and click
        // handler without laying out the dialog's list.
        RecyclerView.ViewHolder second = adapter.createViewHolder(choices, adapter.getItemViewType(1));
        adapter.bindViewHolder(second, 1);
        assertEquals("5-B", ((android.widget.TextView) second.itemView.findViewById(R.id.tv_name)).getText().toString());
        second.itemView.performClick();
        assertTrue(await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        Intent email = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AdminZoomSendSmsEmailActivity.class.getName(), email.getComponent().getClassName());
        assertEquals("zoom_class_tt_email", email.getStringExtra("type"));
        assertEquals("S5-B-1,S5-B-2", email.getStringExtra("student"));
        // The student request for e-mail carries the lecture's subject id, 8, as the first
        // subject_id entry.
        assertEquals("8", server.last("Homework/StudentNamePassSubject").field("subject_id[0]"));
    }
}
