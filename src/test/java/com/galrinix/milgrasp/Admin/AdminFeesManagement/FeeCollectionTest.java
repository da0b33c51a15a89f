/*
 * Drives the admin fee collection desk with Robolectric, answering its server calls from the test
 * server of ExamsTestBase and checking both what the screens show and what the app sent. pupil
 * builds one desk row as JSON. collectInstallmentTwo walks from the desk's first row into the
 * collection screen with installment 2 chosen, and each test carries on from there. Replies must
 * be registered before the screen that requests them opens. Asynchronous results are awaited or
 * settled before any assertion reads a view.
 */
package com.galrinix.milgrasp.Admin.AdminFeesManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Activity.AdminFeeCollectionActivity;
import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;

/** The fee collection desk (drawer feature): students with what they owe, one student's fee details. */
public class FeeCollectionTest extends ExamsTestBase {

    /**
     * Server path of the desk's student search; tests both answer it and read back the requests
     * the desk sent to it.
     */
    private static final String DESK = "ServerSideTable/feesstudenttable";

    /**
     * Paid is derived as 9000 minus remaining, so remaining 3000 gives totalfeespaid 6000, while
     * discount 1000 and actual fees 10000 are fixed for every row.
     */
    private static String pupil(String barcode, String first, int remaining) {
        return "{\"class\":\"5-A\",\"firstname\":\"" + first + "\",\"lastname\":\"Kumar\",\"studentbarcode\":\"" + barcode + "\","
                + "\"totalfeespaid\":\"" + (9000 - remaining) + "\",\"totalpayble\":\"9000\",\"totalremainig\":" + remaining
                + ",\"discount\":1000,\"actualfees\":\"10000\"}";
    }

    /**
     * Opens the desk as the drawer feature titled Fee Collection.
     */
    private Activity desk() {
        return openFeature("Admin.AdminFeesManagement.Collection.Activity.AdminFeeCollectionActivity", "Fee Collection");
    }

    @Test
    public void aStudentFoundAtTheDeskShowsWhatIsAssignedPaidAndDiscounted() {
        String students = pupil("S31", "Ravi", 3000) + "," + pupil("S32", "Anu", 0);
        // The same rows go into both collection and data, so the desk sees them whichever array it
        // reads.
        server.answer(DESK, "{\"error\":false,\"collection\":[" + students + "],\"data\":[" + students + "]}");
        // The installment rows sum to 9000 assigned and 6000 paid, which leaves 3000 and matches
        // the desk row; result3 carries the discount and profile the details screen shows.
        server.answer("Fees/bindfeesinstallmentbystudent", "{\"error\":false,\"result\":["
                + "{\"category\":\"Tuition\",\"actualfees\":\"8000\",\"assignedfees\":\"7000\",\"paidfees\":4000,\"class\":\"5-A\",\"firstname\":\"Ravi\",\"lastname\":\"Kumar\",\"rollno\":\"12\",\"grno\":\"G31\"},"
                + "{\"category\":\"Transport\",\"actualfees\":\"2000\",\"assignedfees\":\"2000\",\"paidfees\":2000}],"
                + "\"result2\":[],\"result3\":[{\"category\":\"Tuition\",\"discountamount\":\"1000\",\"profilename\":\"Sibling\"}]}");
        server.answer("Fees/ppfetch", "{\"error\":false,\"result\":[{\"receipt_no\":\"R-9\",\"feespaid\":\"6000\",\"mop\":\"cash\",\"date\":\"05/06/2026\"}]}");
        Activity desk = desk();
        RecyclerView list = desk.findViewById(R.id.my_recycler_view);
        // Row 0 still owes 3000 and row 1 owes nothing, and that difference decides whether the
        // add button shows.
        View ravi = row(list, 0), anu = row(list, 1);
        assertEquals("Ravi Kumar", text(ravi, R.id.tv_name));
        assertEquals("₹ 3000", text(ravi, R.id.tv_remaining));
        assertEquals(View.GONE, anu.findViewById(R.id.fab_add).getVisibility()); // nothing left to collect
        // The search request is expected to carry the branch Main.
        assertEquals("Main", server.last(DESK).field("branch"));
        ravi.performClick();

        // A click on the row itself, not on its add button, opens the details screen for that
        // student's barcode.
        Activity details = launchNextOf(desk);
        assertEquals("S31", details.getIntent().getStringExtra("barcode"));
        View screen = details.getWindow().getDecorView();
        // The details load asynchronously; waiting for the Gr No from the installment reply makes
        // sure that reply is applied before the other fields are read.
        assertTrue(await(() -> text(screen, R.id.tvGr_no).equals("Gr No: G31")));
        // Unlike the desk row, the details screen shows the amount with a decimal.
        assertEquals("₹ 3000.0", text(screen, R.id.tv_remaining));
        assertEquals("₹ 1000.0", text(screen, R.id.tv_discount));
        assertEquals("Profile: Sibling", text(screen, R.id.tvProfile));
        // The details request names the clicked student's barcode as childbarcode.
        assertEquals("S31", server.last("Fees/bindfeesinstallmentbystudent").field("childbarcode"));
    }

