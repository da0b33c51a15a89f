/*
 * Walks the admin fees dashboard down from the school totals through a shift, a class and a
 * division to single children, checking each level's rows and the request behind it. Every level's
 * reply shares the same school totals built by totals; only the key of its row array changes. row
 * builds shift, class or division rows whose id equals their name. Each lower level's reply is
 * registered under a path ending in the opened row's id, so every drill-down step depends on the
 * row above passing that id on. Two tests cover the fees profile screen, which fetches from a
 * separately configured base url.
 */
package com.galrinix.milgrasp.Admin.AdminFeesManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminFee.AdminClassWiseFeesView.AdminClassChildFees;
import com.galrinix.milgrasp.Admin.AdminFee.AdminShiftWiseFeeView.AdminClassFees;
import com.galrinix.milgrasp.Admin.AdminFee.AdminShiftWiseFeeView.AdminShiftFees;
import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;

/** The fees dashboard (drawer feature): school totals by shift, then by class, division and child. */
public class FeesDashboardTest extends ExamsTestBase {

    /**
     * The totals agree with each other: 90000 actual less 5000 discount is 85000 assigned, and
     * 60000 collected plus 25000 remaining is also 85000.
     */
    private static String totals(String key, String rows) {
        return "{\"error\":false,\"totalactualfees\":\"90000\",\"totaldiscount\":5000,\"totalassignedfees\":\"85000\","
                + "\"totalcollectedfees\":\"60000\",\"totalremainingfees\":25000,\"" + key + "\":[" + rows + "]}";
    }

    /**
     * remainig is derived from a fixed 40000 assigned, so paid 30000 gives 10000; percent is
     * passed in separately and not derived from paid.
     */
    private static String row(String nameKey, String name, int paid, int percent) {
        return "{\"id\":\"" + name + "\",\"" + nameKey + "\":\"" + name + "\",\"totalassigned\":\"40000\",\"discount\":\"1000\","
                + "\"totalpaid\":" + paid + ",\"remainig\":" + (40000 - paid) + ",\"percentpaid\":" + percent + "}";
    }

    /**
     * Clicks the row, which opens the next level, and returns that row.
     */
    private static View open(RecyclerView list, int i) {
        View row = row(list, i);
        row.performClick();
        return row;
    }

    @Test
    public void collectionIsFollowedFromTheShiftsDownToEachChild() {
        // The top level lists its rows under totalfees, and every lower level uses totalfeesclass.
        server.answer("Web/FeesMaster", totals("totalfees", row("shift", "Morning", 30000, 75) + "," + row("shift", "Evening", 30000, 75)));
        server.answer("Web/FeesMasterByShift/Morning", totals("totalfeesclass", row("class", "5", 20000, 50) + "," + row("class", "6", 10000, 25)));
        server.answer("Web/FeesMasterByClass/5", totals("totalfeesclass", row("class", "5-A", 12000, 30) + "," + row("class", "5-B", 8000, 20)));
        server.answer("Web/FeesMasterByClassChild/5-A", totals("totalfeesclass",
                "{\"id\":\"31\",\"firstname\":\"Ravi\",\"lastname\":\"Kumar\",\"barcode\":\"S31\",\"totalassigned\":\"20000\",\"totalpaid\":12000,\"remainig\":8000,\"discount\":\"0\",\"percentpaid\":60},"
                        + "{\"id\":\"32\",\"firstname\":\"Anu\",\"lastname\":\"Das\",\"barcode\":\"S32\",\"totalassigned\":\"20000\",\"totalpaid\":0,\"remainig\":20000,\"discount\":\"0\",\"percentpaid\":0}"));

        Activity school = openFeature("Admin.AdminFeesManagement.AdminFeesManagement", "Fees");
        RecyclerView shifts = school.findViewById(R.id.recycler_view_fee_dashboard);
        assertEquals("Evening", text(row(shifts, 1), R.id.tv_shift_name));
        // The header figure is the reply's totalcollectedfees, not a sum of the rows.
        assertEquals("₹ 60000", text(school.getWindow().getDecorView(), R.id.tv_collected));
        assertEquals("Main", server.last("Web/FeesMaster").field("branch"));
        open(shifts, 0);

        // Each level is its own activity class, so the cast fails if the click opens anything
        // else.
        AdminShiftFees shift = (AdminShiftFees) launchNextOf(school);
        RecyclerView classes = shift.findViewById(R.id.recycler_view_fee_dashboard);
        // Row 1 is class 6, which has paid 10000.
        assertEquals("₹ 10000", text(row(classes, 1), R.id.tv_collect));
        open(classes, 0);

        AdminClassFees klass = (AdminClassFees) launchNextOf(shift);
        RecyclerView divisions = klass.findViewById(R.id.recycler_view_fee_dashboard);
        assertEquals("5-B", text(row(divisions, 1), R.id.tv_shift_name));
        open(divisions, 0);

        AdminClassChildFees division = (AdminClassChildFees) launchNextOf(klass);
        RecyclerView children = division.findViewById(R.id.recycler_view_fee_dashboard);
        // Child rows show the name followed by the barcode in brackets.
        assertEquals("Ravi Kumar (S31)", text(row(children, 0), R.id.tv_shift_name));
        // percentpaid 0 is shown as 0%, and remainig 20000 is shown as the remaining amount.
        assertEquals("0%", text(row(children, 1), R.id.remaining_percent));
        assertEquals("₹ 20000", text(row(children, 1), R.id.tv_remaining));
    }

