/*
 * Drives the admin featured-story screens from end to end through the shared test server. Each
 * test queues JSON replies for the request paths the screens call, opens the list, acts on rows,
 * menus and dialogs, and then checks both the views and the form fields of the request the screen
 * last sent. openStories is the common start: it answers the first page with two stories before
 * the list opens, so any other reply a test needs must be queued before calling it. Requests that
 * go out in the background are waited for with await, and settle comes between a reply arriving
 * and reading the views it fills.
 */
package com.galrinix.milgrasp.Admin.comms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeaturedStoryEdit;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FeatureStoryTest extends CommsTestBase {

    /**
     * First story page; the paging test expects the page after ten stories to be asked for at the
     * same path ending 10/10.
     */
    private static final String STORIES = "greenvalley/Get/query/Featuredstory/10/0";

    /**
     * Builds one story object for a reply. The id also gives featureid, so story("2", …) has id 2
     * and featureid F2. Every story is in class 5-A, which the edit test later reads back as the
     * class sent.
     */
    private static String story(String id, String title) {
        return "{\"id\":\"" + id + "\",\"featureid\":\"F" + id + "\",\"title\":\"" + title + "\",\"description\":\"<p>Well done</p>\","
                + "\"class\":\"5-A\",\"firstname\":\"Ravi\",\"lastname\":\"K\",\"name\":\"Asha Rao\",\"user\":\"asha.rao\",\"usertype\":\"Teacher\","
                + "\"date\":\"10/12/2026\",\"datetime\":\"2026-12-10 10:00\",\"image\":\"\",\"pic\":\"\",\"designation\":\"\"}";
    }

    private Activity openStories() {
        // Stories keep their reply order: row 0 is id 1 and row 1 is id 2, which the click, edit
        // and delete tests rely on.
        server.answer(STORIES, "{\"error\":false,\"featuredstory\":[" + story("1", "Quiz winner") + "," + story("2", "Chess champion") + "]}");
        return openFeature("Admin.AdminFeatureStoryFinal.AdminFeatureStoryFinal");
    }

    @Test
    public void staffOpenAFeaturedStory() {
        Activity screen = openStories();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, rows(list));
        // Clicking row 1 must open the second story, so the detail title has to be its title, not
        // the first row's.
        row(list, 1).performClick();
        Activity story = launchNextOf(screen);
        assertEquals("Chess champion", text(story.findViewById(android.R.id.content), R.id.tv_title));
    }

    @Test
    public void theFilterShowsOneClasssStories() {
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"5-A\",\"shift\":\"M\"},"
                + "{\"Classname\":\"6-B\",\"shift\":\"M\"}]}");
        Activity screen = openStories();
        // The filter is opened by calling the options-menu callback directly with a menu item
        // carrying the filter id.
        screen.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.filter));
        AlertDialog filter = (AlertDialog) ShadowDialog.getLatestDialog();
        // The class list is fetched only after the dialog shows, so the spinner is picked once
        // that request has gone out and its reply has settled.
        assertTrue(await(() -> server.last("MobileCommon/getClassFinal") != null));
        settle();
        pick(filter.findViewById(R.id.sp_classnew), "6-B");
        filter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Applying the filter asks for the stories again; the wait ends only when a request's
        // classvalue is the picked class.
        assertTrue(await(() -> "6-B".equals(server.last(STORIES).field("classvalue"))));
    }

    @Test
    public void aNewStoryNeedsATitle() {
        Activity screen = openStories();
        screen.findViewById(R.id.fab_add_featurestory).performClick();
        Activity add = launchNextOf(screen);
        ((EditText) add.findViewById(R.id.et_description)).setText("Won the district quiz");
        add.findViewById(R.id.btn_save).performClick();
        // Saving with a description but no title must put the error on the title field and send no
        // insert at all.
        assertEquals("Enter the title", ((EditText) add.findViewById(R.id.et_title)).getError().toString());
        assertNull(server.last("greenvalley/Insert/query/Featuredstory"));
    }

    @Test
    public void staffEditAStoryFromItsMenu() {
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"5-A\",\"shift\":\"M\"},"
                + "{\"Classname\":\"6-B\",\"shift\":\"M\"}]}");
        server.answer("Update/query/Featuredstory", "{\"error\":false,\"result\":\"success\"}");
        Activity screen = openStories();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The edit icon on row 1 opens a popup menu, and choose selects its Edit entry.
        row(list, 1).findViewById(R.id.editicon).performClick();
        choose("Edit");
        Activity edit = launchNextOf(screen);
        assertTrue(edit instanceof AdminFeaturedStoryEdit);
        assertTrue(await(() -> server.last("MobileCommon/getClassFinal") != null));
        settle();
        EditText title = edit.findViewById(R.id.et_title);
        assertEquals("Chess champion", title.getText().toString());
        title.setText("Chess champion of the district");
        edit.findViewById(R.id.btn_save).performClick();
        assertTrue(await(edit::isFinishing));
        // updateid is the story's id 2, not its featureid F2; classu[0] is the story's class 5-A,
        // unchanged by the edit.
        assertEquals("2", server.last("Update/query/Featuredstory").field("updateid"));
        assertEquals("Chess champion of the district", server.last("Update/query/Featuredstory").field("titleu"));
        assertEquals("5-A", server.last("Update/query/Featuredstory").field("classu[0]"));
    }

    @Test
    public void aStoryLeavesTheListOnceDeleted() {
        server.answer("Delete/query/FeaturedstoryAdv", "{\"error\":false,\"result\":\"success\"}");
        Activity screen = openStories();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, rows(list));
        // Deleting row 0, the story with id 1, first asks for confirmation, and the dialog's
        // positive button sends the delete.
        row(list, 0).findViewById(R.id.editicon).performClick();
        choose("Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> "Featuredstory Deleted Successfully !".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("1", server.last("Delete/query/FeaturedstoryAdv").field("deleteid"));
        // After the success toast the adapter count falls from two to one.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** A later page that comes back without stories leaves the ten shown. */
    @Test
    public void aLaterPageWithoutStoriesKeepsTheFirstTen() {
        StringBuilder ten = new StringBuilder();
        // Ten stories fill the first page exactly, ids 1 to 10, with commas only between items.
        for (int i = 1; i <= 10; i++) ten.append(i > 1 ? "," : "").append(story(String.valueOf(i), "Story " + i));
        server.answer(STORIES, "{\"error\":false,\"featuredstory\":[" + ten + "]}");
        // The second page's reply has no featuredstory array at all.
        server.answer("greenvalley/Get/query/Featuredstory/10/10", "{\"error\":false}");
        Activity screen = openFeature("Admin.AdminFeatureStoryFinal.AdminFeatureStoryFinal");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(10, rows(list));
        settle();
        // Scrolling far past the end reaches the last row, after which the next page must be asked
        // for.
        list.scrollBy(0, 100000);
        assertTrue(await(() -> server.last("greenvalley/Get/query/Featuredstory/10/10") != null));
        settle();
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
