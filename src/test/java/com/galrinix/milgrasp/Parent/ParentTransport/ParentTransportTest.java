/*
 * Tests for the parent transport flow, from the dashboard to the bus and its map. transport()
 * signs in and opens the dashboard through its sidebar link. The My Bus card asks
 * Transport/getVehicleActiveList for the child's routes and lists them in an AlertDialog. Choosing
 * a route requests its sub-route details and starts the bus screen, whose parent button starts the
 * map. launchNextOf builds the activity the previous screen queued, so each step must follow the
 * one before. The first test relies on the fake server's default answers; the others override
 * single endpoints before signing in.
 */
package com.galrinix.milgrasp.Parent.ParentTransport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RolesTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A parent finds the selected child's bus (sidebar androidlink Parent.ParentTransport.ParentTransportDashboard). */
public class ParentTransportTest extends RolesTestBase {

    private Activity transport() {
        signInParent();
        // Opens the dashboard through the same androidlink value the sidebar would supply.
        return openFeature("Parent.ParentTransport.ParentTransportDashboard");
    }

    /** The dialog listing the routes to choose from (the parent home may show dialogs of its own). */
    private static AlertDialog routeChoice() {
        // Returns only an AlertDialog that has an item list, skipping other dialogs. It returns
        // null until the route list is shown, which is why callers poll it with await.
        for (Dialog shown : ShadowDialog.getShownDialogs())
            if (shown instanceof AlertDialog && ((AlertDialog) shown).getListView() != null) return (AlertDialog) shown;
        return null;
    }

    @Test
    public void theChildsBusItsStopsAndSeatsThenItsTracking() {
        Activity dashboard = transport();
        dashboard.findViewById(R.id.cv_my_bus).performClick();
        assertTrue(await(() -> routeChoice() != null));
        assertEquals("S31", server.last("Transport/getVehicleActiveList").field("barcode"));
        AlertDialog routes = routeChoice();
        // Each route label combines the route name with its direction in parentheses; item 1 is
        // the second route offered.
        assertEquals("Greenvale Road (Drop)", routes.getListView().getAdapter().getItem(1));
        shadowOf(routes.getListView()).performItemClick(1);
        // peekNextStartedActivity leaves the intent queued, so launchNextOf below can still build
        // it.
        assertTrue(await(() -> shadowOf(dashboard).peekNextStartedActivity() != null));
        // Choosing item 1 must request the sub-route with id "12".
        assertEquals("12", server.last("Transport/getStudentSubrouteV2").field("subrouteid"));

        Activity bus = launchNextOf(dashboard);
        assertEquals("Greenvale Road A", ((AppCompatActivity) bus).getSupportActionBar().getTitle());
        assertEquals("Ravi Shetty", ((TextView) bus.findViewById(R.id.tv_conductor)).getText().toString());
        RecyclerView stops = bus.findViewById(R.id.recycler_view_bus_stop_details);
        // The list mixes area and stop rows, so each index is checked through area_name or
        // stop_name according to its row kind.
        assertEquals("Lakeside", text(row(stops, 0), R.id.area_name));
        assertEquals("Boat Club", text(row(stops, 1), R.id.stop_name));
        assertEquals("Old Town", text(row(stops, 2), R.id.area_name));
        // The pending count arrives after the screen is first shown, hence the await instead of a
        // direct read.
        assertTrue(await(() -> "6".contentEquals(((TextView) bus.findViewById(R.id.tv_pending_count)).getText())));
        assertEquals("40", ((TextView) bus.findViewById(R.id.txt_stu_capacity)).getText().toString());

        bus.findViewById(R.id.btn_parent).performClick();
        Activity map = launchNextOf(bus);
        // The map lists its stops one per line, in route order.
        assertEquals("Lake Gate\nBoat Club\nClock Tower", ((TextView) map.findViewById(R.id.tv_map_stops)).getText().toString());
    }

    @Test
    public void noActiveRouteIsSaidAndTrackingWaitsForARoute() {
        // With an error answer for the active route list, there is no route to choose.
        server.answer("Transport/getVehicleActiveList", "{\"error\":true}");
        Activity dashboard = transport();
        dashboard.findViewById(R.id.cv_my_bus).performClick();
        assertTrue(await(() -> "Active Route not Found".equals(ShadowToast.getTextOfLatestToast())));
        dashboard.findViewById(R.id.cv_track_bus).performClick();
        // Runs the main looper so the tracking click's toast is posted; with no route chosen,
        // tracking reports that no sub-route was found.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("No SubRoute found !", ShadowToast.getTextOfLatestToast());
    }

    /** A row hidden as a repeat of the stop before it, scrolled out and reused for the next stop, shows that stop. */
    @Test
    public void aStopRowReusedAfterARepeatedStopIsShown() {
        // Three rows: the first two repeat stop id 1, the third is stop id 2. responsell is empty.
        server.answer("Transport/getstudentsubroutedetails", "{\"error\":false,\"response\":["
                + "{\"areaid\":\"1\",\"areaname\":\"Lakeside\",\"stopid\":\"1\",\"stopname\":\"Lake Gate\"},"
                + "{\"areaid\":\"1\",\"areaname\":\"Lakeside\",\"stopid\":\"1\",\"stopname\":\"Lake Gate\"},"
                + "{\"areaid\":\"1\",\"areaname\":\"Lakeside\",\"stopid\":\"2\",\"stopname\":\"Boat Club\"}],\"responsell\":[]}");
        Activity dashboard = transport();
        dashboard.findViewById(R.id.cv_my_bus).performClick();
        assertTrue(await(() -> routeChoice() != null));
        shadowOf(routeChoice().getListView()).performItemClick(1);
        assertTrue(await(() -> shadowOf(dashboard).peekNextStartedActivity() != null));
        RecyclerView stops = launchNextOf(dashboard).findViewById(R.id.recycler_view_bus_stop_details);
        // The adapter keeps the repeated stop as its own item, giving 3, and hides it only when
        // binding.
        assertTrue(await(() -> stops.getAdapter() != null && stops.getAdapter().getItemCount() == 3));

        // The unchecked cast lets the test call createViewHolder and bindViewHolder directly with
        // a plain ViewHolder.
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) stops.getAdapter();
        // One holder, bound first to the repeat and then to the next stop, stands in for a row
        // scrolled out and reused.
        RecyclerView.ViewHolder reused = rows.createViewHolder(stops, ParentTPSubrouteDetailsAdapter.TYPE_Stop);
        rows.bindViewHolder(reused, 1);
        // The repeat of the stop before it is bound as GONE.
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.ll_parent).getVisibility());
        rows.bindViewHolder(reused, 2);
        // Rebinding must set VISIBLE again; if the GONE from the previous bind were kept, the next
        // stop would stay hidden.
        assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.ll_parent).getVisibility());
        assertEquals("Boat Club", text(reused.itemView, R.id.stop_name));
    }
}
