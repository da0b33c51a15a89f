package com.galrinix.milgrasp.Admin.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;

public class ClassTimetableTest extends TeachingTestBase {

    private static final String DAY = "Common/getthisdaysubjectlectures2";

    private Activity openForClass(String classdiv) {
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"VII-A\",\"shift\":\"Morning\"},"
                + "{\"Classname\":\"VII-B\",\"shift\":\"Morning\"}]}");
        Activity timetable = openFeature("Admin.AdminClassTT.AdminClassTT");
        pick(timetable.findViewById(R.id.sp_class), classdiv);
        assertTrue(await(() -> server.last(DAY) != null));
        settle();
        return timetable;
    }

    @Test
    public void showsAClasssLecturesOfTheDay() {
        server.answer(DAY, "{\"error\":false,\"class_timetable_list\":["
                + "{\"time\":\"09:00 To 09:45\",\"subject\":\"Maths\",\"name\":\"Asha Rao\",\"isbreakorroom\":\"No\"},"
                + "{\"time\":\"09:45 To 10:00\",\"subject\":\"Recess\",\"isbreakorroom\":\"Yes\"},"
                + "{\"time\":\"10:00 To 10:45\",\"subject\":\"Science\",\"name\":\"Vikram Shah\",\"isbreakorroom\":\"No\"}]}");
        Activity timetable = openForClass("VII-B");
        assertEquals("VII-B", server.last(DAY).field("classdiv"));
        RecyclerView lectures = timetable.findViewById(R.id.recycler_view);
        assertEquals("Maths", text(row(lectures, 0), R.id.tv_subjectf));
        assertEquals("Recess", text(row(lectures, 1), R.id.tvBreak));
        assertEquals("10:00", text(row(lectures, 2), R.id.tv_time_from));
    }

    @Test
    public void aHolidayShowsTheSchoolsMessage() {
        server.answer(DAY, "{\"error\":false,\"message\":\"Diwali holiday\"}");
        Activity timetable = openForClass("VII-A");
        assertEquals(View.VISIBLE, timetable.findViewById(R.id.holiday_view).getVisibility());
        assertEquals("Diwali holiday", text(timetable.getWindow().getDecorView(), R.id.tv_description));
        assertEquals(View.GONE, timetable.findViewById(R.id.nodataview).getVisibility());
    }
}
