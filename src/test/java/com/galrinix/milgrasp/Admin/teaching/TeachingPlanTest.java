package com.galrinix.milgrasp.Admin.teaching;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;

public class TeachingPlanTest extends TeachingTestBase {

    private static String plan(String classname, String subject, String subjectid, String count) {
        return "{\"classname\":\"" + classname + "\",\"subjectname\":\"" + subject + "\",\"groupname\":\"\",\"subjectid\":\""
                + subjectid + "\",\"syllabuscount\":\"" + count + "\",\"pending\":\"1\",\"chapterplanned\":\"2\",\"approved\":\"1\",\"resubmit\":\"0\"}";
    }

    private static String chapter(String fid, String name) {
        return "{\"featureid\":\"" + fid + "\",\"chaptername\":\"" + name + "\",\"classname\":\"VII-B\",\"subjectname\":\"Maths\","
                + "\"groupname\":\"\",\"subjectid\":\"s1\",\"chapter_status\":\"Planned\"}";
    }

    @Test
    public void myPlansLeadToASubjectsChaptersAndTheirSubtopics() {
        server.answer("TeachingPlan/getMyTeachingPlan", "{\"error\":false,\"result\":["
                + plan("VII-A", "Science", "s2", "12") + "," + plan("VII-B", "Maths", "s1", "9") + "]}");
        server.answer("TeachingPlan/getChapterList?subjectid=s1", "{\"error\":false,\"result\":["
                + chapter("p1", "Fractions") + "," + chapter("p2", "Decimals") + "]}");
        server.answer("TeachingPlan/getSubtopicList?featureid=p2", "{\"error\":false,\"result\":["
                + "{\"featureid\":\"p2\",\"subtopic\":\"Place value\",\"status\":\"Planned\"},{\"featureid\":\"p2\",\"subtopic\":\"Rounding\",\"status\":\"Planned\"}]}");
        Activity plans = openFeature("Admin.AdminTeachingPlan.AdminTeachingPlan");
        RecyclerView list = plans.findViewById(R.id.recyclerview);
        assertEquals("Science", text(row(list, 0), R.id.tv_subjectname));
        assertEquals("9", text(row(list, 1), R.id.tv_total_chapters));

        row(list, 1).findViewById(R.id.layout).performClick();
        Activity subject = next(plans);
        RecyclerView chapters = subject.findViewById(R.id.recyclerview);
        assertEquals("Decimals", text(row(chapters, 1), R.id.tv_chaptername));
        assertEquals("VII-B", server.last("TeachingPlan/getChapterList").field("class"));

        row(chapters, 1).findViewById(R.id.layout).performClick();
        RecyclerView subtopics = next(subject).findViewById(R.id.recyclerview);
        assertEquals("Rounding", text(row(subtopics, 1), R.id.tv_subtopicname));
    }
}
