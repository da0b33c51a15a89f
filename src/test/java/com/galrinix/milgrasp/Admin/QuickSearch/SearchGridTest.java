/*
 * Checks the feature grid on a searched staff member's card and the screens its tiles open.
 * features() supplies the drawer's feature names to the base class. Each tile test first registers
 * the canned server replies its screen will ask for, then opens the tile, checks the rows the
 * screen lists, and checks one field of the request it sent. That field names the member either by
 * barcode or by username. Replies must be registered before the tile is opened, since the screens
 * request their data as they start.
 */
package com.galrinix.milgrasp.Admin.QuickSearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;

/**
 * A searched staff member's feature grid (the staff search's card), holding the features of the
 * user's drawer, and the screens its tiles open for that member.
 */
public class SearchGridTest extends StaffCardTestBase {

    /**
     * Eleven names. Pantry, the last, is the one whose card the grid keeps as a row but hides, so
     * the tests reach it at FEATURES.length - 1, index 10.
     */
    private static final String[] FEATURES = {"Work Calendar", "Announcement", "Intrachat", "Events", "Class Diary",
            "Featured Story", "Assignment", "Logs", "App User", "To do", "Pantry"};

    /**
     * Overrides the base's feature list, so the grid's rows follow these names in this order.
     */
    @Override
    protected String[] features() {
        return FEATURES;
    }

