package com.galrinix.milgrasp.Student.StudentLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Ravi's library dashboard (sidebar androidlink Student.StudentLibrary.StudentLibraryDashboard): the lost books' card. */
public class StudentLibraryDashboardTest extends StudentTestBase {

    @Test
    public void showsTheLostBooks() {
        Activity dashboard = Robolectric.buildActivity(StudentLibraryDashboard.class).setup().get();
        RecyclerView lost = dashboard.findViewById(R.id.recycler_view_lost);
        assertTrue(await(() -> lost.getAdapter() != null && lost.getAdapter().getItemCount() == 2));
        assertEquals(View.GONE, dashboard.findViewById(R.id.nodatafoundview_lost).getVisibility());
        assertEquals("2026-27", server.last("MobileCommon/GetLibraryLostBook").field("academicyear"));
    }
}
