/*
 * Exercises the admin transport screens under Robolectric against a scripted server. routes()
 * answers the permission check before opening the route list: RIDER allows viewing only, MANAGER
 * allows add, edit and delete. The same list therefore shows ride and track actions to one user
 * and edit, delete and add controls to the other. Rows and headers are drawn straight from the
 * sticky-header list's adapter. Confirmations, popup menus and searchable spinner lists are found
 * among the shown dialogs and tapped as a user would. Each test then checks the fields sent to the
 * Transport and MobileCommon endpoints and which activity is started next.
 */
package com.galrinix.milgrasp.Admin.AdminTransport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsDetailedViewPager;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminRoute.AdminRouteAdapter;
import com.galrinix.milgrasp.Admin.admissions.AdmissionsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/** The staff's transport (sidebar androidlink Admin.AdminTransport.AdminRoute.AdminRoute): routes ridden and managed. */
public class StaffTransportTest extends AdmissionsTestBase {

    /**
     * View only: in the tests, rows show the ride and track actions and hide the edit action.
     */
    private static final String RIDER = "{\"error\":false,\"add\":\"0\",\"edit\":\"0\",\"view\":\"1\",\"delete\":\"0\",\"approve\":\"0\"}";
    /**
     * Add, edit and delete are allowed but not approve: rows show delete and hide start ride, and
     * the add button appears.
     */
    private static final String MANAGER = "{\"error\":false,\"add\":\"1\",\"edit\":\"1\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"0\"}";

    private Activity routes(String permission) {
        // Must be answered before the screen opens, since the list's controls depend on this
        // reply.
        server.answer("Permission/checkpermissions", permission);
        return open("Admin.AdminTransport.AdminRoute.AdminRoute", null);
    }

    /** The route list's adapter once the routes are in. */
    private static AdminRouteAdapter adapter(Activity routes) {
        // Polls until the list has an adapter, which happens once the route reply is in. The cast
        // fails the test if a different adapter is set.
        StickyListHeadersListView list = routes.findViewById(R.id.list_route);
        assertTrue(frames(() -> list.getAdapter() != null));
        return (AdminRouteAdapter) list.getAdapter();
    }

    /** Row i of the route list, as the list draws it. */
    private static View row(Activity routes, int i) {
        StickyListHeadersListView list = routes.findViewById(R.id.list_route);
        // Passing no recycled view builds a fresh row on every call. Each test therefore reads and
        // clicks the view just built for position i, and a view taken earlier does not follow
        // later data changes.
        return adapter(routes).getView(i, null, list.getWrappedList());
    }

    /** A rider sees each sub route under its route; a sub route's details show its staff, seats, stops and riders. */
    @Test
    public void aRiderOpensASubRoutesDetailsFromTheList() {
        Activity routes = routes(RIDER);
        AdminRouteAdapter adapter = adapter(routes);
        // Three sub-route rows in all. Rows 0 and 1 share one route's header, and row 2 sits under
        // another route.
        assertEquals(3, adapter.getCount());
        StickyListHeadersListView list = routes.findViewById(R.id.list_route);
        assertEquals("Hill Street", text(adapter.getHeaderView(2, null, list.getWrappedList()), R.id.tv_head));
        // Equal header ids put rows 0 and 1 under the same route heading.
        assertEquals(adapter.getHeaderId(0), adapter.getHeaderId(1));
        View second = row(routes, 1);
        assertEquals("Greenvale Road B", text(second, R.id.tv_sub_route));
        // A rider does not see the sub route's edit action.
        assertEquals(View.GONE, second.findViewById(R.id.tv_edit).getVisibility());

        // Row 0 is sub route 11; its details screen asks for the sub route's riders and for the
        // vehicle's capacity.
        row(routes, 0).findViewById(R.id.tv_details).performClick();
        Activity details = next(routes);
        assertEquals("11", server.last("Transport/getStudentSubrouteV2").field("subrouteid"));
        assertEquals("KA-01-4455", server.last("Transport/getStudentCapacity").field("vehicle"));
        assertEquals("Greenvale Road A", ((AppCompatActivity) details).getSupportActionBar().getTitle());
        assertEquals("Ravi Shetty", text(details.getWindow().getDecorView(), R.id.tv_conductor));
        RecyclerView stops = details.findViewById(R.id.recycler_view_bus_stop_details);
        assertEquals("Old Town", text(row(stops, 2), R.id.area_name));
        // The pending count is filled after its reply arrives, so frames polls for it.
        assertTrue(frames(() -> "6".contentEquals(((TextView) details.findViewById(R.id.tv_pending_count)).getText())));
        RecyclerView riders = details.findViewById(R.id.recycler_view_students);
        assertEquals("Anu Kumar", text(row(riders, 1), R.id.title));
        // Tapping a rider opens the student view, with the student's barcode in the "barc" extra.
        row(riders, 1).performClick();
        Intent student = shadowOf(details).getNextStartedActivity();
        assertEquals(AdminStudentsDetailedViewPager.class.getName(), student.getComponent().getClassName());
        assertEquals("S32", student.getStringExtra("barc"));
    }

