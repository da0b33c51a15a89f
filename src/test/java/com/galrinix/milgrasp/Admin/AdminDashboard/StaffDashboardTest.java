package com.galrinix.milgrasp.Admin.AdminDashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminActivity;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomework;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RolesTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The staff home's dashboard (the teacher Asha Rao): its feature tiles and widgets from the server. */
public class StaffDashboardTest extends RolesTestBase {

    private AdminActivity home() {
        signInTeacher();
        AdminActivity home = Robolectric.buildActivity(AdminActivity.class).setup().get();
        settle();
        return home;
    }

    @Test
    public void theDashboardShowsTheSidebarTilesAndTheChosenWidgetsAndATileOpensItsScreen() {
        AdminActivity home = home();
        RecyclerView tiles = home.findViewById(R.id.recycler_view_features);
        assertEquals(4, tiles.getAdapter().getItemCount());
        View homework = row(tiles, 1);
        assertEquals("Homework", text(homework, R.id.tv_title));
        assertEquals("Winter Break", text(row(home.findViewById(R.id.recycler_view_notice), 1), R.id.tv_title));
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.recycler_view_event)).getAdapter().getItemCount());
        assertEquals("2", text(home.findViewById(R.id.rl_homework_v), R.id.tv_todays_my_homework));
        assertEquals(View.GONE, home.findViewById(R.id.rl_pantry_v).getVisibility()); // a feature, but no chosen widget
        assertEquals("E21", server.last("Dashboard/get_view_on_dashboard").field("barcode"));

        homework.performClick();
        assertEquals(AdminHomework.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAWidgetChoiceTheSectionsFollowTheFeatures() {
        server.answer("Dashboard/get_view_on_dashboard", "{\"error\":true,\"error_msg\":\"No widgets\"}");
        AdminActivity home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_homework_v).getVisibility());
        assertEquals("2", text(home.findViewById(R.id.rl_homework_v), R.id.tv_todays_my_homework));
        assertEquals(View.GONE, home.findViewById(R.id.rl_notice_v).getVisibility()); // no Notice feature
    }
}
