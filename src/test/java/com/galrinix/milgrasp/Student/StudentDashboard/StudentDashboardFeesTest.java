/*
 * Robolectric tests for the dashboard fee card. A Before step adds a Fees item to the school's
 * sidebar reply so the card is shown. The tests then stub the fee reply and check the collected
 * and due amounts, which are computed from the assigned figure and the sum of the paid
 * installments. A refused reply, or one without installment rows, must leave the amount blank and
 * show the refresh control.
 */
package com.galrinix.milgrasp.Student.StudentDashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Before;
import org.junit.Test;

/** The student's dashboard fee card (with the Fees feature): collected and still due from the paid installments. */
public class StudentDashboardFeesTest extends StudentTestBase {

    private static final String FEES = "Fees/getpaymentoffeesbybarcode";

    @Before
    public void withTheFeesFeature() throws java.io.IOException {
        // The stub file is read as UTF-8 from a path relative to the working directory.
        String sidebar = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(
                "stubs/schools/greenvalley/Common/Sidebar@usertype=Student.json")), java.nio.charset.StandardCharsets.UTF_8);
        // replaceFirst swaps only the first "[", escaped because it is a regex, so the Fees entry
        // becomes the array's first element. This relies on the file's first bracket opening the
        // sidebar list.
        server.answer(SCHOOL + "/Common/Sidebar?usertype=Student", sidebar.replaceFirst("\\[", "[{\"ViewName\":\"Fees\","
                + "\"MobileCategory\":\"General\",\"AndroidIcon\":\"pe7_7s_cash\",\"androidlink\":\"\","
                + "\"AndroidOrder\":\"9\",\"AndroidExpandable\":\"0\",\"AndroidExpandabledata\":\"\"},"));
    }

    @Test
    public void thePaidInstallmentsAreAddedUpAndTheRestIsDue() {
        // Collected is 1200 + 800 = 2000, and due is 5000 − 2000 = 3000, both shown as a double
        // with one decimal after the rupee sign.
        server.answer(FEES, "{\"error\":false,\"installment data\":[{\"assigned\":\"5000\"}],"
                + "\"installment_paid\":[{\"paidfees\":\"1200\"},{\"paidfees\":\"800\"}]}");
        Activity home = home();
        TextView due = home.findViewById(R.id.tv_fee_amt);
        assertTrue(await(() -> "₹3000.0".contentEquals(due.getText())));
        assertEquals("₹2000.0", ((TextView) home.findViewById(R.id.tv_collected)).getText().toString());
        // The class goes out under the field name classname.
        assertEquals("5-A", server.last(FEES).field("classname"));
    }

    @Test
    public void aRefusedReplyShowsNoAmounts() {
        server.answer(FEES, "{\"error\":true}");
        Activity home = home();
        // The fee path is awaited until it has been requested at least twice before the card is
        // read.
        assertTrue(await(() -> server.requests().stream().filter(r -> r.path.contains(FEES)).count() >= 2));
        settle();
        assertEquals("", ((TextView) home.findViewById(R.id.tv_fee_amt)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.refresh_fees).getVisibility());
    }

    /** Paid amounts with paise are added up; a reply without installment rows shows no amounts, also on the next load. */
    @Test
    public void paidAmountsWithPaiseAreAddedAndAReplyWithoutInstallmentsShowsNone() {
        // Collected is 1200.50 + 800 = 2000.5, and due is 5000 − 2000.5 = 2999.5. The paid amounts
        // are summed as decimals, not whole numbers.
        server.answer(FEES, "{\"error\":false,\"installment data\":[{\"assigned\":\"5000\"}],"
                + "\"installment_paid\":[{\"paidfees\":\"1200.50\"},{\"paidfees\":\"800\"}]}");
        Activity home = home();
        TextView due = home.findViewById(R.id.tv_fee_amt);
        assertTrue(await(() -> "₹2999.5".contentEquals(due.getText())));
        assertEquals("₹2000.5", ((TextView) home.findViewById(R.id.tv_collected)).getText().toString());

        server.answer(FEES, "{\"error\":false}");
        // Clearing the log means the count of two below covers only the second dashboard's
        // requests.
        server.clearRequests();
        Activity again = home();
        assertTrue(await(() -> server.requests().stream().filter(r -> r.path.contains(FEES)).count() >= 2));
        settle();
        assertEquals("", ((TextView) again.findViewById(R.id.tv_fee_amt)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.refresh_fees).getVisibility());
    }
}
