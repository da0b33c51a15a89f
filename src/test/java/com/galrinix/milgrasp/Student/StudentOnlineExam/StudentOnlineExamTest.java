package com.galrinix.milgrasp.Student.StudentOnlineExam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The student's online exams, from the drawer: an exam starts only once its terms are accepted. */
public class StudentOnlineExamTest extends StudentTestBase {

    private static final String LIST = "OnlineExam/getStudentOnlineExamMobile/10/0", PAPER = "OnlineExam/viewOnlineExam_mobile";

    private static String exam(String id, String name) {
        return "{\"id\":\"" + id + "\",\"exam_name\":\"" + name + "\",\"subject\":\"Maths\",\"name\":\"Asha Rao\",\"status\":\"Completed\","
                + "\"start_date\":\"10/12/2026\",\"end_date\":\"10/12/2026\",\"start_time\":\"10:00:00\",\"end_time\":\"11:00:00\","
                + "\"total_question\":\"10\",\"instructions\":\"<p>No books</p>\"}";
    }

    private static AlertDialog shownAlert() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing() && ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE) != null) {
                return (AlertDialog) d;
            }
        }
        throw new AssertionError("no dialog");
    }

    @Test
    public void anExamStartsOnceItsTermsAreAccepted() {
        server.answer(LIST, "{\"error\":false,\"student_exam_list\":[" + exam("4", "Unit test") + "," + exam("5", "Fractions quiz") + "]}");
        server.answer(PAPER, "{\"error\":true}");
        Activity screen = openFeature("Student.StudentOnlineExam.StudentOnlineExamActivity");
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        View second = row(list, 1);
        assertEquals("Fractions quiz", text(second, R.id.tv_examname));
        assertEquals("ravi.k", server.last(LIST).field("username"));

        second.findViewById(R.id.btn_start_exam).performClick();
        shownAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please accept terms and conditions", ShadowToast.getTextOfLatestToast());

        second.findViewById(R.id.btn_start_exam).performClick();
        AlertDialog terms = shownAlert();
        ((CheckBox) terms.findViewById(R.id.cb_terms_condition)).setChecked(true);
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        launchNext();
        assertTrue(await(() -> server.last(PAPER) != null));
        assertEquals("5", server.last(PAPER).field("exam_id"));
    }

    @Test
    public void aRefusedListHidesTheList() {
        server.answer(LIST, "{\"error\":true}");
        Activity screen = openFeature("Student.StudentOnlineExam.StudentOnlineExamActivity");
        assertTrue(await(() -> server.last(LIST) != null));
        settle();
        assertEquals(View.GONE, screen.findViewById(R.id.recycler_view).getVisibility());
    }
}