    /**
     * Returns the list only after its adapter is set and holds a row, because the opened screens
     * fill their lists after the server reply arrives. A list that never fills fails here rather
     * than at a later row lookup.
     */
    private static RecyclerView listOf(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        assertTrue(frames(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        return list;
    }

    @Test
    public void theGridShowsTheDrawersFeaturesItKnows() {
        RecyclerView grid = grid();
        // There is one row per drawer name, the hidden one included, so the count is 11, not 10.
        assertEquals(FEATURES.length, grid.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(grid, 0).findViewById(R.id.cardview).getVisibility());
        assertEquals(View.GONE, row(grid, FEATURES.length - 1).findViewById(R.id.cardview).getVisibility());
    }

    /** A card hidden for an unknown feature shows again when it is reused for a known one. */
    @Test
    public void aHiddenCardReusedForAKnownFeatureShows() {
        RecyclerView grid = grid();
        // findContainingViewHolder maps the last row's view back to its holder, so that holder can
        // be bound again.
        RecyclerView.ViewHolder hidden = grid.findContainingViewHolder(row(grid, FEATURES.length - 1));
        // Binding position 0 into the holder that showed the hidden feature mimics reuse while
        // scrolling. The card must be made visible again, not left GONE.
        grid.getAdapter().bindViewHolder(hidden, 0);
        assertEquals("Work Calendar", text(hidden.itemView, R.id.tv_feature));
        assertEquals(View.VISIBLE, hidden.itemView.findViewById(R.id.cardview).getVisibility());
    }

    @Test
    public void theWorkCalendarTileListsTheMembersTasks() {
        // The first page of the member's calendar holds two tasks.
        server.answer("WorkCalendarNewC/bindothersworkcalendar/10/0", "{\"error\":false,\"result\":["
                + "{\"id\":\"1\",\"user\":\"asha.rao\",\"name\":\"Asha Rao\",\"title\":\"Lab inventory\",\"status\":\"Open\",\"priority\":\"High\"},"
                + "{\"id\":\"2\",\"user\":\"asha.rao\",\"name\":\"Asha Rao\",\"title\":\"Term plan\",\"status\":\"Completed\",\"priority\":\"Low\"}]}");
        Activity calendar = tile("Work Calendar");
        // The tile opens the single-user calendar screen for the member.
        assertEquals("com.galrinix.milgrasp.Admin.AdminWorkCalendar.AdminWorkCalendarSingleUserActivity", calendar.getClass().getName());
        RecyclerView tasks = listOf(calendar, R.id.recycler_view);
        assertEquals(2, tasks.getAdapter().getItemCount());
        assertEquals("Lab inventory", text(row(tasks, 0), R.id.tv_title));
        assertEquals("Term plan", text(row(tasks, 1), R.id.tv_title));
        // The calendar request names the member by barcode, under assign_barcode.
        assertEquals("E7", server.last("bindothersworkcalendar/10/0").field("assign_barcode"));
    }

    @Test
    public void theAnnouncementTileListsTheMembersAnnouncements() {
        server.answer("MobileCommon/getAnnouncement/10/0", "{\"error\":false,\"announcement\":["
                + "{\"id\":\"1\",\"title\":\"Sports day\",\"description\":\"\",\"video_link\":\"\",\"attach_audio\":\"\",\"user\":\"Asha Rao\"},"
                + "{\"id\":\"2\",\"title\":\"PTA meeting\",\"description\":\"\",\"video_link\":\"\",\"attach_audio\":\"\",\"user\":\"Asha Rao\"}]}");
        Activity announcements = tile("Announcement");
        RecyclerView list = listOf(announcements, R.id.recycler_view);
        assertEquals("Sports day", text(row(list, 0), R.id.title));
        assertEquals("PTA meeting", text(row(list, 1), R.id.title));
        // Unlike the calendar, the announcement request names the member by username.
        assertEquals("asha.rao", server.last("getAnnouncement/10/0").field("username"));
    }

    @Test
    public void theEventsTileListsTheMembersEvents() {
        server.answer("Get/query/Event/10/0", "{\"error\":false,\"events\":[{\"id\":\"1\",\"title\":\"Science fair\",\"image\":\"\"},"
                + "{\"id\":\"2\",\"title\":\"Annual day\",\"image\":\"\"}]}");
        RecyclerView list = listOf(tile("Events"), R.id.recycler_view);
        assertEquals("Science fair", text(row(list, 0), R.id.tv_title));
        assertEquals("Annual day", text(row(list, 1), R.id.tv_title));
        // Events are likewise requested by the member's username.
        assertEquals("asha.rao", server.last("Event/10/0").field("username"));
    }

    @Test
    public void theClassDiaryTileListsTheDiariesTheMemberWrote() {
        server.answer("ClassDiary/getAllClassDiary/0", "{\"error\":false,\"result\":[{\"id\":\"1\",\"subject\":\"Maths\"},"
                + "{\"id\":\"2\",\"subject\":\"Science\"}]}");
        RecyclerView list = listOf(tile("Class Diary"), R.id.recycler_view);
        assertEquals("Maths", text(row(list, 0), R.id.tv_subject));
        assertEquals("Science", text(row(list, 1), R.id.tv_subject));
        // The diary request sends the member's username as teacheruser.
        assertEquals("asha.rao", server.last("getAllClassDiary/0").field("teacheruser"));
    }

    @Test
    public void theFeaturedStoryTileListsTheMembersStories() {
        server.answer("Get/query/Featuredstory/10/0", "{\"error\":false,\"featuredstory\":[{\"id\":\"1\",\"title\":\"Robotics win\",\"image\":\"\"},"
                + "{\"id\":\"2\",\"title\":\"Quiz finals\",\"image\":\"\"}]}");
        RecyclerView list = listOf(tile("Featured Story"), R.id.recycler_view);
        assertEquals("Robotics win", text(row(list, 0), R.id.tv_title));
        assertEquals("Quiz finals", text(row(list, 1), R.id.tv_title));
        // Featured stories are requested by the member's barcode.
        assertEquals("E7", server.last("Featuredstory/10/0").field("barcode"));
    }

    @Test
    public void theAssignmentTileListsTheMembersAssignments() {
        server.answer("HomeworkAttachment/getHomework/10/0", "{\"error\":false,\"homework_list\":[{\"id\":\"1\",\"subjectname\":\"Maths\",\"attachment_link\":\"\"},"
                + "{\"id\":\"2\",\"subjectname\":\"English\",\"attachment_link\":\"\"}]}");
        // The assignment screen's list uses its own id, my_recycler_view.
        RecyclerView list = listOf(tile("Assignment"), R.id.my_recycler_view);
        assertEquals("Maths", text(row(list, 0), R.id.tv_subject));
        assertEquals("English", text(row(list, 1), R.id.tv_subject));
        assertEquals("E7", server.last("getHomework/10/0").field("barcode"));
    }

    /** On a tablet the Assignment tile's list, scrolled to its end, goes on with the assignments right after the first ten. */
    @Test
    @Config(qualifiers = "+large")
    public void onATabletTheAssignmentTileGoesOnAfterTheFirstTen() {
        // Builds ten entries, Subject 1 to Subject 10, with a comma only before each entry after
        // the first, so the first page is full.
        StringBuilder ten = new StringBuilder();
        for (int i = 1; i <= 10; i++) ten.append(i > 1 ? "," : "").append("{\"id\":\"" + i + "\",\"subjectname\":\"Subject " + i + "\",\"attachment_link\":\"\"}");
        server.answer("HomeworkAttachment/getHomework/10/0", "{\"error\":false,\"homework_list\":[" + ten + "]}");
        // The next page's path ends in 10, the number of rows already shown. It holds one more
        // entry.
        server.answer("HomeworkAttachment/getHomework/10/10", "{\"error\":false,\"homework_list\":[{\"id\":\"11\",\"subjectname\":\"Art\",\"attachment_link\":\"\"}]}");
        RecyclerView list = listOf(tile("Assignment"), R.id.my_recycler_view);
        // Binding row 9, the last of the first page, brings the list's end into view before the
        // drag.
        row(list, 9);
        // The drag past the end asks for the next page. Its one entry lands at position 10, the
        // eleventh row.
        dragPastEnd(list);
        assertEquals("Art", text(row(list, 10), R.id.tv_subject));
    }

    @Test
    public void theLogsTileListsTheMembersLogs() {
        // The Logs tile first turns the member's barcode into a username, and this reply supplies
        // it.
        server.answer("MobileCommon/getUsernameFromBarcode", "{\"error\":false,\"username\":[{\"username\":\"asha.rao\"}]}");
        server.answer("Common/bindlog1/10/0", "{\"error\":false,\"tabledata\":[{\"id\":\"1\",\"feature\":\"Notice\",\"activity\":\"Added a notice\"},"
                + "{\"id\":\"2\",\"feature\":\"Homework\",\"activity\":\"Added homework\"}]}");
        RecyclerView grid = grid();
        // Finds the Logs tile by its index in FEATURES, which is 7.
        View tile = row(grid, java.util.Arrays.asList(FEATURES).indexOf("Logs"));
        // The click waits for that field, so the logs request below can be checked against the
        // looked-up name.
        assertTrue(await(() -> "asha.rao".equals(ReflectionHelpers.getField(grid.getAdapter(), "user")))); // the tile's username lookup read
        tile.performClick();
        // The logs screen is started from the search activity, so it is taken from there.
        RecyclerView list = listOf(next(search), R.id.recyclerview1);
        assertEquals("Added a notice", text(row(list, 0), R.id.tv_activity));
        assertEquals("Added homework", text(row(list, 1), R.id.tv_activity));
        assertEquals("asha.rao", server.last("bindlog1/10/0").field("username"));
    }

    @Test
    public void theIntrachatTileOpensTheMembersChatProfile() {
        // Two chat accounts come back. The profile uses the first, so its status and id are the
        // values checked.
        server.answer("IntrachatMobile/searchusersforchat/1/0", "{\"error\":false,\"response\":[{\"chatuserid\":\"c7\",\"pic\":\"\","
                + "\"intrachatstatus\":\"In class\"},{\"chatuserid\":\"c9\",\"intrachatstatus\":\"Away\"}]}");
        Activity profile = tile("Intrachat");
        assertEquals("In class", text(profile.getWindow().getDecorView(), R.id.tv_status));
        // The member's barcode is sent as the search key.
        assertEquals("E7", server.last("searchusersforchat/1/0").field("searchkey"));
        profile.findViewById(R.id.btn_message).performClick();
        android.content.Intent chat = org.robolectric.Shadows.shadowOf(profile).getNextStartedActivity();
        // The message button hands the chat account's id on to the screen it starts.
        assertEquals("c7", chat.getStringExtra("userId"));
    }

    @Test
    public void aMemberWithNoChatAccountOpensNoProfile() {
        // An empty response stands for a member with no chat account.
        server.answer("IntrachatMobile/searchusersforchat/1/0", "{\"error\":false,\"response\":[]}");
        RecyclerView grid = grid();
        row(grid, java.util.Arrays.asList(FEATURES).indexOf("Intrachat")).performClick();
        // Waits for the request itself, then settles, so a screen started late would still be
        // caught. None is.
        assertTrue(await(() -> server.last("searchusersforchat/1/0") != null));
        settle();
        assertEquals(null, org.robolectric.Shadows.shadowOf(search).getNextStartedActivity());
    }

    @Test
    public void theAppUserTileShowsTheMembersAppAccount() {
        // The reply holds the staff app account for the member's barcode.
        server.answer("AppUsers/getappuserlistmobileStaff", "{\"error\":false,\"staffUsers\":[{\"name\":\"Asha Rao\",\"barcode\":\"E7\","
                + "\"designation\":\"Teacher\",\"username\":\"asha.rao\",\"active\":\"1\"}]}");
        Activity account = tile("App User");
        // The username is filled in after the reply, so it is waited for, and the designation is
        // read once it shows.
        assertTrue(frames(() -> "asha.rao".equals(text(account.getWindow().getDecorView(), R.id.textView_username))));
        assertEquals("Teacher", text(account.getWindow().getDecorView(), R.id.textView_staff_designation));
        assertEquals("E7", server.last("getappuserlistmobileStaff").field("searchkey"));
    }

    /** The to-do tile goes through the grid's details view to the member's to-do list. */
    @Test
    public void theToDoTileOpensTheMembersToDoList() {
        // Both error flags are set, so the to-do screen gets no items back. Only its request is
        // checked.
        server.answer("Common/bindtodolist", "{\"error\":false,\"pendingerror\":true,\"completeerror\":true}");
        Activity todo = tile("To do");
        assertEquals("com.galrinix.milgrasp.Admin.AdminToDo.AdminToDo", todo.getClass().getName());
        // The to-do screen receives the member's barcode as an extra, yet its request below sends
        // the username.
        assertEquals("E7", todo.getIntent().getStringExtra("barcode"));
        assertTrue(await(() -> server.last("bindtodolist") != null));
        assertEquals("asha.rao", server.last("bindtodolist").field("username"));
    }
}
