/*
 * Covers the discussion list that openFeature opens through its sidebar link. topic builds one
 * topic's JSON with two likes, one dislike, no like from the student, and a youdisliked flag
 * chosen by the caller. The tests check the request's class field, how a like is counted against
 * an earlier dislike, and that the comment button respects comment_disable. They also check that a
 * long press offers options whose Delete removes nothing without the right to delete.
 */
package com.galrinix.milgrasp.Student.StudentDiscussion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;

/** The student reads the class's discussions from the drawer and likes one. */
public class StudentDiscussionTest extends StudentTestBase {

    /**
     * The topic list is asked for by this path; the tail is taken to be a page size of 10 at
     * offset 0.
     */
    private static final String TOPICS = "Get/query/Discussion/10/0";

    private static String topic(String id, String title, String disliked) {
        return "{\"id\":\"" + id + "\",\"featureid\":\"D" + id + "\",\"title\":\"" + title + "\",\"description\":\"Your views\","
                + "\"class\":\"5-A\",\"datetime\":\"2026-12-10\",\"user\":\"admin\",\"name\":\"Vikram Shah\",\"usertype\":\"Admin\","
                + "\"pic\":\"\",\"like\":\"2\",\"dislike\":\"1\",\"comment_disable\":\"0\",\"youliked\":\"no\",\"youdisliked\":\"" + disliked + "\"}";
    }

    @Test
    public void aLikeOfADislikedTopicWithdrawsTheDislikeAndCountsTheLike() {
        server.answer(TOPICS, "{\"error\":false,\"discussion\":[" + topic("1", "Uniform colours", "no") + "," + topic("2", "Library hours", "yes") + "]}");
        // Every like and dislike endpoint the screen may call gets a successful reply, so none of
        // them fails the flow.
        server.ok("Common/updatelike");
        server.ok("Common/insertlike");
        server.ok("Common/updatedislike");
        server.ok("Common/deletedislike");
        RecyclerView list = openFeature("Student.StudentDiscussion.StudentDiscussionFinal").findViewById(R.id.recycler_view);
        View second = row(list, 1);
        assertEquals("5-A", server.last(TOPICS).field("classvalue"));
        assertEquals("Library hours", text(second, R.id.tv_discussion_topic));
        // The second topic was disliked by the student, so liking it has to take back the dislike
        // as well as add the like.
        second.findViewById(R.id.ic_like).performClick();
        // The test waits until both the like insert and the dislike delete have been sent before
        // reading any of the fields.
        assertTrue(await(() -> server.last("Common/insertlike") != null && server.last("Common/deletedislike") != null));
        // The like count goes from 2 to 3, and the dislike count below goes from 1 to 0.
        assertEquals("3", server.last("Common/updatelike").field("like"));
        assertEquals("0", server.last("Common/updatedislike").field("dislike"));
        // The like is recorded against the topic's id "2", not its featureid "D2".
        assertEquals("2", server.last("Common/insertlike").field("id"));
    }

    @Test
    public void aRefusedReplyShowsTheEmptyView() {
        server.answer(TOPICS, "{\"error\":true}");
        Activity screen = openFeature("Student.StudentDiscussion.StudentDiscussionFinal");
        assertTrue(await(() -> screen.findViewById(R.id.recycler_view).getVisibility() == View.GONE)); // the layout's empty view shows from the start
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nodatafoundview).getVisibility());
    }

    /** A topic's comment button opens its comments, unless comments are disabled on it. */
    @Test
    public void aTopicsCommentsOpenUnlessDisabled() {
        server.answer(TOPICS, "{\"error\":false,\"discussion\":[" + topic("1", "Uniform colours", "no") + ","
                + topic("2", "Library hours", "no").replace("\"comment_disable\":\"0\"", "\"comment_disable\":\"1\"") + "]}");
        Activity screen = openFeature("Student.StudentDiscussion.StudentDiscussionFinal");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        row(list, 0).findViewById(R.id.btn_comment).performClick();
        // The comments screen is started for a result, so it is read from the started-for-result
        // queue.
        android.content.Intent comments = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(com.galrinix.milgrasp.Admin.AdminDiscussion.AdminComments.class.getName(), comments.getComponent().getClassName());
        // The topic's id is passed to the comments screen as the idd extra.
        assertEquals("1", comments.getStringExtra("idd"));

        row(list, 1).findViewById(R.id.btn_comment).performClick();
        // Runs the main looper's pending work so that the refusal dialog is actually shown.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Progress dialogs are skipped, and some shown dialog's message must carry the
        // disabled-comments text.
        assertTrue(org.robolectric.shadows.ShadowDialog.getShownDialogs().stream().filter(d -> !(d instanceof android.app.ProgressDialog))
                .map(d -> (android.widget.TextView) d.findViewById(android.R.id.message))
                .anyMatch(m -> m != null && "Comments has been disabled for this Discussion Topic !".contentEquals(m.getText())));
        // Nothing was started for the disabled topic, because the first topic's intent was already
        // taken from the queue.
        assertEquals(null, org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult());
    }

    /** A long press opens the topic's options and nothing else; Delete, without delete rights, leaves the topic listed. */
    @Test
    public void aLongPressOffersOptionsAndDeleteNeedsTheRight() {
        server.answer(TOPICS, "{\"error\":false,\"discussion\":[" + topic("1", "Uniform colours", "no") + "," + topic("2", "Library hours", "no") + "]}");
        Activity screen = openFeature("Student.StudentDiscussion.StudentDiscussionFinal");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // performLongClick returns true only if a listener handled the press.
        assertTrue(row(list, 0).performLongClick());
        androidx.appcompat.app.AlertDialog options = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Item 1 of the options list is Delete, as the test's description says; it is clicked with
        // no view.
        options.getListView().performItemClick(null, 1, 1);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Both topics remain, in their original order, after Delete is chosen without delete
        // rights.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Uniform colours", text(row(list, 0), R.id.tv_discussion_topic));
    }
}
