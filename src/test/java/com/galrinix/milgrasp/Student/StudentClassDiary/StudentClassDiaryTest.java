package com.galrinix.milgrasp.Student.StudentClassDiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;

/** The student's class diary, from the drawer: the class's entries, none. */
public class StudentClassDiaryTest extends StudentTestBase {

    private static final String DIARY = "ClassDiary/getallclassdiaryparent";

    private static String entry(String title, String subject) {
        return "{\"class\":\"5-A\",\"group_name\":\"\",\"subject_id\":\"1\",\"subject\":\"" + subject + "\",\"chapter_id\":\"1\",\"chapter_name\":\"One\","
                + "\"title\":\"" + title + "\",\"description\":\"Read page 4\",\"homework\":\"\",\"name\":\"Asha Rao\",\"datetime\":\"14/12/2026\"}";
    }

    @Test
    public void theClasssEntriesAreListedAndNoneShowsTheEmptyView() {
        server.answer(DIARY, "{\"error\":false,\"result\":[" + entry("Fractions", "Maths") + "," + entry("Plants", "Science") + "]}");
        RecyclerView list = openFeature("Student.StudentClassDiary.StudentClassDiaryActivity").findViewById(R.id.my_recycler_view);
        assertEquals("Plants", text(row(list, 1), R.id.title));
        assertEquals("5-A", server.last(DIARY).field("classdiv"));
        assertEquals("S31", server.last(DIARY).field("childbarcode"));

        server.answer(DIARY, "{\"error\":true}");
        Activity again = openFeature("Student.StudentClassDiary.StudentClassDiaryActivity");
        assertTrue(await(() -> again.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
    }
}