    /** The fees profile, as the drawer opens it: its title and a row for each of its answer's totals. */
    @Test
    public void theFeesProfileShowsItsRows() {
        com.galrinix.milgrasp.volleyconfig.AppConfig.sample_data_url = server.url(); // the setting milgrasp.sample_data_url
        // The profile gets the same school totals reply, and its two shift rows should become two
        // timeline rows.
        server.answer("json/get/cqaYCydCcy", totals("totalfees", row("shift", "Morning", 30000, 75) + "," + row("shift", "Evening", 30000, 75)));
        Activity profile = openFeature("Admin.AdminFee.PaymentTimeline.AdminFeesStructureView", "Fees Profile");
        assertEquals("Fees Profile", ((androidx.appcompat.app.AppCompatActivity) profile).getSupportActionBar().getTitle());
        RecyclerView rows = profile.findViewById(R.id.recycler_view_timeline);
        // The adapter is set only once the reply is in, so waiting for two items covers both the
        // load and the row count.
        assertTrue(await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2));
        assertEquals("Main", server.last("json/get/cqaYCydCcy").field("branch"));
    }

    @Test
    public void aRefusedDashboardShowsNoData() {
        server.answer("Web/FeesMaster", "{\"error\":true,\"message\":\"No fees assigned\"}");
        Activity school = openFeature("Admin.AdminFeesManagement.AdminFeesManagement", "Fees");
        // the no-data view may show before the reply: wait for the reply's hiding of the list too
        assertTrue(await(() -> school.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE
                && school.findViewById(R.id.recycler_view_fee_dashboard).getVisibility() == View.GONE));
    }

    /** A server error on the fees profile closes its loading dialog. */
    @Test
    public void aFailedFeesProfileClosesItsLoadingDialog() {
        com.galrinix.milgrasp.volleyconfig.AppConfig.sample_data_url = server.url();
        // The profile's request is answered with HTTP 500.
        server.fail("json/get/cqaYCydCcy", 500);
        openFeature("Admin.AdminFee.PaymentTimeline.AdminFeesStructureView", "Fees Profile");
        // Waits until the request reaches the server; settle then lets the error be handled before
        // the dialog is checked.
        assertTrue(await(() -> server.last("json/get/cqaYCydCcy") != null));
        settle();
        assertTrue(await(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
    }
}