    /** A failed route list says so and shows that there is no route. */
    @Test
    public void aFailedRouteListShowsNoRoute() {
        // A 500 on the route list leaves the adapter empty and shows the no-route view and at
        // least one toast.
        server.fail("Transport/getRoutes", 500);
        Activity routes = routes(RIDER);
        assertTrue(frames(() -> routes.findViewById(R.id.tv_no_route).getVisibility() == View.VISIBLE));
        assertEquals(0, adapter(routes).getCount());
        assertTrue(ShadowToast.shownToastCount() > 0);
    }

    /** The confirmation showing this message, answered yes or no. */
    private static void answer(String message, boolean yes) {
        // The confirmation may be shown by a later posted step, so the search is polled. The main
        // looper is idled after the click so that the button's handlers run before the test goes
        // on.
        assertTrue(frames(() -> confirmation(message) != null));
        confirmation(message).getButton(yes ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static androidx.appcompat.app.AlertDialog confirmation(String message) {
        // Scans every dialog shown so far and returns the first one that is still showing, is an
        // AppCompat alert and has a message containing the text. It returns null when none
        // matches.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView text = d.findViewById(android.R.id.message);
            if (d.isShowing() && d instanceof androidx.appcompat.app.AlertDialog && text != null && text.getText().toString().contains(message))
                return (androidx.appcompat.app.AlertDialog) d;
        }
        return null;
    }

    /** The showing dialog holding the view id. */
    private static Dialog dialogWith(int id) {
        // Returns the first showing dialog that holds the view, which is how the route header's
        // popup menu is found by its edit or delete entry. It returns null when none matches.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    /** Chooses entry of a searchable spinner's list once the list holds it, as a user taps it. */
    private static void pickListed(View spinner, int entry) {
        // Each poll opens the spinner's dialog, checks whether its list has more than entry items,
        // then dismisses it, so every check sees the list as it is at that moment. For example,
        // entry 1 waits for at least two entries.
        assertTrue(frames(() -> {
            spinner.performClick();
            android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            boolean listed = findList(dialog.getWindow().getDecorView()).getCount() > entry;
            dialog.dismiss();
            return listed;
        }));
        // Idles the main looper so the dismissal is fully processed before pick opens the dialog
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        pick(spinner, entry);
    }

    /** Chooses entries of a searchable spinner's list, as a user taps them. */
    private static void pick(View spinner, int... entries) {
        spinner.performClick();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = findList(dialog.getWindow().getDecorView());
        // Clicks each entry by position, as a user tapping list items.
        for (int i : entries) list.performItemClick(null, i, 0);
        // A list that stays open with a positive button is confirmed; any dialog still showing
        // after that is dismissed so it cannot catch a later search.
        if (dialog.isShowing() && dialog.getButton(DialogInterface.BUTTON_POSITIVE) != null)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        if (dialog.isShowing()) dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A rider starts a ride (a running one restarts only when confirmed), then tracks a bus. */
    @Test
    public void aRideStartsARunningRideRestartsOnlyWhenConfirmedAndABusIsTracked() {
        // Response "0" means no ride is running, so starting goes straight to the ride screen.
        server.answer("Transport/checkBusOnRoute", "{\"error\":false,\"response\":\"0\"}");
        server.ok("Transport/updateBusStatus");
        Activity routes = routes(RIDER);
        // Row 1 is sub route 12, whose vehicle and ordered stops appear in the request and on the
        // map screen.
        row(routes, 1).findViewById(R.id.tv_start_ride).performClick();
        Activity ride = next(routes);
        assertEquals("12", server.last("Transport/updateBusStatus").field("subrouteid"));
        assertEquals("KA-01-7788", server.last("Transport/updateBusStatus").field("vehicle"));
        // The stops are listed one per line, in route order.
        assertEquals("Lake Gate\nBoat Club\nClock Tower", text(ride.getWindow().getDecorView(), R.id.tv_map_stops));

        // Response "1" means a ride is already running. Requests are cleared so the count below
        // covers only this attempt.
        server.answer("Transport/checkBusOnRoute", "{\"error\":false,\"response\":\"1\"}");
        server.clearRequests();
        row(routes, 0).findViewById(R.id.tv_start_ride).performClick();
        // Declining the restart shows a toast and sends no status update.
        answer("restart vehicle ride", false);
        assertEquals("Already Bus Start Ride", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.requests("Transport/updateBusStatus").size());
        row(routes, 0).findViewById(R.id.tv_start_ride).performClick();
        // Confirming the restart sends the update for sub route 11.
        answer("restart vehicle ride", true);
        assertTrue(await(() -> server.last("Transport/updateBusStatus") != null));
        assertEquals("11", server.last("Transport/updateBusStatus").field("subrouteid"));
        // Takes the ride screen started by the restart, so that the tracking screen is the next
        // one read.
        next(routes);

        // Row 2 is sub route 21; tracking shows its vehicle as the map title.
        row(routes, 2).findViewById(R.id.tv_track).performClick();
        Activity tracking = next(routes);
        assertEquals("KA-01-9900", text(tracking.getWindow().getDecorView(), R.id.tv_map_title));
        assertEquals("21", server.last("Transport/getStudentSubrouteV2").field("subrouteid"));
    }

    /** A manager adds a route once it has a name and a class; the list is loaded again. */
    @Test
    public void aManagerAddsARouteOnceItHasANameAndClass() {
        // Two classes are offered. Picking entry 1 sends the first class, "5-A", as the check on
        // the class field shows.
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"5-A\",\"shift\":\"Morning\"},{\"Classname\":\"6-A\",\"shift\":\"Morning\"}]}");
        server.ok("Transport/addroute");
        Activity routes = routes(MANAGER);
        // Only a manager sees the add button; rows show delete and hide start ride.
        assertTrue(frames(() -> routes.findViewById(R.id.fab_add_route).getVisibility() == View.VISIBLE));
        View first = row(routes, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_delete).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_start_ride).getVisibility());

        routes.findViewById(R.id.fab_add_route).performClick();
        // The add screen is started for a result, so the test builds it from the started intent
        // and later hands its result back.
        ShadowActivity.IntentForResult started = shadowOf(routes).getNextStartedActivityForResult();
        Activity add = Robolectric.buildActivity(com.galrinix.milgrasp.Admin.AdminTransport.AdminRoute.AdminRouteAdd.class, started.intent).setup().get();
        add.findViewById(R.id.btn_route_add).performClick();
        // A missing name is refused first, before the class or route type matter.
        assertEquals("Please Enter Route Name", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_new_route_name)).setText("Lake Loop");
        pickListed(add.findViewById(R.id.sp_classnew), 1); // once the class list's answer is in
        ((Spinner) add.findViewById(R.id.sp_routetype)).setSelection(1);
        add.findViewById(R.id.btn_route_add).performClick();
        assertTrue(await(() -> add.isFinishing()));
        assertEquals("Lake Loop", server.last("Transport/addroute").field("routename"));
        assertEquals("5-A", server.last("Transport/addroute").field("class"));
        assertEquals("Drop", server.last("Transport/addroute").field("route_type"));

