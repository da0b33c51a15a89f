/*
 * Exercises one online-class card on AdminZoom's Today tab against canned server answers. The
 * class list has two rows, and the second (id 2, Science) invites students S21 and S22 plus any
 * designations given. Helpers find the Today tab's RecyclerView, bring a card into view, tap a
 * card button and pick an entry of the Choose dialog, then bind one row of the people dialog that
 * follows. Dialogs are told apart by a snapshot of ShadowDialog's shown list taken before each
 * tap, because earlier dialogs stay in that list. Assertions then read the started intents and the
 * requests the fake server recorded.
 */
package com.galrinix.milgrasp.Admin.AdminZoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomTodaysFragment;
import com.galrinix.milgrasp.Admin.StaffHomeTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** An online-class card on the Today tab (Admin.AdminZoom.AdminZoom from the drawer): WhatsApp, the Choose dialog, remind me. */
public class OnlineClassCardTest extends StaffHomeTestBase {

    /**
     * Builds one class row as the list endpoint returns it. meeting_id is "8123456" followed by
     * the id, so row 2 gives 81234562. Both invitee fields use the pipe-wrapped, comma-separated
     * form, such as |S21|,|S22|.
     */
    private static String row(String id, String title, String students, String designations) {
        return "{\"id\":\"" + id + "\",\"featureid\":\"" + id + "\",\"title\":\"" + title + "\",\"description\":\"Chapter talk\",\"date\":\"14/12/2026\","
                + "\"start_time\":\"10:00\",\"end_time\":\"10:45\",\"meeting_id\":\"8123456" + id + "\",\"meeting_password\":\"111222\","
                + "\"class\":\"|5-A|\",\"subject\":\"3\",\"subject_name\":\"Maths\",\"chapter\":\"4\",\"chapter_name\":\"Fractions\","
                + "\"designation\":\"" + designations + "\",\"student_barcode\":\"" + students + "\",\"host\":\"Vikram Shah\",\"host_designation\":\"Principal\","
                + "\"user\":\"admin\",\"pic\":\"\",\"is_completed\":\"0\",\"datetime\":\"14/12/2026 09:00\"}";
    }

    private static String student(String barcode, String first, String mobile) {
        return "{\"barcode\":\"" + barcode + "\",\"firstname\":\"" + first + "\",\"lastname\":\"K\",\"class\":\"5-A\",\"mobile1\":\"" + mobile
                + "\",\"email\":\"" + barcode + "@example.com\",\"s_pic\":\"\"}";
    }

    private static String staff(String barcode, String first) {
        return "{\"barcode\":\"" + barcode + "\",\"firstname\":\"" + first + "\",\"lastname\":\"Rao\",\"designation\":\"Teacher\","
                + "\"personalmobileno\":\"9100000000\",\"personalemailid\":\"" + barcode + "@staff.example\",\"pic\":\"\"}";
    }

    /** The Today tab with a class without invitees and a Science class for students S21 and S22 (and the given designations). */
    private Activity todayWithScience(String designations) {
        // All three endpoints are answered before the activity is built, so the screen's first
        // fetches already see these answers.
        server.answer("OnlineClasses/getOnlineClasses", "{\"error\":false,\"result\":[" + row("1", "Maths", "", "") + ","
                + row("2", "Science", "|S21|,|S22|", designations) + "]}");
        server.answer("getMultipleStudentsByBarcode", "{\"error\":false,\"result\":[" + student("S21", "Ravi", "9000000031") + ","
                + student("S22", "Meena", "9000000032") + "]}");
        server.answer("OnlineClasses/getUsersByDesignation", "{\"error\":false,\"result\":[" + staff("E7", "Asha") + "," + staff("E8", "Kiran") + "]}");
        Intent drawer = new Intent(context, AdminZoom.class).putExtra("feature_name", "Admin.AdminZoom.AdminZoom");
        return Robolectric.buildActivity(AdminZoom.class, drawer).setup().get();
    }

    /**
     * Looks for the Today fragment among the host's fragments and fails the test outright if none
     * is found, so no null is ever returned.
     */
    private static RecyclerView todays(Activity host) {
        for (Fragment f : ((FragmentActivity) host).getSupportFragmentManager().getFragments())
            if (f instanceof AdminZoomTodaysFragment) return f.getView().findViewById(R.id.recycler_view);
        throw new AssertionError("no Today tab");
    }

