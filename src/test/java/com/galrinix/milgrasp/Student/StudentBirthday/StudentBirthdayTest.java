package com.galrinix.milgrasp.Student.StudentBirthday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;

/** The student opens today's birthdays of his class from the drawer. */
public class StudentBirthdayTest extends StudentTestBase {

    private static final String TODAY = "Get/getTodaysBirthdays/100";

    private static String pupil(String first, String date) {
        return "{\"firstname\":\"" + first + "\",\"lastname\":\"Das\",\"class\":\"5-A\",\"gender\":\"F\",\"birthdate\":\"" + date
                + "\",\"email\":\"\",\"mobile1\":\"9000000099\",\"s_pic\":\"\"}";
    }

    @Test
    public void todaysBirthdaysOfTheClassAreListedAndNoneShowsTheEmptyView() {
        server.answer(TODAY, "{\"error\":false,\"birthday_list\":[" + pupil("Tara", "14/12/2015") + "," + pupil("Neel", "14/12/2014") + "]}");
        RecyclerView list = openFeature("Student.StudentBirthday.StudentBirthday").findViewById(R.id.my_recycler_view);
        assertEquals("Neel Das", text(row(list, 1), R.id.username));
        assertEquals("5-A", server.last(TODAY).field("class"));

        server.answer(TODAY, "{\"error\":true}");
        Activity again = openFeature("Student.StudentBirthday.StudentBirthday");
        assertTrue(await(() -> again.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
    }
}
