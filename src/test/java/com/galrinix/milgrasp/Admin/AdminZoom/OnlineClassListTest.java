/*
 * Covers the AdminZoom screen end to end against the fake school server and the Zoom SDK. It
 * checks each tab's own fetch, the empty view on a refused list, and the add button leading
 * through e-mail sign-in to the scheduling screen and its submission. It also covers each card
 * button: start, join, delete, SMS, e-mail and call. Each test answers the endpoints first and
 * only then builds the activity with open, so the first fetches see those answers. Tabs are found
 * by fragment type and cards by scrolling their RecyclerView. The per-test setup registers the
 * meeting account that every sign-in below types in.
 */
package com.galrinix.milgrasp.Admin.AdminZoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomAddActivity;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomPastFragment;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomSendSmsEmailActivity;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomTodaysFragment;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomUpcomingFragment;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.EmailUserLoginActivity;
import com.galrinix.milgrasp.Admin.StaffHomeTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import us.zoom.sdk.ZoomSDK;

/** Online classes (the drawer's Admin.AdminZoom.AdminZoom): the Today, Upcoming and Past tabs and scheduling a class. */
public class OnlineClassListTest extends StaffHomeTestBase {

    /**
     * Runs before every test and registers on the SDK the e-mail and password that the sign-in
     * screens later enter, so those logins can succeed.
     */
    @Before
    public void freshMeetingSdk() {
        ZoomSDK.getInstance().addAccount("classes@greenvalley.example", "zoom123");
    }

    /**
     * The three-argument form invites no students: student_barcode is empty.
     */
    private static String row(String id, String title, String date) {
        return row(id, title, date, "");
    }

    /**
     * This row has the same shape as the card test's: meeting_id is "8123456" plus the id, and
     * datetime is the date plus 09:00. designation is always empty, so only students are invited.
     * user is "admin", and that decides whether the start button shows.
     */
    private static String row(String id, String title, String date, String students) {
        return "{\"id\":\"" + id + "\",\"featureid\":\"" + id + "\",\"title\":\"" + title + "\",\"description\":\"Chapter talk\",\"date\":\"" + date
                + "\",\"start_time\":\"10:00\",\"end_time\":\"10:45\",\"meeting_id\":\"8123456" + id + "\",\"meeting_password\":\"111222\","
                + "\"class\":\"|5-A|\",\"subject\":\"3\",\"subject_name\":\"Maths\",\"chapter\":\"4\",\"chapter_name\":\"Fractions\","
                + "\"designation\":\"\",\"student_barcode\":\"" + students + "\",\"host\":\"Vikram Shah\",\"host_designation\":\"Principal\","
                + "\"user\":\"admin\",\"pic\":\"\",\"is_completed\":\"0\",\"datetime\":\"" + date + " 09:00\"}";
    }

    private Activity open() {
        Intent drawer = new Intent(context, AdminZoom.class).putExtra("feature_name", "Admin.AdminZoom.AdminZoom");
        return Robolectric.buildActivity(AdminZoom.class, drawer).setup().get();
    }

