/*
 * Covers the featured stories list opened from the drawer. story builds one story whose
 * description is HTML. The tests check that a row opens a screen showing that story's title and
 * that the list request sends the user type. They also check that a refused reply hides the list,
 * and that onRefresh after a refusal asks again and shows the stories that come back.
 */
package com.galrinix.milgrasp.Student.StudentFeaturedStory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;

/** The student reads the school's featured stories from the drawer and opens one. */
public class StudentFeaturedStoryTest extends StudentTestBase {

    /**
     * The list path is taken to be 10 stories at offset 0.
     */
    private static final String STORIES = "Get/query/FeaturedstoryAdv/10/0";

    private static String story(String id, String title) {
        return "{\"id\":\"" + id + "\",\"featureid\":\"F" + id + "\",\"title\":\"" + title + "\",\"description\":\"<p>Well done</p>\","
                + "\"class\":\"5-A\",\"firstname\":\"Ravi\",\"lastname\":\"K\",\"name\":\"Asha Rao\",\"user\":\"asha.rao\",\"usertype\":\"Teacher\","
                + "\"date\":\"10/12/2026\",\"datetime\":\"2026-12-10 10:00\",\"image\":\"\",\"pic\":\"\",\"designation\":\"\"}";
    }

    @Test
    public void aStoryOfTheListOpensAndARefusedReplyShowsTheEmptyView() {
        server.answer(STORIES, "{\"error\":false,\"featuredstory\":[" + story("1", "Quiz winner") + "," + story("2", "Chess champion") + "]}");
        Activity screen = openFeature("Student.StudentFeaturedStory.StudentFeaturedStory");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        row(list, 1).performClick();
        // The row tap started the story screen, and launchNext creates it so its content view can
        // be searched.
        Activity story = launchNext();
        assertEquals("Chess champion", text(story.findViewById(android.R.id.content), R.id.tv_title));
        // The list request identifies the caller's user type as Student.
        assertEquals("Student", server.last(STORIES).field("usertype"));

        server.answer(STORIES, "{\"error\":true}");
        Activity again = openFeature("Student.StudentFeaturedStory.StudentFeaturedStory");
        // The second screen's request is the second one recorded, which proves it was actually
        // sent.
        assertTrue(await(() -> server.requests(STORIES).size() == 2));
        // Lets the refused reply's handling finish before the visibility is read.
        settle();
        assertEquals(View.GONE, again.findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void aRefreshAfterARefusedReplyShowsTheStories() {
        server.answer(STORIES, "{\"error\":true}");
        Activity screen = openFeature("Student.StudentFeaturedStory.StudentFeaturedStory");
        assertTrue(await(() -> screen.findViewById(R.id.recycler_view).getVisibility() == View.GONE));

        server.answer(STORIES, "{\"error\":false,\"featuredstory\":[" + story("1", "Quiz winner") + "]}");
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) screen).onRefresh();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals("Quiz winner", text(row(list, 0), R.id.tv_title));
        // The list that was hidden by the refused reply is visible again once rows arrive.
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
