/*
 * Robolectric tests for the class birthday list and its mail button. They stub today's-birthday
 * replies, open the screen, and check the rows, the request's class field and the empty view. They
 * also check the mail intent built from a classmate's address, and the toast shown when no address
 * is given. The started-activity queue is consumed in order, so each getNextStartedActivity call
 * sees only the next start.
 */
package com.galrinix.milgrasp.Student.StudentBirthday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;

/** The student opens today's birthdays of his class from the drawer. */
public class StudentBirthdayTest extends StudentTestBase {

    private static final String TODAY = "Get/getTodaysBirthdays/100";

    /**
     * Every pupil shares the last name Das and an empty email. Tests add an address by string
     * replacement where they need one.
     */
    private static String pupil(String first, String date) {
        return "{\"firstname\":\"" + first + "\",\"lastname\":\"Das\",\"class\":\"5-A\",\"gender\":\"F\",\"birthdate\":\"" + date
                + "\",\"email\":\"\",\"mobile1\":\"9000000099\",\"s_pic\":\"\"}";
    }

    @Test
    public void todaysBirthdaysOfTheClassAreListedAndNoneShowsTheEmptyView() {
        server.answer(TODAY, "{\"error\":false,\"birthday_list\":[" + pupil("Tara", "14/12/2015") + "," + pupil("Neel", "14/12/2014") + "]}");
        RecyclerView list = openFeature("Student.StudentBirthday.StudentBirthday").findViewById(R.id.my_recycler_view);
        // The shown name is the first and last name joined by a space, so row 1 reads as Neel's
        // full name.
        assertEquals("Neel Das", text(row(list, 1), R.id.username));
        assertEquals("5-A", server.last(TODAY).field("class"));
        assertEquals(View.GONE, list.getRootView().findViewById(R.id.nodatafoundview).getVisibility());

        // A fresh screen with a refused reply must hide the list and show the empty view.
        server.answer(TODAY, "{\"error\":true}");
        Activity again = openFeature("Student.StudentBirthday.StudentBirthday");
        assertTrue(await(() -> again.findViewById(R.id.my_recycler_view).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, again.findViewById(R.id.nodatafoundview).getVisibility());
    }

    /** A classmate's e-mail button wishes her by mail; one with no address is told so. */
    @Test
    public void aClassmateIsWishedByMailUnlessSheHasNoAddress() {
        // Only the first pupil's empty email is replaced, so row 0 has an address and row 1 has
        // none.
        server.answer(TODAY, "{\"error\":false,\"birthday_list\":[" + pupil("Tara", "14/12/2015").replace("\"email\":\"\"",
                "\"email\":\"tara@greenvalley.example\"") + "," + pupil("Neel", "14/12/2014") + "]}");
        Activity screen = openFeature("Student.StudentBirthday.StudentBirthday");
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        row(list, 0).findViewById(R.id.rel_mail).performClick();
        // The mail intent sits inside the started intent's EXTRA_INTENT, as a chooser wraps it.
        android.content.Intent mail = shadowOf(screen).getNextStartedActivity().getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals("tara@greenvalley.example", mail.getStringArrayExtra(android.content.Intent.EXTRA_EMAIL)[0]);
        // The subject is built from the pupil's full name followed by " !".
        assertEquals("Happy Birthday Tara Das !", mail.getStringExtra(android.content.Intent.EXTRA_SUBJECT));

        row(list, 1).findViewById(R.id.rel_mail).performClick();
        assertEquals("No Email ID found to send an Email !", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The earlier call already consumed the first start, so null here means the second click
        // started nothing.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