    @Test
    public void aRefusedSearchShowsNoData() {
        // An error reply with no rows must switch the desk to its no-data view.
        server.answer(DESK, "{\"error\":true}");
        Activity desk = desk();
        assertTrue(await(() -> desk.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
    }

    /** The collection screen of Ravi's row, installment 2 chosen; paid: what the reply says is paid of each installment. */
    private Activity collectInstallmentTwo(String paid) {
        // Only one row is returned, so row 0 is always the student being collected from.
        server.answer(DESK, "{\"error\":false,\"collection\":[" + pupil("S31", "Ravi", 3000) + "],\"data\":[" + pupil("S31", "Ravi", 3000) + "]}");
        // Installments 2 and 3 are the ones offered, and R-10 is the receipt number the screen
        // starts with.
        server.answer("Fees/bindfeesdatabybarcode2", "{\"error\":false,\"actualfees\":\"9000\",\"totalfeespaid\":\"6000\",\"installment\":[2,3],\"receipt_no\":\"R-10\"}");
        // Installment 2 is due 3000; paid fills result1, where amt_2 is what has already been paid
        // of installment 2.
        server.answer("Fees/bindinstallmentdataNew", "{\"error\":false,\"result\":[{\"twoamount\":\"3000\",\"twodue\":\"10/12/2026\"}],\"result1\":" + paid + "}");
        // The path carries the barcode and the amount still due, 3000 minus the 1000 in amt_2,
        // which gives 2000.0; the ids 71 in this reply is what the final payment sends.
        server.answer("getfeesdetails1/S31/2000.0", "{\"error\":false,\"result\":[{\"ids\":\"71\",\"values\":\"2000\",\"prepaid\":\"1000\",\"remaining\":\"0\",\"overallremaining\":\"0\",\"install_no_array\":\"2\"}]}");
        Activity desk = desk();
        // The row's add button opens the collection screen, where a plain row click would open the
        // details.
        row(desk.findViewById(R.id.my_recycler_view), 0).findViewById(R.id.fab_add).performClick();
        Activity collect = launchNextOf(desk);
        // Lets the screen's first requests finish so the installment chooser has its items.
        settle();
        collect.findViewById(R.id.sp_installment).performClick();
        // The installment picker opened by the click is the latest alert dialog.
        android.app.AlertDialog choose = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        android.widget.ListView installments = findList(choose.getWindow().getDecorView());
        installments.performItemClick(null, 0, 0); // installment 2
        // Confirming the choice starts the installment request; settle lets its reply land before
        // the caller reads any amounts.
        choose.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        return collect;
    }

    @Test
    public void aReceiptNumberAlreadyTakenIsFlagged() {
        // An error reply to the receipt check means the number is already in use.
        server.answer("Fees/receiptno_check", "{\"error\":true}");
        Activity collect = collectInstallmentTwo("[{\"amt_2\":\"1000\"}]");
        android.widget.EditText receipt = collect.findViewById(R.id.et_receipt_no1);
        // Typing a receipt number is enough to start the check; no button press is needed.
        receipt.setText("R-9");
        // The check runs asynchronously, so the error is awaited rather than read at once.
        assertTrue(await(() -> receipt.getError() != null));
        assertEquals("R-9", server.last("Fees/receiptno_check").field("receiptno"));
        assertEquals("This receipt no is already taken, choose another one", receipt.getError().toString());
    }

    @Test
    public void aChosenInstallmentIsCollectedInCash() {
        server.answer("Fees/inserttotalpayment2", "{\"error\":false,\"message\":\"Fees collected\"}");
        // Any receipt number passes the check here, so the final submit is not blocked.
        server.ok("Fees/receiptno_check");
        Activity collect = collectInstallmentTwo("[{\"amt_2\":\"1000\"}]");
        View screen = collect.getWindow().getDecorView();
        // 3000 due on installment 2 minus the 1000 already paid leaves 2000.0, and the fill total
        // equals it because only one installment is chosen.
        assertEquals("2000.0", text(screen, R.id.tv_remaining_paid_2));
        assertEquals("2000.0", text(screen, R.id.tv_fill_total));
        assertEquals(View.GONE, screen.findViewById(R.id.nodatafoundview).getVisibility());
        // Next shows the payment mode rows, where the amount and the mode are entered.
        collect.findViewById(R.id.btn_next).performClick();
        View mode = row(collect.findViewById(R.id.recycler_payment_mode), 0);
        mode.findViewById(R.id.sp_mop).performClick();
        android.app.AlertDialog modes = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        findList(modes.getWindow().getDecorView()).performItemClick(null, 0, 0); // Cash
        ((android.widget.EditText) mode.findViewById(R.id.et_tv_fees_amt)).setText("1500");
        collect.findViewById(R.id.submit).performClick(); // less than the amount due: refused
        assertEquals("Your Amount Mismatch ", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) mode.findViewById(R.id.et_tv_fees_amt)).setText("2000");
        collect.findViewById(R.id.submit).performClick();
        // The screen finishes once the payment is accepted.
        assertTrue(await(collect::isFinishing));
        backend.SchoolServer.Received sent = server.last("Fees/inserttotalpayment2");
        assertEquals("2", sent.field("installmentno"));
        // payamount is the amount due, installmentno is the chosen installment, and ids comes from
        // the getfeesdetails1 reply.
        assertEquals("2000.0", sent.field("payamount"));
        assertEquals("71", sent.field("ids"));
        // The assertion message is the whole mopdata, so a failure shows exactly what was sent.
        assertTrue(sent.field("mopdata"), sent.field("mopdata").contains("\"mop\":\"Cash\",\"recon_check\":\"\",\"amount\":\"2000\""));
    }

    /** A student who has paid nothing yet (no paid amounts in the reply) owes the whole installment. */
    @Test
    public void aStudentWhoPaidNothingOwesTheWholeInstallment() {
        // An empty result1 has no amt_2, so nothing is subtracted from the 3000 due.
        Activity collect = collectInstallmentTwo("[]");
        assertEquals("3000.0", text(collect.getWindow().getDecorView(), R.id.tv_remaining_paid_2));
    }

    /** Cancelling the date picker keeps the collection date shown. */
    @Test
    public void aCancelledDatePickerKeepsTheCollectionDate() {
        Activity collect = collectInstallmentTwo("[{\"amt_2\":\"1000\"}]");
        android.widget.EditText date = collect.findViewById(R.id.et_fill_date);
        // Keeps the prefilled date to compare against after the cancel.
        String shown = date.getText().toString();
        date.performClick();
        // The latest dialog is the date picker opened by the click; cancelling it must leave the
        // field unchanged.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
        settle();
        assertEquals(shown, date.getText().toString());
    }

    /** The mode picked after the amount is typed, and the receipt number as edited, are what the school gets. */
    @Test
    public void aDdCollectionUnderAnEditedReceiptNumber() {
        server.answer("Fees/inserttotalpayment2", "{\"error\":false,\"message\":\"Fees collected\"}");
        server.ok("Fees/receiptno_check");
        Activity collect = collectInstallmentTwo("[{\"amt_2\":\"1000\"}]");
        ((android.widget.EditText) collect.findViewById(R.id.et_receipt_no1)).setText("R-11");
        collect.findViewById(R.id.btn_next).performClick();
        View mode = row(collect.findViewById(R.id.recycler_payment_mode), 0);
        ((android.widget.EditText) mode.findViewById(R.id.et_tv_fees_amt)).setText("2000");
        mode.findViewById(R.id.sp_mop).performClick();
        android.app.AlertDialog modes = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        findList(modes.getWindow().getDecorView()).performItemClick(null, 1, 1); // DD
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); // a frame lays the choice out
        collect.findViewById(R.id.submit).performClick();
        assertTrue(await(collect::isFinishing));
        backend.SchoolServer.Received sent = server.last("Fees/inserttotalpayment2");
        assertEquals("R-11", sent.field("receipt_no"));
        assertTrue(sent.field("mopdata"), sent.field("mopdata").contains("\"mop\":\"DD\""));
    }

