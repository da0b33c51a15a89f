package com.galrinix.milgrasp.Admin.AdminFeesManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;

/** The fee collection desk (drawer feature): students with what they owe, one student's fee details. */
public class FeeCollectionTest extends ExamsTestBase {

    private static final String DESK = "ServerSideTable/feesstudenttable";

    private static String pupil(String barcode, String first, int remaining) {
        return "{\"class\":\"5-A\",\"firstname\":\"" + first + "\",\"lastname\":\"Kumar\",\"studentbarcode\":\"" + barcode + "\","
                + "\"totalfeespaid\":\"" + (9000 - remaining) + "\",\"totalpayble\":\"9000\",\"totalremainig\":" + remaining
                + ",\"discount\":1000,\"actualfees\":\"10000\"}";
    }

    private Activity desk() {
        return openFeature("Admin.AdminFeesManagement.Collection.Activity.AdminFeeCollectionActivity", "Fee Collection");
    }

    @Test
    public void aStudentFoundAtTheDeskShowsWhatIsAssignedPaidAndDiscounted() {
        String students = pupil("S31", "Ravi", 3000) + "," + pupil("S32", "Anu", 0);
        server.answer(DESK, "{\"error\":false,\"collection\":[" + students + "],\"data\":[" + students + "]}");
        server.answer("Fees/bindfeesinstallmentbystudent", "{\"error\":false,\"result\":["
                + "{\"category\":\"Tuition\",\"actualfees\":\"8000\",\"assignedfees\":\"7000\",\"paidfees\":4000,\"class\":\"5-A\",\"firstname\":\"Ravi\",\"lastname\":\"Kumar\",\"rollno\":\"12\",\"grno\":\"G31\"},"
                + "{\"category\":\"Transport\",\"actualfees\":\"2000\",\"assignedfees\":\"2000\",\"paidfees\":2000}],"
                + "\"result2\":[],\"result3\":[{\"category\":\"Tuition\",\"discountamount\":\"1000\",\"profilename\":\"Sibling\"}]}");
        server.answer("Fees/ppfetch", "{\"error\":false,\"result\":[{\"receipt_no\":\"R-9\",\"feespaid\":\"6000\",\"mop\":\"cash\",\"date\":\"05/06/2026\"}]}");
        Activity desk = desk();
        RecyclerView list = desk.findViewById(R.id.my_recycler_view);
        View ravi = row(list, 0), anu = row(list, 1);
        assertEquals("Ravi Kumar", text(ravi, R.id.tv_name));
        assertEquals("₹ 3000", text(ravi, R.id.tv_remaining));
        assertEquals(View.GONE, anu.findViewById(R.id.fab_add).getVisibility()); // nothing left to collect
        assertEquals("Main", server.last(DESK).field("branch"));
        ravi.performClick();

        Activity details = launchNextOf(desk);
        assertEquals("S31", details.getIntent().getStringExtra("barcode"));
        View screen = details.getWindow().getDecorView();
        assertTrue(await(() -> text(screen, R.id.tvGr_no).equals("Gr No: G31")));
        assertEquals("₹ 3000.0", text(screen, R.id.tv_remaining));
        assertEquals("₹ 1000.0", text(screen, R.id.tv_discount));
        assertEquals("Profile: Sibling", text(screen, R.id.tvProfile));
        assertEquals("S31", server.last("Fees/bindfeesinstallmentbystudent").field("childbarcode"));
    }

    @Test
    public void aRefusedSearchShowsNoData() {
        server.answer(DESK, "{\"error\":true}");
        Activity desk = desk();
        assertTrue(await(() -> desk.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
    }
}
