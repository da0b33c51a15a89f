/*
 * Tests the discussion feature against stubbed endpoints: listing topics, commenting, liking and
 * viewing who liked, editing from a row's menu, adding a topic with text from the rich-text editor
 * or from speech, paging, and failed replies. openTopics stubs a two-topic page and opens the
 * list; topic 1 allows comments and the second topic usually has them off. openAddForm follows the
 * add button and waits for the class list. Each request is checked by reading fields of the last
 * request recorded for its path.
 */
package com.galrinix.milgrasp.Admin.comms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionAdd;
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionEdit;
import com.galrinix.milgrasp.Admin.AdminNotice.AdminNoticeSummernote2;
import com.galrinix.milgrasp.SummerNote.CommonSummernote;
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionLikeDislike;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class DiscussionTest extends CommsTestBase {

    /**
     * TOPICS asks for 10 topics from offset 0; the paging test also stubs the next page at /10/10.
     */
    private static final String TOPICS = "greenvalley/Get/query/Discussion/10/0", VIEW = "greenvalley/MobileCommon/get_discussion_view",
            COMMENT = "greenvalley/Insert/query/ViewDiscussion";

    /**
     * Builds one topic whose featureid is "D" plus the id, so topic 1 is sent as D1 where the
     * feature id is used and as 1 where the row id is; comment_disable "1" turns comments off.
     */
    private static String topic(String id, String title, String disabled) {
        return "{\"id\":\"" + id + "\",\"featureid\":\"D" + id + "\",\"title\":\"" + title + "\",\"description\":\"Your views\","
                + "\"class\":\"5-A\",\"datetime\":\"2026-12-10\",\"user\":\"admin\",\"name\":\"Vikram Shah\",\"usertype\":\"Admin\","
                + "\"pic\":\"\",\"like\":\"2\",\"dislike\":\"0\",\"comment_disable\":\"" + disabled + "\",\"youliked\":\"0\",\"youdisliked\":\"0\"}";
    }

    /** Opens the add form from the topics' add button, its classes read. */
    private Activity openAddForm() {
        // The list's context is the topics activity, which is needed to find and launch the next
        // screen.
        Activity topics = (Activity) openTopics().getContext();
        topics.findViewById(R.id.fab_add).performClick();
        Activity add = launchNextOf(topics);
        // The add form asks for its classes on open; waiting for that request means the class
        // spinner is filled before pick uses it.
        assertTrue(await(() -> server.last("MobileCommon/getClassFinal") != null));
        settle();
        return add;
    }

    private RecyclerView openTopics() {
        // The default second topic has comments off, which aTopicWithCommentsOffSaysSo relies on.
        return openTopics(topic("2", "Library hours", "1"));
    }

    private RecyclerView openTopics(String second) {
        server.answer(TOPICS, "{\"error\":false,\"discussion\":[" + topic("1", "Uniform colours", "0") + ","
                + second + "]}");
        Activity screen = openFeature("Admin.AdminDiscussion.AdminDiscussion");
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        assertEquals(2, rows(list));
        // the topics are asked for once, on the permission's reply: that answer is in before a row is used
        assertTrue(await(() -> server.requests(TOPICS).size() == 1));
        settle();
        return list;
    }

    @Test
    public void staffCommentOnATopic() {
        server.answer(VIEW, "{\"error\":false,\"discussion\":[{\"id\":\"5\",\"user\":\"meena.k\",\"commenter\":\"Meena Kumar\","
                + "\"comment\":\"Blue please\",\"datetime\":\"2026-12-11\",\"like\":\"0\",\"dislike\":\"0\",\"youliked\":\"0\",\"youdisliked\":\"0\"}]}");
        server.ok(COMMENT);
        RecyclerView list = openTopics();
        // Row 0 is topic 1, whose comments are on, so a comments screen starts.
        row(list, 0).findViewById(R.id.btn_comment).performClick();
        Activity comments = launchNextOf((Activity) list.getContext());
        settle();
        // The view request carries the feature id D1, not the row id.
        assertEquals("D1", server.last(VIEW).field("featureid"));
        ((EditText) comments.findViewById(R.id.et_comment)).setText("Green is fine");
        comments.findViewById(R.id.send_comment).performClick();
        assertTrue(await(() -> server.last(COMMENT) != null));
        // The comment insert carries the row id 1 as dis_id, unlike the view request above.
        assertEquals("1", server.last(COMMENT).field("dis_id"));
        assertEquals("Green is fine", server.last(COMMENT).field("comment"));
    }

    @Test
    public void aTopicWithCommentsOffSaysSo() {
        RecyclerView list = openTopics();
        row(list, 1).findViewById(R.id.btn_comment).performClick();
        // Row 1 is the topic with comments off, so no activity starts and a dialog shows instead.
        assertNull(shadowOf((Activity) list.getContext()).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void staffLikeATopicAndSeeWhoLikedIt() {
        server.ok("Common/updatelike");
        server.ok("Common/insertlike");
        server.answer("Common/getlike", "{\"error\":false,\"discussion\":[{\"name\":\"Meena Kumar\",\"usertype\":\"Parent\",\"pic\":\"\"},"
                + "{\"name\":\"Vikram Shah\",\"usertype\":\"Admin\",\"pic\":\"\"}]}");
        RecyclerView list = openTopics();
        row(list, 0).findViewById(R.id.ic_like).performClick();
        assertTrue(await(() -> server.last("Common/insertlike") != null));
        // The topic starts with 2 likes, so liking it sends 3 in the update along with row id 1,
        // and the row's count then reads 3.
        assertEquals("3", server.last("Common/updatelike").field("like"));
        assertEquals("1", server.last("Common/updatelike").field("id"));
        assertEquals("3", text(row(list, 0), R.id.tv_likes_count));

        row(list, 0).findViewById(R.id.ic_response).performClick();
        Activity who = launchNextOf((Activity) list.getContext());
        assertTrue(who instanceof AdminDiscussionLikeDislike);
        RecyclerView likers = who.findViewById(R.id.recyclerView);
        assertEquals(2, rows(likers));
        // Row 1 of the likers is the second name in the stubbed getlike reply.
        assertEquals("Vikram Shah", text(row(likers, 1), R.id.tv_user));
        assertEquals("1", server.last("Common/getlike").field("id"));
    }

    @Test
    public void staffEditATopicFromItsMenu() {
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"5-A\",\"shift\":\"Morning\"},"
                + "{\"Classname\":\"6-B\",\"shift\":\"Morning\"}]}");
        server.ok("Update/query/Discussion");
        RecyclerView list = openTopics();
        // The edit icon opens a pop-up menu, and choose clicks its Edit item.
        row(list, 0).findViewById(R.id.ic_edit).performClick();
        choose("Edit");
        Activity edit = launchNextOf((Activity) list.getContext());
        assertTrue(edit instanceof AdminDiscussionEdit);
        settle();
        EditText title = edit.findViewById(R.id.sa_et_notice_title);
        // The form is pre-filled from the tapped row's topic.
        assertEquals("Uniform colours", title.getText().toString());
        title.setText("Uniform colours for winter");
        edit.findViewById(R.id.sa_btn_notice_add).performClick();
        assertTrue(await(() -> "Discussion updated successfully!".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("Uniform colours for winter", server.last("Update/query/Discussion").field("titleu"));
        // Only the title changed, so the class stays the topic's 5-A, and updateid carries the
        // feature id D1.
        assertEquals("5-A", server.last("Update/query/Discussion").field("classu"));
        assertEquals("D1", server.last("Update/query/Discussion").field("updateid"));
    }

    @Test
    public void staffStartATopicWrittenInTheEditor() {
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"5-A\",\"shift\":\"M\"},"
                + "{\"Classname\":\"6-B\",\"shift\":\"M\"}]}");
        server.ok("Insert/query/Discussion");
        Activity add = openAddForm();
        assertTrue(add instanceof AdminDiscussionAdd);
        ((EditText) add.findViewById(R.id.sa_et_notice_title)).setText("Sports kit");
        add.findViewById(R.id.sa_btn_notice_add).performClick();
        // With only a title, the first submit is refused before any request is sent.
        assertEquals("Please fill empty fields", ShadowToast.getTextOfLatestToast());

        // the description is written in the rich-text editor, which hands it back
        add.findViewById(R.id.sa_et_notice_description).performClick();
        // The description field starts the editor for a result; its intent is used to build a real
        // editor activity so that the editor's reply can be fed back.
        Intent toEditor = shadowOf(add).getNextStartedActivityForResult().intent;
        Activity editor = Robolectric.buildActivity(AdminNoticeSummernote2.class, toEditor).setup().get();
        ((CommonSummernote) editor.findViewById(R.id.summernote)).setText("<p>Which colours?</p>");
        assertTrue(((AppCompatActivity) editor).getSupportActionBar() != null); // where its Set action shows
        // Selecting set_text makes the editor set its result, which is then handed to the add form
        // as if the editor had returned.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.set_text));
        shadowOf(add).receiveResult(toEditor, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        add.findViewById(R.id.sa_btn_notice_add).performClick();
        // With a title and a description filled, the class is the remaining empty field.
        assertEquals("Please select at least one Class !", ShadowToast.getTextOfLatestToast());
        pick(add.findViewById(R.id.sp_classnew), "6-B");
        add.findViewById(R.id.sa_btn_notice_add).performClick();
        assertTrue(await(() -> server.last("Insert/query/Discussion") != null));
        assertEquals("Sports kit", server.last("Insert/query/Discussion").field("title"));
        // Only the text and its closing tag are checked, so any attributes the editor adds to the
        // opening tag don't matter.
        assertTrue(server.last("Insert/query/Discussion").field("summernote_1").contains(">Which colours?</p>"));
        assertEquals("6-B", server.last("Insert/query/Discussion").field("class"));
    }

    @Test
    public void scrollingPastTheFirstTenTopicsShowsTheNextOnes() {
        StringBuilder ten = new StringBuilder();
        // Builds topics 1 to 10 joined by commas, which fills the first page of ten exactly.
        for (int i = 1; i <= 10; i++) ten.append(i > 1 ? "," : "").append(topic(String.valueOf(i), "Topic " + i, "0"));
        server.answer(TOPICS, "{\"error\":false,\"discussion\":[" + ten + "]}");
        server.answer("greenvalley/Get/query/Discussion/10/10", "{\"error\":false,\"discussion\":[" + topic("11", "Topic 11", "0") + "]}");
        Activity screen = openFeature("Admin.AdminDiscussion.AdminDiscussion");
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        assertTrue(await(() -> server.requests(TOPICS).size() == 1));
        settle();
        // Scrolling far past the end reaches the last row, and the one-topic second page brings
        // the count to 11.
        list.scrollBy(0, 100000);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 11));
    }

    @Test
    public void aTopicWithNoCommentSettingTellsCommentsAreOff() {
        // Replaces comment_disable with JSON null; the test expects null to be handled like "1",
        // with comments off.
        RecyclerView list = openTopics(topic("2", "Library hours", "1").replace("\"comment_disable\":\"1\"", "\"comment_disable\":null"));
        row(list, 1).findViewById(R.id.btn_comment).performClick();
        assertNull(shadowOf((Activity) list.getContext()).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theLikesAndDislikesOfATopicStayAfterARotation() {
        server.answer("Common/getlike", "{\"error\":false,\"discussion\":[{\"name\":\"Meena Kumar\",\"usertype\":\"Parent\",\"pic\":\"\"}]}");
        server.answer("Common/getdislike", "{\"error\":false,\"discussion\":[{\"name\":\"Ravi Rao\",\"usertype\":\"Parent\",\"pic\":\"\"}]}");
        RecyclerView list = openTopics();
        row(list, 0).findViewById(R.id.ic_response).performClick();
        // The intent is taken without starting it, so the activity can be built with a controller
        // that can recreate it.
        Intent toWho = shadowOf((Activity) list.getContext()).getNextStartedActivity();
        ActivityController<AdminDiscussionLikeDislike> who = Robolectric.buildActivity(AdminDiscussionLikeDislike.class, toWho).setup();
        assertTrue(await(() -> server.requests("Common/getlike").size() == 1 && server.requests("Common/getdislike").size() == 1));
        // Recreating the screen reloads both lists, so each endpoint is asked twice, each time
        // with topic id 1.
        who.recreate();
        assertTrue(await(() -> server.requests("Common/getlike").size() == 2 && server.requests("Common/getdislike").size() == 2));
        assertEquals("1", server.last("Common/getlike").field("id"));
        assertEquals("1", server.last("Common/getdislike").field("id"));
    }

    @Test
    public void aFailedReplyOfTheLikesShowsNoOne() {
        // Both lists fail with HTTP 500, and the screen is expected to show its no-data view.
        server.fail("Common/getlike", 500);
        server.fail("Common/getdislike", 500);
        RecyclerView list = openTopics();
        row(list, 0).findViewById(R.id.ic_response).performClick();
        Activity who = launchNextOf((Activity) list.getContext());
        assertTrue(await(() -> server.last("Common/getlike") != null && server.last("Common/getdislike") != null));
        settle();
        assertEquals(android.view.View.VISIBLE, who.findViewById(R.id.tv_nodata).getVisibility());
    }

    @Test
    public void staffStartATopicWithADictatedDescription() {
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"5-A\",\"shift\":\"M\"}]}");
        server.ok("Insert/query/Discussion");
        Activity add = openAddForm();
        ((EditText) add.findViewById(R.id.sa_et_notice_title)).setText("Sports kit");
        add.findViewById(R.id.speak_desc).performClick();
        // The speech button starts recognition for a result; returning RESULT_OK with one match
        // fills the description.
        Intent toSpeech = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(toSpeech, Activity.RESULT_OK, new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("Which colours"))));
        pick(add.findViewById(R.id.sp_classnew), "5-A");
        add.findViewById(R.id.sa_btn_notice_add).performClick();
        assertTrue(await(() -> server.last("Insert/query/Discussion") != null));
        // The dictated text is sent as summernote_1 exactly as spoken, with no markup, unlike the
        // editor path.
        assertEquals("Which colours", server.last("Insert/query/Discussion").field("summernote_1"));
    }

    @Test
    public void aFailedReplyToANewTopicSaysSo() {
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"5-A\",\"shift\":\"M\"}]}");
        // The insert fails with HTTP 500, so the form shows its generic error string.
        server.fail("Insert/query/Discussion", 500);
        Activity add = openAddForm();
        ((EditText) add.findViewById(R.id.sa_et_notice_title)).setText("Sports kit");
        ((EditText) add.findViewById(R.id.sa_et_notice_description)).setText("Which colours?");
        pick(add.findViewById(R.id.sp_classnew), "5-A");
        add.findViewById(R.id.sa_btn_notice_add).performClick();
        assertTrue(await(() -> server.last("Insert/query/Discussion") != null));
        settle();
        assertEquals(add.getString(R.string.something_went_wrong_only), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Local helper so calls can read shadowOf(activity) here, since this file has no static import
     * of it.
     */
    private static org.robolectric.shadows.ShadowActivity shadowOf(Activity a) {
        return org.robolectric.Shadows.shadowOf(a);
    }
}