    /** The paid and payable shown come from the reply's amounts, also where its student rows lack them. */
    @Test
    public void theDeskShowsThePaidAndPayableOfTheAmounts() {
        String amounts = pupil("S31", "Ravi", 3000);
        // Removes paid and payable from the collection rows only. The removed text matches because
        // pupil writes totalfeespaid 6000 when remaining is 3000. The data rows keep both values.
        server.answer(DESK, "{\"error\":false,\"collection\":[" + amounts.replace("\"totalfeespaid\":\"6000\",\"totalpayble\":\"9000\",", "")
                + "],\"data\":[" + amounts + "]}");
        View ravi = row(desk().findViewById(R.id.my_recycler_view), 0);
        // Both values can only have come from the data rows, the one place they remain.
        assertEquals("₹ 6000", text(ravi, R.id.tv_collect));
        assertEquals("₹ 9000", text(ravi, R.id.tv_payable));
    }

    /** A scanned barcode becomes the search: back from the scanner, the desk searches it, not the text before. */
    @Test
    public void aScannedBarcodeIsWhatTheDeskSearches() {
        server.answer(DESK, "{\"error\":false,\"collection\":[" + pupil("S31", "Ravi", 3000) + "],\"data\":[" + pupil("S31", "Ravi", 3000) + "]}");
        // Built through a controller rather than openFeature, so the test can drive pause, stop,
        // restart and resume itself.
        org.robolectric.android.controller.ActivityController<AdminFeeCollectionActivity> desk = org.robolectric.Robolectric.buildActivity(
                AdminFeeCollectionActivity.class, new android.content.Intent(context, AdminFeeCollectionActivity.class).putExtra("feature_name", "Fee Collection")).setup();
        desk.get().findViewById(R.id.ic_barcode).performClick();
        // Keeps the scanner intent so its result can be delivered against that same launch.
        android.content.Intent scan = org.robolectric.Shadows.shadowOf(desk.get()).getNextStartedActivity();
        // Takes the desk to the background, as leaving for the scanner would.
        desk.pause().stop();
        settle();
        // Drops the searches made on the first open, so only searches made after the scan are
        // counted.
        server.clearRequests();
        desk.restart();
        // The result is delivered between restart and resume, the order in which Android hands
        // results back to an activity.
        org.robolectric.Shadows.shadowOf(desk.get()).receiveResult(scan, Activity.RESULT_OK, new android.content.Intent().putExtra("barcoderesult", "S31"));
        desk.resume();
        // Two searches follow the return, and every one of them must use the scanned barcode
        // rather than the earlier text.
        assertTrue(await(() -> server.requests(DESK).size() == 2));
        for (backend.SchoolServer.Received search : server.requests(DESK)) assertEquals("S31", search.field("search[value]"));
    }
}