    private static <T extends Fragment> RecyclerView list(Activity host, Class<T> tab) {
        for (Fragment f : ((FragmentActivity) host).getSupportFragmentManager().getFragments())
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.recycler_view);
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    private static String title(RecyclerView list, int i) {
        list.scrollToPosition(i);
        assertTrue(await(() -> list.findViewHolderForAdapterPosition(i) != null));
        return ((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void eachTabListsItsOwnClasses() {
        // Answers according to the request's mode field, so every title starts with the mode that
        // tab sent, for example "todays Science". The later title checks thus show which mode each
        // tab asked for.
        server.answer("OnlineClasses/getOnlineClasses", r -> {
            String mode = r.field("mode");
            return "{\"error\":false,\"result\":[" + row("1", mode + " Maths", "14/12/2026") + "," + row("2", mode + " Science", "15/12/2026") + "]}";
        });
        Activity host = open();
        // After setup all three tab fragments exist, and each must load its own two rows.
        for (Class<? extends Fragment> tab : java.util.Arrays.asList(AdminZoomTodaysFragment.class, AdminZoomUpcomingFragment.class, AdminZoomPastFragment.class)) {
            RecyclerView list = list(host, tab);
            assertTrue(tab.getSimpleName(), await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        }
        assertEquals("todays Science", title(list(host, AdminZoomTodaysFragment.class), 1));
        assertEquals("upcoming Science", title(list(host, AdminZoomUpcomingFragment.class), 1));
        // On the Past tab, row 0 is checked; it carries the "past" prefix like the rest.
        assertEquals("past Maths", title(list(host, AdminZoomPastFragment.class), 0));
        // The list request carries username "admin", the same value as the rows' user field.
        assertEquals("admin", server.last("OnlineClasses/getOnlineClasses").field("username"));
    }

    @Test
    public void aRefusedListShowsTheEmptyView() {
        // A refused answer must make every tab, after three list requests in all (one per tab),
        // show nodatafoundview and hide its list.
        server.answer("OnlineClasses/getOnlineClasses", "{\"error\":true}");
        Activity host = open();
        for (Fragment f : ((FragmentActivity) host).getSupportFragmentManager().getFragments()) {
            View empty = f.getView().findViewById(R.id.nodatafoundview);
            assertTrue(await(() -> server.requests("OnlineClasses/getOnlineClasses").size() == 3 && empty.getVisibility() == View.VISIBLE
                    && f.getView().findViewById(R.id.recycler_view).getVisibility() == View.GONE));
        }
    }

    /** The Today tab's add button, through the meeting sign-in, to the scheduling screen. */
    private Activity scheduleScreen() {
        // An empty result leaves the Today tab with no cards, only its add button.
        server.answer("OnlineClasses/getOnlineClasses", "{\"error\":false,\"result\":[]}");
        Activity host = open();
        assertTrue(await(ZoomSDK.getInstance()::isInitialized));
        // The first fragment is taken to be the Today tab, whose fab starts the flow.
        Fragment today = ((FragmentActivity) host).getSupportFragmentManager().getFragments().get(0);
        today.getView().findViewById(R.id.fab).performClick();
        // Until the account is signed in, the add button leads to the e-mail sign-in screen. Once
        // the login finishes, the scheduling screen opens next.
        Activity login = launchNext();
        assertTrue(login instanceof EmailUserLoginActivity);
        ((EditText) login.findViewById(R.id.userName)).setText("classes@greenvalley.example");
        ((EditText) login.findViewById(R.id.password)).setText("zoom123");
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(await(login::isFinishing));
        Activity add = launchNext();
        assertTrue(add instanceof AdminZoomAddActivity);
        return add;
    }

    /**
     * Sets the date and time fields directly on their TextViews instead of going through pickers;
     * the submitted request carries these same values.
     */
    private static void fill(Activity add, String title) {
        ((EditText) add.findViewById(R.id.et_title)).setText(title);
        ((TextView) add.findViewById(R.id.tv_date)).setText("16/12/2026");
        ((TextView) add.findViewById(R.id.tv_start_time)).setText("10:00");
        ((TextView) add.findViewById(R.id.tv_end_time)).setText("10:45");
    }

    /**
     * Waits for the class spinner's private items list to load, then selects every entry. The
     * submission shows two classes, 2-B and 5-A, in that order.
     */
    private static void chooseClasses(Activity add) {
        MultiSpinnerSerachWithoutSection classes = add.findViewById(R.id.spn_class);
        assertTrue(await(() -> ReflectionHelpers.getField(classes, "items") != null));
        java.util.List<KeyPairBoolData> items = ReflectionHelpers.getField(classes, "items");
        for (KeyPairBoolData d : items) d.setSelected(true);
    }

    @Test
    public void aSignedInTeacherSchedulesAClassForTwoClasses() {
        server.ok("OnlineClasses/addOnlineClass");
        Activity add = scheduleScreen();
        fill(add, "Fractions revision");
        chooseClasses(add);
        add.findViewById(R.id.btn_submit).performClick();
        assertTrue(await(add::isFinishing));
        assertEquals("Scheduled successfully", ShadowToast.getTextOfLatestToast());
        backend.SchoolServer.Received sent = server.last("OnlineClasses/addOnlineClass");
        assertEquals("Fractions revision", sent.field("title"));
        assertEquals("16/12/2026", sent.field("date"));
        assertEquals("10:45", sent.field("end_time"));
        assertEquals("1000000001", sent.field("meeting_id"));
        // Each chosen class is sent as its own class[] field (URL-encoded as class%5B%5D), one
        // after the other.
        assertTrue(sent.body.contains("class%5B%5D=2-B&class%5B%5D=5-A"));
    }

    @Test
    public void aClassWithoutTitleOrRefusedIsNotScheduled() {
        // Every submission answers HTTP 500, so only a submission blocked on the screen itself can
        // avoid the error toast.
        server.fail("OnlineClasses/addOnlineClass", 500);
        Activity add = scheduleScreen();
        fill(add, "");
        chooseClasses(add);
        add.findViewById(R.id.btn_submit).performClick();
        // An empty title is rejected on the screen: a toast appears and the server records no
        // request.
        assertEquals("Please enter the title", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("OnlineClasses/addOnlineClass"));

        fill(add, "Fractions revision");
        add.findViewById(R.id.btn_submit).performClick();
        // With a title, the request does reach the server. The 500 answer brings up the
        // something_went_wrong_only text, and the screen stays open instead of finishing.
        assertTrue(await(() -> server.last("OnlineClasses/addOnlineClass") != null
                && add.getString(R.string.something_went_wrong_only).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(add.isFinishing());
    }

    /** A class for staff alone (no class, no students) is listed with the others. */
    @Test
    public void aClassWithoutClassOrStudentsIsListed() {
        // class and student_barcode become JSON null, not empty strings, and the card must still
        // bind and show its title.
        server.answer("OnlineClasses/getOnlineClasses", "{\"error\":false,\"result\":[" + row("1", "Maths", "14/12/2026") + ","
                + row("2", "Staff meeting", "14/12/2026").replace("\"class\":\"|5-A|\"", "\"class\":null").replace("\"student_barcode\":\"\"", "\"student_barcode\":null") + "]}");
        RecyclerView list = list(open(), AdminZoomTodaysFragment.class);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        assertEquals("Staff meeting", title(list, 1));
    }

    private RecyclerView todaysTwoClasses() {
        server.answer("OnlineClasses/getOnlineClasses", "{\"error\":false,\"result\":[" + row("1", "Maths", "14/12/2026") + ","
                + row("2", "Science", "14/12/2026") + "]}");
        Activity host = open();
        RecyclerView list = list(host, AdminZoomTodaysFragment.class);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        return list;
    }

    private static View card(RecyclerView list, int i) {
        list.scrollToPosition(i);
        assertTrue(await(() -> list.findViewHolderForAdapterPosition(i) != null));
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void theHostSignsInThenStartsHisClass() {
        RecyclerView list = todaysTwoClasses();
        assertTrue(await(ZoomSDK.getInstance()::isInitialized));
        // The start button of card 1 goes through sign-in to the start screen, which finishes with
        // the SDK on meeting 81234562 (8123456 plus id 2).
        card(list, 1).findViewById(R.id.img_start_btn).performClick();
        Activity login = launchNext();
        assertTrue(login instanceof EmailUserLoginActivity);
        ((EditText) login.findViewById(R.id.userName)).setText("classes@greenvalley.example");
        ((EditText) login.findViewById(R.id.password)).setText("zoom123");
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(await(login::isFinishing));
        Activity start = launchNext();
        assertTrue(await(start::isFinishing));
        assertEquals("81234562", ZoomSDK.getInstance().getMeetingService().getCurrentMeetingNumber());
    }

    /** Picks an item of the card's menu (the host's own class) and confirms it. */
    private static void menuItem(View card, int id) {
        card.findViewById(R.id.img_menu).performClick();
        android.widget.PopupWindow popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        android.widget.ListView items = (android.widget.ListView) popup.getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++)
            if (((android.view.MenuItem) items.getAdapter().getItem(i)).getItemId() == id) items.performItemClick(null, i, i);
        // Unlike the card test's version, this one also confirms: the last showing AlertDialog is
        // the confirmation, and its positive button is tapped.
        androidx.appcompat.app.AlertDialog confirm = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d instanceof androidx.appcompat.app.AlertDialog && d.isShowing()) confirm = (androidx.appcompat.app.AlertDialog) d;
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theHostDeletesOneOfHisClasses() {
        // "error" is the string "false". The list must shrink to one card, leave Maths at position
        // 0 and send feature_id 2.
        server.answer("OnlineClasses/deleteOnlineClass", "{\"error\":\"false\"}");
        RecyclerView list = todaysTwoClasses();
        menuItem(card(list, 1), R.id.delete);
        assertTrue(await(() -> "Deleted Successfully".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getItemCount() == 1));
        assertEquals("2", server.last("OnlineClasses/deleteOnlineClass").field("feature_id"));
        assertEquals("Maths", title(list, 0));
    }

    @Test
    public void theHostTextsTheClassesStudentsAndTheirFathers() {
        // The student lookup is refused, yet the SMS must still go out, using the barcodes from
        // the row itself.
        server.answer("getMultipleStudentsByBarcode", "{\"error\":true}");
        server.answer("MobileCommon/sendOnlineClassSms", "{\"error\":false}");
        server.answer("OnlineClasses/getOnlineClasses", "{\"error\":false,\"result\":[" + row("1", "Maths", "14/12/2026") + ","
                + row("2", "Science", "14/12/2026", "|S31|,|S32|") + "]}");
        RecyclerView list = list(open(), AdminZoomTodaysFragment.class);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        card(list, 1).findViewById(R.id.img_sms).performClick();
        Activity send = launchNext();
        ((android.widget.CheckBox) send.findViewById(R.id.cb_father)).setChecked(true);
        send.findViewById(R.id.btn_send).performClick();
        assertTrue(await(send::isFinishing));
        backend.SchoolServer.Received sms = server.last("MobileCommon/sendOnlineClassSms");
        assertEquals("2", sms.field("online_class_id"));
        assertEquals("1", sms.field("noparent_father"));
        assertEquals("0", sms.field("noparent_mother"));
        // The row's |S31|,|S32| is stripped of pipes and sent as repeated student_barcode[]
        // fields.
        assertTrue(sms.body.contains("student_barcode%5B%5D=S31&student_barcode%5B%5D=S32"));
    }

    @Test
    public void aStaffMemberJoinsAnotherHostsClass() {
        // A class whose user is not "admin" must hide the start button but still offer join, which
        // puts the SDK on that class's meeting.
        server.answer("OnlineClasses/getOnlineClasses", "{\"error\":false,\"result\":[" + row("1", "Maths", "14/12/2026") + ","
                + row("2", "Science", "14/12/2026").replace("\"user\":\"admin\"", "\"user\":\"asha.rao\"") + "]}");
        RecyclerView list = list(open(), AdminZoomTodaysFragment.class);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        assertEquals(View.GONE, card(list, 1).findViewById(R.id.img_start_btn).getVisibility());
        card(list, 1).findViewById(R.id.img_join_btn).performClick();
        Activity join = launchNext();
        assertTrue(await(join::isFinishing));
        assertEquals("81234562", ZoomSDK.getInstance().getMeetingService().getCurrentMeetingNumber());
    }

    /** The subject list is fetched for the chosen classes when touched; the subject chosen there is the one saved. */
    @Test
    public void theSubjectsOfTheChosenClassesAreFetchedAndOneIsSaved() {
        server.ok("OnlineClasses/addOnlineClass");
        // The subjects come back in tabledata with ids 7 and 8, and the submission must send the
        // id, not the name.
        server.answer("OnlineClasses/Multiclasssubject", "{\"error\":false,\"tabledata\":[{\"id\":\"7\",\"subject\":\"Maths\"},{\"id\":\"8\",\"subject\":\"Science\"}]}");
        Activity add = scheduleScreen();
        fill(add, "Fractions revision");
        chooseClasses(add);
        java.util.List<android.app.Dialog> before = new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs());
        View subjects = add.findViewById(R.id.spn_subject);
        // A synthetic ACTION_UP at 0,0 on the subject spinner triggers the fetch for the chosen
        // classes.
        subjects.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        android.app.AlertDialog[] shown = new android.app.AlertDialog[1]; // the subjects' list, not a progress dialog
        // Polls for an AlertDialog that is new since the snapshot, still showing, and not a
        // ProgressDialog, since a progress dialog may also appear while the fetch runs.
        assertTrue(await(() -> {
            for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
                if (d instanceof android.app.AlertDialog && !(d instanceof android.app.ProgressDialog) && !before.contains(d) && d.isShowing())
                    shown[0] = (android.app.AlertDialog) d;
            return shown[0] != null;
        }));
        // The fetch sends both chosen classes as repeated classname[] fields, in the same order as
        // the schedule request.
        assertTrue(server.last("OnlineClasses/Multiclasssubject").body.contains("classname%5B%5D=2-B&classname%5B%5D=5-A"));
        android.app.AlertDialog choices = shown[0];
        android.widget.ListView entries = findList(choices.getWindow().getDecorView());
        assertEquals(2, entries.getAdapter().getCount());
        // Picks entry 1, the subject with id 8, and confirms with OK. That id is what subject[]
        // carries on submit.
        entries.performItemClick(null, 1, 1);
        choices.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        add.findViewById(R.id.btn_submit).performClick();
        assertTrue(await(add::isFinishing));
        assertEquals("8", server.last("OnlineClasses/addOnlineClass").field("subject[]"));
    }

    /** A card's e-mail button opens the e-mail sender for that class and its invited students. */
    @Test
    public void aCardsEmailButtonOpensTheSenderForThatClass() {
        // Row 1 invites a different student, so the test can show the extras come from the Science
        // card alone.
        server.answer("OnlineClasses/getOnlineClasses", "{\"error\":false,\"result\":[" + row("1", "Maths", "14/12/2026", "|S1|")
                + "," + row("2", "Science", "14/12/2026", "|S21|,|S22|") + "]}");
        Activity host = open();
        RecyclerView list = list(host, AdminZoomTodaysFragment.class);
        assertEquals("Science", title(list, 1));
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_email).performClick();
        Intent sender = shadowOf(host).getNextStartedActivity();
        assertEquals(AdminZoomSendSmsEmailActivity.class.getName(), sender.getComponent().getClassName());
        assertEquals("email", sender.getStringExtra("type"));
        assertEquals("2", sender.getStringExtra("id"));
        // The student extra is comma-joined without pipes; the type is "email" and the id is the
        // class id, 2.
        assertEquals("S21,S22", sender.getStringExtra("student"));
    }

    /**
     * Returns the last AlertDialog not in the snapshot, showing or not, or null if none appeared.
     */
    private static androidx.appcompat.app.AlertDialog newDialog(java.util.List<android.app.Dialog> before) {
        androidx.appcompat.app.AlertDialog found = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d instanceof androidx.appcompat.app.AlertDialog && !before.contains(d)) found = (androidx.appcompat.app.AlertDialog) d;
        return found;
    }

    private static String student(String barcode, String first, String mobile) {
        return "{\"barcode\":\"" + barcode + "\",\"firstname\":\"" + first + "\",\"lastname\":\"K\",\"class\":\"5-A\",\"mobile1\":\"" + mobile
                + "\",\"email\":\"" + barcode + "@example.com\",\"s_pic\":\"\"}";
    }

    /** A card's call button, Student chosen: the class's students are listed and a tap dials the one picked. */
    @Test
    public void aCardsCallButtonDialsAnInvitedStudent() {
        server.answer("OnlineClasses/getOnlineClasses", "{\"error\":false,\"result\":[" + row("1", "Maths", "14/12/2026", "|S1|")
                + "," + row("2", "Science", "14/12/2026", "|S21|,|S22|") + "]}");
        server.answer("getMultipleStudentsByBarcode", "{\"error\":false,\"result\":[" + student("S21", "Ravi", "9000000031") + ","
                + student("S22", "Meena", "9000000032") + "]}");
        Activity host = open();
        RecyclerView list = list(host, AdminZoomTodaysFragment.class);
        assertEquals("Science", title(list, 1));
        java.util.List<android.app.Dialog> before = new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs());
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_call).performClick();
        androidx.appcompat.app.AlertDialog choose = newDialog(before);
        before = new java.util.ArrayList<>(org.robolectric.shadows.ShadowDialog.getShownDialogs());
        // Clearing the recorded requests means last() afterwards reflects only the lookup caused
        // by picking Student.
        server.clearRequests();
        choose.getListView().performItemClick(null, 0, 0); // Student
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        androidx.appcompat.app.AlertDialog people = newDialog(before);
        RecyclerView users = people.findViewById(R.id.recycler_view);
        assertTrue(await(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == 2));
        assertEquals("S21,S22", server.last("getMultipleStudentsByBarcode").field("barcode"));
        @SuppressWarnings("unchecked") RecyclerView.Adapter<RecyclerView.ViewHolder> peopleAdapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) users.getAdapter();
        RecyclerView.ViewHolder holder = peopleAdapter.createViewHolder(users, peopleAdapter.getItemViewType(1)); // the list's row as the dialog binds it
        peopleAdapter.bindViewHolder(holder, 1);
        View meena = holder.itemView;
        assertEquals("Meena K", ((TextView) meena.findViewById(R.id.tv_name)).getText().toString());
        meena.performClick();
        // Dialing uses the student's mobile1 as it stands, with no 91 in front unlike the WhatsApp
        // link, in an ACTION_DIAL tel: URI.
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9000000032", dial.getDataString());
    }
}
