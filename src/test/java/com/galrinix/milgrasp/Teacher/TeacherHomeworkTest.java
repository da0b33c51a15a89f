/*
 * Tests the teacher's homework screens under Robolectric against a server stub keyed by path. One
 * test checks that the list shows each homework's subject, sends the signed-in teacher's username
 * and opens a detail screen on click. Two tests check that both an error reply and an HTTP 500 end
 * in the same toast. The last fills the add-homework form and checks that a refused save shows an
 * error toast and keeps the form open.
 */
package com.galrinix.milgrasp.Teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RolesTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TeacherHomeworkTest extends RolesTestBase {

    /**
     * The homework list endpoint; every test stubs it because the list screen loads it on opening.
     */
    private static final String LIST = "greenvalley/Get/query/Homework";

    @Test
    public void aTeacherSeesHerHomeworkAndOpensOne() {
        signInTeacher();
        // Two homework entries in this order, so row 0 is the first subject and row 1 the second.
        server.answer(LIST, "{\"error\":false,\"homework_list\":["
                + "{\"subject\":\"Maths\",\"title\":\"Fractions\",\"description\":\"Page 12\",\"datetime\":\"2026-12-14\"},"
                + "{\"subject\":\"English\",\"title\":\"Essay\",\"description\":\"My town\",\"datetime\":\"2026-12-13\"}]}");
        Activity screen = openFeature("Teacher.TeacherHomeWork.TeacherHomework");
        RecyclerView list = screen.findViewById(R.id.my_recycler_view);
        assertEquals("Maths", text(row(list, 0), R.id.tv_subject));
        assertEquals("English", text(row(list, 1), R.id.tv_subject));
        // The list request carries the username of the teacher signed in by the base class.
        assertEquals("asha.rao", server.last(LIST).field("username"));

        row(list, 1).performClick();
        Activity detail = launchNextOf(screen);
        // The detail screen shows the clicked row's subject, so row 1 must open with its own data
        // rather than row 0's.
        assertEquals("English", text(detail.findViewById(android.R.id.content), R.id.sss));
    }

    @Test
    public void noHomeworkSaysSo() {
        signInTeacher();
        server.answer(LIST, "{\"error\":true}");
        openFeature("Teacher.TeacherHomeWork.TeacherHomework");
        settle();
        // An error flag in a well-formed reply gives the same toast as an HTTP failure in the next
        // test.
        assertEquals("No Data Found from server", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aServerErrorSaysSo() {
        signInTeacher();
        server.fail(LIST, 500);
        openFeature("Teacher.TeacherHomeWork.TeacherHomework");
        settle();
        assertEquals("No Data Found from server", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHomeworkTheSchoolRefusesIsNotAnnouncedAsSent() {
        signInTeacher();
        server.answer(LIST, "{\"error\":true}");
        // The add form loads the class list and subjects on opening; without these stubs it would
        // have no subject to submit with.
        server.answer("greenvalley/MobileCommon/getClassForAdmin", "{\"error\":false,\"tabledata\":[{\"Classname\":\"5-A\"}]}");
        server.answer("greenvalley/Common/bindSubject", "{\"error\":false,\"tabledata\":[{\"id\":\"4\",\"subcode\":\"M\","
                + "\"isgroup\":\"0\",\"group_name\":\"NA\",\"subject\":\"Maths\"}]}");
        server.answer("greenvalley/TeacherApi/add_homework", "{\"error\":true,\"error_msg\":\"Not saved\"}");
        Activity screen = openFeature("Teacher.TeacherHomeWork.TeacherHomework");
        screen.findViewById(R.id.fab_add_homework).performClick();
        Activity add = launchNextOf(screen);
        // Waits until the subject request has been made, then settles so its reply has filled the
        // form before typing.
        assertTrue(await(() -> server.last("greenvalley/Common/bindSubject") != null));
        settle();
        ((EditText) add.findViewById(R.id.homework_title)).setText("Fractions");
        add.findViewById(R.id.homework_btn_submit).performClick();
        assertTrue(await(() -> server.last("greenvalley/TeacherApi/add_homework") != null));
        settle();
        assertEquals("Fractions", server.last("greenvalley/TeacherApi/add_homework").field("title"));
        // The refusal shows a generic toast rather than the server's error message.
        assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
        // A refused save must leave the add form open so the entry is not lost.
        assertFalse(add.isFinishing());
    }
}