        // Counts route-list requests before handing back the result, so exactly one reload must
        // follow.
        int lists = server.requests("Transport/getRoutes").size();
        shadowOf(routes).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertTrue(await(() -> server.requests("Transport/getRoutes").size() == lists + 1));
    }

    /** A route's menu edits the route: its saved details fill the form, and an emptied name is refused. */
    @Test
    public void aManagerEditsARouteFromItsHeader() {
        // Supplies the saved details of the route being edited.
        server.answer("Transport/getRouteById", "{\"error\":false,\"result\":[{\"route_name\":\"Hill Street\",\"route_type\":\"Drop\",\"from_time\":\"02:30PM\",\"totime\":\"03:40PM\",\"class\":\"5-A\"}]}");
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"5-A\",\"shift\":\"Morning\"},{\"Classname\":\"6-A\",\"shift\":\"Morning\"}]}");
        server.ok("Transport/editRoute");
        Activity routes = routes(MANAGER);
        StickyListHeadersListView list = routes.findViewById(R.id.list_route);
        // Header 2 belongs to route 2. Its more button opens a popup whose edit entry starts the
        // edit screen.
        adapter(routes).getHeaderView(2, null, list.getWrappedList()).findViewById(R.id.btn_more).performClick();
        dialogWith(R.id.tvEdit).findViewById(R.id.tvEdit).performClick();
        Activity edit = next(routes);
        EditText name = edit.findViewById(R.id.edit_new_route_name);
        // The form is filled once the route details reply arrives, so the name is polled.
        assertTrue(frames(() -> "Hill Street".equals(name.getText().toString())));
        assertEquals("2", server.last("Transport/getRouteById").field("routeid"));
        assertEquals("Drop", ((Spinner) edit.findViewById(R.id.sp_routetype)).getSelectedItem());
        assertEquals("03:40PM", text(edit.getWindow().getDecorView(), R.id.tv_time_to));

        name.setText("");
        edit.findViewById(R.id.btn_route_add).performClick();
        // The edit screen refuses an emptied name with its own toast text, which differs in case
        // from the add screen's.
        assertEquals("Please enter route name", ShadowToast.getTextOfLatestToast());
        name.setText("Hill Street Loop");
        Spinner classes = edit.findViewById(R.id.sp_classnew); // filled with the route's class once the second list is read
        // The class spinner only shows the route's class after a second class-list request, so
        // both conditions are polled together.
        assertTrue(frames(() -> server.requests("MobileCommon/getClassFinal").size() >= 2 && "5-A".equals(String.valueOf(classes.getSelectedItem()))));
        edit.findViewById(R.id.btn_route_add).performClick();
        assertTrue(await(() -> edit.isFinishing()));
        assertEquals("Hill Street Loop", server.last("Transport/editRoute").field("routename"));
        // The edit carries route id 2 as well as the new name.
        assertEquals("2", server.last("Transport/editRoute").field("routeid"));
        assertEquals("5-A", server.last("Transport/editRoute").field("class"));
    }

    /** A sub route is deleted and the list loaded again; a route whose delete fails is said to have failed. */
    @Test
    public void aManagerDeletesASubRouteAndAFailedRouteDeleteIsSaid() {
        server.ok("Transport/deleteSubRoute");
        // The sub-route delete succeeds while the route delete fails with a 500.
        server.fail("Transport/deleteRoute", 500);
        Activity routes = routes(MANAGER);
        View second = row(routes, 1);
        // Counted before the delete so that exactly one list reload must follow it.
        int lists = server.requests("Transport/getRoutes").size();
        second.findViewById(R.id.tv_delete).performClick();
        answer("delete sub route", true);
        // The success toast comes after the server reply, so await polls for it.
        assertTrue(await(() -> "SubRoute delete successfully.".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("12", server.last("Transport/deleteSubRoute").field("subrouteid"));
        assertTrue(await(() -> server.requests("Transport/getRoutes").size() == lists + 1));

        StickyListHeadersListView list = routes.findViewById(R.id.list_route);
        // Header 0 belongs to route 1. Its popup's delete entry asks for confirmation before
        // sending.
        adapter(routes).getHeaderView(0, null, list.getWrappedList()).findViewById(R.id.btn_more).performClick();
        dialogWith(R.id.tvDelete).findViewById(R.id.tvDelete).performClick();
        answer("delete route", true);
        // A failed route delete is reported with this toast.
        assertTrue(await(() -> "Unsuccessfully".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("1", server.last("Transport/deleteRoute").field("routeid"));
    }

    /**
     * Three staff entries with barcodes E21, E31 and E32. The spinners send barcodes, not names.
     */
    private static final String STAFF = "{\"error\":false,\"result\":["
            + "{\"username\":\"asha.rao\",\"barcode\":\"E21\",\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"designation\":\"Transport\"},"
            + "{\"username\":\"ravi.s\",\"barcode\":\"E31\",\"firstname\":\"Ravi\",\"lastname\":\"Shetty\",\"designation\":\"Transport\"},"
            + "{\"username\":\"lata.n\",\"barcode\":\"E32\",\"firstname\":\"Lata\",\"lastname\":\"Naik\",\"designation\":\"Transport\"}]}";

    /** A route's header adds a sub route once it has a name, a vehicle, a responsible person and a conductor. */
    @Test
    public void aManagerAddsASubRouteOnceItHasANameAndStaff() {
        server.answer("MobileCommon/bindalluser", STAFF);
        // Response "0" with a new sub route id is the accepted answer, after which the add screen
        // finishes.
        server.answer("Transport/addsubroute", "{\"error\":false,\"response\":\"0\",\"subrouteid\":\"13\"}");
        Activity routes = routes(MANAGER);
        StickyListHeadersListView list = routes.findViewById(R.id.list_route);
        // The add button on header 0 starts the sub-route form for route 1.
        adapter(routes).getHeaderView(0, null, list.getWrappedList()).findViewById(R.id.btn_add).performClick();
        Activity add = next(routes);
        Spinner bus = add.findViewById(R.id.sp_bus_for_area);
        // Polls until the vehicle spinner holds two entries.
        assertTrue(frames(() -> bus.getCount() == 2));
        add.findViewById(R.id.btn_store_subroute).performClick();
        // An empty form is refused before anything is sent.
        assertEquals("Please select / Enter Required fields !", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.edit_new_sub_route_name)).setText("Greenvale Road C");
        // Vehicle entry 1 is the one sent in the vehicle field.
        bus.setSelection(1);
        // Entry 1 of the staff list is sent as E21 and entry 2 as E31, so entries follow the staff
        // order from position 1.
        pickListed(add.findViewById(R.id.sp_rs_person), 1);
        pickListed(add.findViewById(R.id.sp_conductor), 2);
        add.findViewById(R.id.btn_store_subroute).performClick();
        assertTrue(await(() -> add.isFinishing()));
        backend.SchoolServer.Received sent = (server.last("Transport/addsubroute"));
        assertEquals("1", sent.field("routeid"));
        assertEquals("Greenvale Road C", sent.field("subroutename"));
        assertEquals("KA-01-7788", sent.field("vehicle"));
        assertEquals("E21", sent.field("resp_person"));
        assertEquals("E31", sent.field("conductor"));
        // No nanny was picked, so the field is sent empty.
        assertEquals("", sent.field("nanny"));
    }

    /** A sub route's edit comes filled in, refuses an emptied name, and once saved opens its stops' students. */
    @Test
    public void aManagerEditsASubRouteThenItsStopsOpen() {
        server.answer("MobileCommon/bindalluser", STAFF);
        // the saved sub route comes after the first user list, so the users are listed again to choose its staff
        server.answer("Transport/getSubrouteDetailsById", r -> {
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                // Restores the interrupt flag so that the interruption is not lost.
                Thread.currentThread().interrupt();
            }
            return "{\"error\":false,\"result\":[{\"subroutename\":\"Greenvale Road B\",\"vehicle\":\"KA-01-7788\","
                    + "\"resp_person\":\"Asha Rao\",\"conductor\":\"Ravi Shetty\",\"nanny\":\"Lata Naik\"}]}";
        });
        // Response "0" with sub route id 12 lets the save go on to the stops screen.
        server.answer("Transport/getDetailsFromSubrouteid", "{\"error\":false,\"response\":\"0\",\"subrouteid\":\"12\"}");
        Activity routes = routes(MANAGER);
        // Row 1 is sub route 12; its edit action is visible only to a manager.
        row(routes, 1).findViewById(R.id.tv_edit).performClick();
        Activity edit = next(routes);
        EditText name = edit.findViewById(R.id.edit_new_sub_route_name);
        assertTrue(frames(() -> "Greenvale Road B".equals(name.getText().toString())));
        Spinner conductor = edit.findViewById(R.id.sp_conductor), nanny = edit.findViewById(R.id.sp_nanny);
        // The saved conductor and nanny are chosen by name in their spinners once both lists are
        // in. The request later sends them as barcodes E31 and E32.
        assertTrue(frames(() -> "Ravi Shetty".equals(String.valueOf(conductor.getSelectedItem())) && "Lata Naik".equals(String.valueOf(nanny.getSelectedItem()))));
        name.setText("");
        edit.findViewById(R.id.btn_store_subroute).performClick();
        assertEquals("Please select / Enter Required fields !", ShadowToast.getTextOfLatestToast());

        name.setText("Greenvale Road B2");
        edit.findViewById(R.id.btn_store_subroute).performClick();
        // Saving starts the stops screen and finishes the edit screen; the new screen gets the sub
        // route id.
        Activity stops = next(edit);
        backend.SchoolServer.Received sent = (server.last("Transport/getDetailsFromSubrouteid"));
        assertEquals("12", sent.field("subrouteid"));
        assertEquals("Greenvale Road B2", sent.field("subroutename"));
        assertEquals("KA-01-7788", sent.field("vehicle"));
        assertEquals("E31", sent.field("conductor"));
        assertEquals("E32", sent.field("nanny"));
        assertTrue(edit.isFinishing());
        assertEquals("12", stops.getIntent().getStringExtra("subrouteid"));
    }

    /** A stop's students: adding refuses no choice, adds the students switched on, and a student is removed once confirmed. */
    @Test
    public void aStopsStudentsAreAddedAndRemoved() {
        server.answer("Transport/getStopStudents", "{\"error\":false,\"result\":["
                + "{\"barcode\":\"S31\",\"firstname\":\"Ravi\",\"lastname\":\"Kumar\",\"class\":\"5-A\",\"res_add\":\"4 Lake Gate\"},"
                + "{\"barcode\":\"S32\",\"firstname\":\"Anu\",\"lastname\":\"Kumar\",\"class\":\"2-B\",\"res_add\":\"4 Lake Gate\"}]}");
        server.answer("Transport/getStudentsWithoutStop", "{\"error\":false,\"result\":["
                + "{\"barcode\":\"S33\",\"firstname\":\"Kiran\",\"lastname\":\"Das\",\"class\":\"5-A\",\"res_add\":\"9 Boat Club\"},"
                + "{\"barcode\":\"S34\",\"firstname\":\"Meera\",\"lastname\":\"Iyer\",\"class\":\"6-A\",\"res_add\":\"2 Boat Club\"}]}");
        server.ok("Transport/addStopStudents");
        server.ok("Transport/removeStopStudents");
        // The stops screen is opened directly in edit mode with the sub route's extras.
        Activity stops = open("Admin.AdminTransport.AdminAreaStops.AdminAddAreaStopStudents", new Intent().putExtra("subrouteid", "12")
                .putExtra("route id", "1").putExtra("sub route name", "Greenvale Road B").putExtra("vehicle", "KA-01-7788").putExtra("mode", "Edit"));
        Spinner stop = stops.findViewById(R.id.sp_stop);
        // Three stop entries. Choosing entry 1 loads the students of stop id 2.
        assertTrue(frames(() -> stop.getAdapter() != null && stop.getAdapter().getCount() == 3));
        stop.setSelection(1);
        assertTrue(frames(() -> server.last("Transport/getStopStudents") != null && "2".equals(server.last("Transport/getStopStudents").field("stopid"))));
        // The first list holds students already at the stop; the second holds students without a
        // stop.
        RecyclerView on = stops.findViewById(R.id.rv_stop_students), off = stops.findViewById(R.id.rv_add_students);
        assertEquals("Anu Kumar", text(row(on, 1), R.id.stu_name_helperview));
        assertEquals("Meera Iyer", text(row(off, 1), R.id.stu_name_helperview));
        stops.findViewById(R.id.btn_add_students).performClick();
        // Adding with nothing checked is refused with a toast.
        assertEquals("Please select students", ShadowToast.getTextOfLatestToast());

        // Checking row 1 of the unassigned list selects the student with barcode S34.
        row(off, 1).findViewById(R.id.chkSelected).performClick();
        stops.findViewById(R.id.btn_add_students).performClick();
        assertTrue(await(() -> server.last("Transport/addStopStudents") != null));
        assertEquals("S34", server.last("Transport/addStopStudents").field("barcode"));
        assertEquals("2", server.last("Transport/addStopStudents").field("stopid"));

        // Removing row 0 asks for confirmation with a message naming the student; only a yes sends
        // the removal of S31.
        row(on, 0).findViewById(R.id.imgRemove).performClick();
        answer("remove Ravi", true);
        assertTrue(await(() -> server.last("Transport/removeStopStudents") != null));
        assertEquals("S31", server.last("Transport/removeStopStudents").field("barcode"));
    }

    /** A route with no sub route yet shows only its header, where a manager adds one. */
    @Test
    public void aRouteWithoutSubRoutesShowsOnlyItsHeader() {
        // A route with no sub routes still gets one row, but its card is hidden.
        server.answer("Transport/getRoutes", "{\"error\":false,\"response\":[{\"routeid\":\"3\",\"routename\":\"Lake Loop\",\"route_type\":\"Pickup\"}]}");
        Activity routes = routes(MANAGER);
        assertEquals(View.GONE, row(routes, 0).findViewById(R.id.card_view).getVisibility());
        StickyListHeadersListView list = routes.findViewById(R.id.list_route);
        View header = adapter(routes).getHeaderView(0, null, list.getWrappedList());
        assertEquals("Lake Loop", text(header, R.id.tv_head));
        // The header still offers the manager's add button.
        assertEquals(View.VISIBLE, header.findViewById(R.id.btn_add).getVisibility());
    }

    /** A sub route whose vehicle has too few seats for its students is refused, and the form stays. */
    @Test
    public void aSubRouteOnAVehicleWithTooFewSeatsIsRefused() {
        server.answer("MobileCommon/bindalluser", STAFF);
        // Response "1" with an empty sub route id is the refusal reply.
        server.answer("Transport/addsubroute", "{\"error\":false,\"response\":\"1\",\"subrouteid\":\"\"}");
        // Opens the sub-route form directly for route 1, with a vehicle passed in the intent.
        Activity add = open("Admin.AdminTransport.AdminSubroute.AdminSubRouteAdd", new Intent().putExtra("route id", "1")
                .putExtra("route name", "Greenvale Road").putExtra("vehicle", "KA-01-4455"));
        Spinner bus = add.findViewById(R.id.sp_bus_for_area);
        assertTrue(frames(() -> bus.getCount() == 2));
        ((EditText) add.findViewById(R.id.edit_new_sub_route_name)).setText("Greenvale Road C");
        pickListed(add.findViewById(R.id.sp_rs_person), 1);
        pickListed(add.findViewById(R.id.sp_conductor), 2);
        add.findViewById(R.id.btn_store_subroute).performClick();
        // The refusal shows a confirmation that mentions seating capacity.
        assertTrue(frames(() -> confirmation("seating capacity") != null));
        // No vehicle was picked here, so the vehicle sent is the one passed in the intent.
        assertEquals("KA-01-4455", server.last("Transport/addsubroute").field("vehicle"));
        // After the refusal the form stays open.
        assertFalse(add.isFinishing());
    }
}
