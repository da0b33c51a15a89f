package com.galrinix.milgrasp.Admin.comms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;

public class FeatureStoryTest extends CommsTestBase {

    private static final String STORIES = "greenvalley/Get/query/Featuredstory/10/0";

    private static String story(String id, String title) {
        return "{\"id\":\"" + id + "\",\"featureid\":\"F" + id + "\",\"title\":\"" + title + "\",\"description\":\"<p>Well done</p>\","
                + "\"class\":\"5-A\",\"firstname\":\"Ravi\",\"lastname\":\"K\",\"name\":\"Asha Rao\",\"user\":\"asha.rao\",\"usertype\":\"Teacher\","
                + "\"date\":\"10/12/2026\",\"datetime\":\"2026-12-10 10:00\",\"image\":\"\",\"pic\":\"\",\"designation\":\"\"}";
    }

    private Activity openStories() {
        server.answer(STORIES, "{\"error\":false,\"featuredstory\":[" + story("1", "Quiz winner") + "," + story("2", "Chess champion") + "]}");
        return openFeature("Admin.AdminFeatureStoryFinal.AdminFeatureStoryFinal");
    }

    @Test
    public void staffOpenAFeaturedStory() {
        Activity screen = openStories();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertEquals(2, rows(list));
        row(list, 1).performClick();
        Activity story = launchNextOf(screen);
        assertEquals("Chess champion", text(story.findViewById(android.R.id.content), R.id.tv_title));
    }

    @Test
    public void aNewStoryNeedsATitle() {
        Activity screen = openStories();
        screen.findViewById(R.id.fab_add_featurestory).performClick();
        Activity add = launchNextOf(screen);
        ((EditText) add.findViewById(R.id.et_description)).setText("Won the district quiz");
        add.findViewById(R.id.btn_save).performClick();
        assertEquals("Enter the title", ((EditText) add.findViewById(R.id.et_title)).getError().toString());
        assertNull(server.last("greenvalley/Insert/query/Featuredstory"));
    }
}