    private static View card(RecyclerView list, int i) {
        // Waits for both rows, then scrolls to the wanted one: findViewHolderForAdapterPosition
        // returns null for a row that has not been laid out.
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        list.scrollToPosition(i);
        assertTrue(await(() -> list.findViewHolderForAdapterPosition(i) != null));
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Keeps only AlertDialogs that are not in the snapshot and are still showing, so the dialog a
     * test dismissed earlier is never picked up again.
     */
    private static List<AlertDialog> shownSince(List<Dialog> before) {
        List<AlertDialog> found = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && !before.contains(d) && d.isShowing()) found.add((AlertDialog) d);
        return found;
    }

    /** Taps the card's button, picks the Choose dialog's entry, and returns the people dialogs that opened. */
    private static List<AlertDialog> choose(View card, int button, int entry) {
        // Takes two snapshots: one before the card tap, to isolate the Choose dialog, and one
        // before the item click, to isolate the people dialogs. Idling the main looper lets work
        // posted by the item click open them.
        List<Dialog> before = new ArrayList<>(ShadowDialog.getShownDialogs());
        card.findViewById(button).performClick();
        // get(0) fails the test with an index error if the button opened no dialog.
        AlertDialog choose = shownSince(before).get(0);
        before = new ArrayList<>(ShadowDialog.getShownDialogs());
        choose.getListView().performItemClick(null, entry, entry);
        ShadowLooper.idleMainLooper();
        return shownSince(before);
    }

