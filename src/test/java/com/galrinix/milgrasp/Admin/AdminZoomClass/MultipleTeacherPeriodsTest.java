/*
 * Checks the admin screen that lists class periods with several subjects or teachers, started with
 * a plain intent as a drawer link starts it. Each test stubs the periods endpoint before open()
 * builds the activity, because the screen asks for its periods while it is being set up. The tests
 * then wait for either the list or the empty view, and read back what the screen sent to the stub.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.StaffHomeTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The periods with several subjects or teachers, opened as the drawer opens a sidebar feature (an intent without extras). */
public class MultipleTeacherPeriodsTest extends StaffHomeTestBase {

    /**
     * Builds one period as JSON for the stubbed reply, varying only subject, namepic and start
     * time. namepic packs the teacher's name before a "|-|" separator, and the row must show only
     * the name part.
     */
    private static String period(String subject, String namepic, String from) {
        return "{\"online_id\":\"\",\"class\":\"5-A\",\"subject\":\"" + subject + "\",\"subject_id\":\"3, 4\",\"namepic\":\"" + namepic
                + "\",\"fromtime\":\"" + from + "\",\"totime\":\"12:00\",\"meeting_id\":\"\",\"meeting_password\":\"\","
                + "\"mobile_join_link\":\"N/A\",\"join_meeting_from_admin\":\"0\"}";
    }

    /**
     * setup() drives the activity through create, start and resume, so the periods request is
     * already under way when this returns.
     */
    private Activity open() {
        return Robolectric.buildActivity(AdminZoomMultipleTeacherActivity.class,
                new Intent(context, AdminZoomMultipleTeacherActivity.class)).setup().get();
    }

    @Test
    public void thePeriodsAreListedWithTheirTeachers() {
        server.answer("OnlineClasses/getMultiSubjectAndTeacher", "{\"error\":false,\"result\":["
                + period("Maths, Science", "Asha Rao|-|a.png", "10:00") + "," + period("Hindi, Art", "Ravi Iyer|-|r.png", "11:00") + "]}");
        Activity screen = open();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        assertTrue(await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        // Only rows on screen get view holders, so the second row is scrolled to and awaited
        // before its views are read.
        list.scrollToPosition(1);
        assertTrue(await(() -> list.findViewHolderForAdapterPosition(1) != null));
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Hindi, Art", ((TextView) row.findViewById(R.id.tv_subjectf)).getText().toString());
        assertEquals("Ravi Iyer", ((TextView) row.findViewById(R.id.tv_teacherf)).getText().toString());
        // The request must carry the signed-in user name, here admin.
        assertEquals("admin", server.last("OnlineClasses/getMultiSubjectAndTeacher").field("username"));
    }

    @Test
    public void aRefusedListShowsTheEmptyView() {
        server.answer("OnlineClasses/getMultiSubjectAndTeacher", "{\"error\":true}");
        Activity screen = open();
        // The condition also requires the request to be recorded, so the visible empty view is
        // tied to the refused reply.
        assertTrue(await(() -> screen.findViewById(R.id.nodataview).getVisibility() == View.VISIBLE
                && server.last("OnlineClasses/getMultiSubjectAndTeacher") != null));
        assertEquals(View.GONE, screen.findViewById(R.id.recycler_view).getVisibility());
    }
}
