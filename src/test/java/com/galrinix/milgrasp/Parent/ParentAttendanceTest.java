package com.galrinix.milgrasp.Parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Parent.ParentAttendance.ParentAttendance;
import com.galrinix.milgrasp.Parent.ParentAttendance.ParentAttendanceFragmentOne;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RolesTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ParentAttendanceTest extends RolesTestBase {

    private static final String MONTH = "greenvalley/Common/getstudentattendancemonthly";

    /** The parent's attendance notification in the logs opens the screen with its id. */
    private RecyclerView days() {
        FragmentActivity screen = Robolectric.buildActivity(ParentAttendance.class,
                new Intent(context, ParentAttendance.class).putExtra("notificationid", "n7")).setup().get();
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            if (f instanceof ParentAttendanceFragmentOne) return f.getView().findViewById(R.id.card_recycler_view);
        throw new AssertionError("no days tab");
    }

    @Test
    public void aParentSeesTheSelectedChildsDaysOfTheMonth() {
        signInParent();
        server.answer(MONTH, "{\"error\":false,\"attendance\":["
                + "{\"id\":\"1\",\"date\":\"2026-12-01\",\"present\":\"1\",\"takenby\":\"Asha Rao\"},"
                + "{\"id\":\"2\",\"date\":\"2026-12-02\",\"present\":\"0\",\"takenby\":\"Asha Rao\"}]}");
        RecyclerView days = days();
        assertEquals("Present", text(row(days, 0), R.id.tv_message));
        assertEquals("Absent", text(row(days, 1), R.id.tv_message));
        assertEquals("by Asha Rao", text(row(days, 1), R.id.by));
        assertEquals("S31", server.last(MONTH).field("id"));
        assertEquals("5-A", server.last(MONTH).field("classdiv"));
    }

    @Test
    public void offlineTheLastFetchedMonthIsShownFromTheDevice() {
        signInParent();
        server.answer(MONTH, "{\"error\":false,\"attendance\":[{\"id\":\"1\",\"date\":\"2026-12-01\",\"present\":\"1\",\"takenby\":\"Asha Rao\"}]}");
        row(days(), 0);
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        server.clearRequests();
        RecyclerView offline = days();
        assertEquals("Present", text(row(offline, 0), R.id.tv_message));
        assertTrue(server.requests(MONTH).isEmpty());
    }
}