    /** The row at i of a people dialog, bound as the dialog's list binds it. */
    private static View person(AlertDialog people, int count, int i) {
        RecyclerView users = people.findViewById(R.id.recycler_view);
        assertTrue(await(() -> users.getAdapter() != null && users.getAdapter().getItemCount() == count));
        // Creates and binds a fresh holder straight from the adapter instead of waiting for the
        // dialog's list to lay out. The row's text, icon visibility and click listener are then
        // the ones the adapter's bind step sets.
        @SuppressWarnings("unchecked") RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) users.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(users, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    @Test
    public void theWhatsAppButtonMessagesThePickedStudentTheClassDetails() {
        Activity host = todayWithScience("");
        View science = card(todays(host), 1);
        List<AlertDialog> people = choose(science, R.id.img_whatsapp, 0); // Student
        assertEquals(1, people.size());
        View meena = person(people.get(0), 2, 1);
        assertEquals("Meena K", ((TextView) meena.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, meena.findViewById(R.id.img_whatsapp).getVisibility());
        meena.performClick();
        // A tap on the second student's row must open an ACTION_VIEW link. Its phone parameter is
        // 91 followed by that student's mobile1, giving 919000000032. Its text starts with the
        // title and description and ends with meeting id 81234562 and the password.
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        Uri link = open.getData();
        assertEquals("api.whatsapp.com", link.getHost());
        assertEquals("919000000032", link.getQueryParameter("phone"));
        assertTrue(link.getQueryParameter("text").startsWith("Title : Science\n\nDescription : Chapter talk"));
        assertTrue(link.getQueryParameter("text").endsWith("Meeting Id : 81234562\n\nMeeting Password : 111222"));
    }

    /** A class for students and staff: Student lists the students alone; Staff lists the designations' staff. */
    @Test
    public void studentPickedListsOnlyTheStudentsStaffPickedTheStaff() {
        // "|Teacher|" makes the Science class invite staff too. The designation sent to
        // getUsersByDesignation is the bare "Teacher" without pipes, and its two staff rows fill
        // the Staff list.
        Activity host = todayWithScience("|Teacher|");
        View science = card(todays(host), 1);
        List<AlertDialog> people = choose(science, R.id.img_call, 0); // Student
        assertEquals(1, people.size());
        assertEquals("Ravi K", ((TextView) person(people.get(0), 2, 0).findViewById(R.id.tv_name)).getText().toString());
        people.get(0).dismiss();

        people = choose(science, R.id.img_call, 1); // Staff
        assertEquals(1, people.size());
        assertEquals("Kiran Rao", ((TextView) person(people.get(0), 2, 1).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Teacher", server.last("OnlineClasses/getUsersByDesignation").field("designation"));
    }

    /** A tap on the card lists its invited students, the designation icon its designations' staff (no call or WhatsApp icon). */
    @Test
    public void theCardAndItsDesignationIconListTheParticipants() {
        View science = card(todays(todayWithScience("|Teacher|")), 1);
        List<Dialog> before = new ArrayList<>(ShadowDialog.getShownDialogs());
        // A tap on the card body lists only the invited students, with their call and WhatsApp
        // icons hidden. Their barcodes reach the server comma-joined and without pipes, as
        // "S21,S22".
        science.findViewById(R.id.card_class).performClick();
        List<AlertDialog> students = shownSince(before);
        assertEquals(1, students.size());
        View meena = person(students.get(0), 2, 1);
        assertEquals("Meena K", ((TextView) meena.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, students.get(0).findViewById(R.id.nodatafoundview).getVisibility()); // the list layout's "no classes" view
        assertEquals(View.GONE, meena.findViewById(R.id.img_call).getVisibility());
        assertEquals(View.GONE, meena.findViewById(R.id.img_whatsapp).getVisibility());
        assertEquals("S21,S22", server.last("getMultipleStudentsByBarcode").field("barcode"));
        students.get(0).dismiss();

        before = new ArrayList<>(ShadowDialog.getShownDialogs());
        // The designation icon opens a separate dialog of the designation's staff, with E7 in row
        // 0.
        science.findViewById(R.id.img_designation).performClick();
        List<AlertDialog> staff = shownSince(before);
        assertEquals(1, staff.size());
        assertEquals("Asha Rao", ((TextView) person(staff.get(0), 2, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * Opens the card's overflow menu and clicks the entry whose item id matches, reading the
     * entries from the latest PopupWindow. No confirmation is tapped here; the caller does that
     * itself.
     */
    private static void menuItem(View card, int id) {
        card.findViewById(R.id.img_menu).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView items = (ListView) popup.getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++)
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == id) items.performItemClick(null, i, i);
    }

    @Test
    public void remindMeOpensANewCalendarEventForTheClassWithItsInvitees() {
        Activity host = todayWithScience("|Teacher|");
        RecyclerView list = todays(host);
        View science = card(list, 1);
        // Before remind me is tapped, the test waits for both invitee lookups and for the
        // adapter's private studentEmailMap and staffEmailMap, read by reflection, to hold one
        // entry each. The calendar intent's addresses are expected only once those lookups are in.
        assertTrue(await(() -> server.requests("getMultipleStudentsByBarcode").size() == 1
                && server.requests("OnlineClasses/getUsersByDesignation").size() == 1));
        ShadowLooper.idleMainLooper();
        Object cards = list.getAdapter();
        assertTrue(await(() -> ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getField(cards, "studentEmailMap")).size() == 1
                && ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getField(cards, "staffEmailMap")).size() == 1));
        menuItem(science, R.id.remind_me);
        Intent event = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, event.getAction());
        assertEquals("vnd.android.cursor.item/event", event.getType());
        assertEquals("Science", event.getStringExtra("title"));
        assertEquals("Chapter talk", event.getStringExtra("description"));
        // Student addresses come first, then staff, all comma-joined in one string.
        assertEquals("S21@example.com,S22@example.com,E7@staff.example,E8@staff.example", event.getStringExtra(Intent.EXTRA_EMAIL));
        // Formatting with the same dd/MM/yyyy HH:mm pattern turns the begin and end millis back
        // into the row's date with its start_time 10:00 and end_time 10:45.
        SimpleDateFormat at = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.US);
        assertEquals("14/12/2026 10:00", at.format(new Date(event.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))));
        assertEquals("14/12/2026 10:45", at.format(new Date(event.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))));
    }

    @Test
    public void aRefusedDeleteKeepsTheClass() {
        // Here "error" is the string "true", not a boolean. The card must stay in the list and the
        // toast must read "failed".
        server.answer("OnlineClasses/deleteOnlineClass", "{\"error\":\"true\"}");
        RecyclerView list = todays(todayWithScience(""));
        menuItem(card(list, 1), R.id.delete);
        AlertDialog confirm = null;
        // Takes the last AlertDialog still showing, which is the delete confirmation. If none
        // opened, confirm stays null and the next line throws.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog && d.isShowing()) confirm = (AlertDialog) d;
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> "failed".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
        // The feature_id sent is the second row's featureid, 2, even though the delete was
        // refused.
        assertEquals("2", server.last("OnlineClasses/deleteOnlineClass").field("feature_id"));
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
