package com.galrinix.milgrasp.Admin.AdminTransport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsDetailedViewPager;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminRoute.AdminRouteAdapter;
import com.galrinix.milgrasp.Admin.admissions.AdmissionsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** The staff's transport (sidebar androidlink Admin.AdminTransport.AdminRoute.AdminRoute): routes ridden and managed. */
public class StaffTransportTest extends AdmissionsTestBase {

    private static final String RIDER = "{\"error\":false,\"add\":\"0\",\"edit\":\"0\",\"view\":\"1\",\"delete\":\"0\",\"approve\":\"0\"}";
    private static final String MANAGER = "{\"error\":false,\"add\":\"1\",\"edit\":\"1\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"0\"}";

    private Activity routes(String permission) {
        server.answer("Permission/checkpermissions", permission);
        return open("Admin.AdminTransport.AdminRoute.AdminRoute", null);
    }

    /** The route list's adapter once the routes are in. */
    private static AdminRouteAdapter adapter(Activity routes) {
        StickyListHeadersListView list = routes.findViewById(R.id.list_route);
        assertTrue(frames(() -> list.getAdapter() != null));
        return (AdminRouteAdapter) list.getAdapter();
    }

    /** Row i of the route list, as the list draws it. */
    private static View row(Activity routes, int i) {
        StickyListHeadersListView list = routes.findViewById(R.id.list_route);
        return adapter(routes).getView(i, null, list.getWrappedList());
    }

    /** A rider sees each sub route under its route; a sub route's details show its staff, seats, stops and riders. */
    @Test
    public void aRiderOpensASubRoutesDetailsFromTheList() {
        Activity routes = routes(RIDER);
        AdminRouteAdapter adapter = adapter(routes);
        assertEquals(3, adapter.getCount());
        StickyListHeadersListView list = routes.findViewById(R.id.list_route);
        assertEquals("Hill Street", text(adapter.getHeaderView(2, null, list.getWrappedList()), R.id.tv_head));
        assertEquals(adapter.getHeaderId(0), adapter.getHeaderId(1));
        View second = row(routes, 1);
        assertEquals("Greenvale Road B", text(second, R.id.tv_sub_route));
        assertEquals(View.GONE, second.findViewById(R.id.tv_edit).getVisibility());

        row(routes, 0).findViewById(R.id.tv_details).performClick();
        Activity details = next(routes);
        assertEquals("11", server.last("Transport/getStudentSubrouteV2").field("subrouteid"));
        assertEquals("KA-01-4455", server.last("Transport/getStudentCapacity").field("vehicle"));
        assertEquals("Greenvale Road A", ((AppCompatActivity) details).getSupportActionBar().getTitle());
        assertEquals("Ravi Shetty", text(details.getWindow().getDecorView(), R.id.tv_conductor));
        RecyclerView stops = details.findViewById(R.id.recycler_view_bus_stop_details);
        assertEquals("Old Town", text(row(stops, 2), R.id.area_name));
        assertTrue(frames(() -> "6".contentEquals(((TextView) details.findViewById(R.id.tv_pending_count)).getText())));
        RecyclerView riders = details.findViewById(R.id.recycler_view_students);
        assertEquals("Anu Kumar", text(row(riders, 1), R.id.title));
        row(riders, 1).performClick();
        Intent student = shadowOf(details).getNextStartedActivity();
        assertEquals(AdminStudentsDetailedViewPager.class.getName(), student.getComponent().getClassName());
        assertEquals("S32", student.getStringExtra("barc"));
    }

    /** A failed route list says so and shows that there is no route. */
    @Test
    public void aFailedRouteListShowsNoRoute() {
        server.fail("Transport/getRoutes", 500);
        Activity routes = routes(RIDER);
        assertTrue(frames(() -> routes.findViewById(R.id.tv_no_route).getVisibility() == View.VISIBLE));
        assertEquals(0, adapter(routes).getCount());
        assertTrue(ShadowToast.shownToastCount() > 0);
    }
}
