package com.galrinix.milgrasp.Student.StudentAssignmentAttachment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Ravi's assignments, opened from his dashboard's tile. */
public class StudentAssignmentTest extends StudentTestBase {

    private static final String LIST = SCHOOL + "/HomeworkAttachment/getStudentHomework";

    @Test
    public void theAssignmentsAreListedAndOneOpensInFull() {
        server.answer(LIST, "{\"error\":false,\"homework_list\":["
                + "{\"id\":\"61\",\"subjectname\":\"Maths\",\"title\":\"Fractions\",\"description\":\"Exercise 4.2\",\"user\":\"Asha Rao\","
                + "\"datetime\":\"10/12/2026\",\"sub_date\":\"20/12/2026\",\"sub_time\":\"5:00 PM\",\"status\":\"Not Submitted\",\"class\":\"5-A\",\"attachment_link\":\"homework/fractions.pdf\"},"
                + "{\"id\":\"62\",\"subjectname\":\"English\",\"title\":\"My School\",\"description\":\"An essay\",\"user\":\"Priya Nair\","
                + "\"datetime\":\"11/12/2026\",\"sub_date\":\"21/12/2026\",\"sub_time\":\"5:00 PM\",\"status\":\"Not Submitted\",\"class\":\"5-A\",\"attachment_link\":\"homework/essay.pdf\"}]}");
        Activity list = openTile(home(), "Assignment");
        settle();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("S31", server.last(LIST).field("barcode"));
        rows.scrollToPosition(1);
        assertTrue(await(() -> rows.findViewHolderForAdapterPosition(1) != null));
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("My School", ((TextView) second.findViewById(R.id.title)).getText().toString());

        second.findViewById(R.id.tv_more).performClick();
        Activity detail = Robolectric.buildActivity(StudentAssignmentDetailView.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("An essay", ((TextView) detail.findViewById(R.id.tv_description)).getText().toString());
        assertEquals("Given by Priya Nair on 11/12/2026", ((TextView) detail.findViewById(R.id.tv_given_by)).getText().toString());
    }

    @Test
    public void noAssignmentsSaySo() {
        server.answer(LIST, "{\"error\":true}");
        Activity list = openTile(home(), "Assignment");
        assertTrue(await(() -> "No Data Found from server".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.VISIBLE, list.findViewById(R.id.nodatafoundview).getVisibility());
    }
}
