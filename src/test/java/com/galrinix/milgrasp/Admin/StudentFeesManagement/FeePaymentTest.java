/*
 * Signs in as a parent and stubs two installments, the payment methods, the gateway's details and
 * checksum, the fees to record and the payment record. It then pays the second installment through
 * each method and checks what reaches the server and what the payment screen returns.
 * payTheSecondInstallment walks from the installments screen to the payment screen, which is built
 * from the captured intent. choose() accepts the terms before picking a method row. The last tests
 * cover the fee dashboard, its offline view and the installment details screen, and the static
 * paid flag is reset after every test.
 */
package com.galrinix.milgrasp.Admin.StudentFeesManagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RolesTestBase;
import com.mellalix.payment.kit.PWECouponsActivity;
import com.paytm.pgsdk.PaytmPGService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** A parent pays a fee installment online: the installments, the payment methods, the gateways' answers. */
public class FeePaymentTest extends RolesTestBase {

    /**
     * Kept as a constant because the reload check counts the requests sent to this endpoint.
     */
    private static final String INSTALLMENTS = "Fees/getpaymentoffeesbybarcode";

    @Before
    public void parentWithTwoInstallments() {
        signInParent();
        // Installment 1 is 5000 with 5000 paid, so it is paid in full; installment 2 is 4000 with
        // 1000 paid, leaving 3000 to pay.
        server.answer(INSTALLMENTS, "{\"error\":false,\"installment data\":[{\"installment1actual\":\"5000\",\"onedue\":\"10/06/2026\","
                + "\"installment2actual\":\"4000\",\"twodue\":\"10/12/2099\"}],"
                + "\"installment_paid\":[{\"paidfees\":\"5000\",\"paidon\":\"05/06/2026\"},{\"paidfees\":\"1000\"}]}");
        // Row 0 of the payment screen is the first method (route "0") and row 1 the second, which
        // choose() relies on.
        server.answer("Common/getpaymentmethods", "{\"error\":false,\"result\":["
                + "{\"company_name\":\"Paytm\",\"merchant_mid\":\"GVS01\",\"route\":\"0\",\"company_info\":\"No extra charge\"},"
                + "{\"company_name\":\"Mellalix\",\"merchant_mid\":\"MK-1\"}]}");
        server.answer("getdetailsforpaytm/0", "{\"error\":false,\"paytm_details\":[{\"merchant_mid\":\"GVS01\",\"merchant_key\":\"k1\","
                + "\"website\":\"WEBSTAGING\",\"industry_type\":\"Retail\",\"transaction_status_url\":\"stage/status\",\"transaction_url\":\"stage/pay\"}]}");
        server.answer("MobileCommon/PaytmChecksumAndroid", "{\"CHECKSUMHASH\":\"c0ffee\"}");
        // The id here becomes the ids field of the payment record.
        server.answer("Fees/bindfeesassignedforcollection", "{\"error\":false,\"result\":[{\"id\":\"71\",\"category\":\"Tuition\"}]}");
        server.ok("PaytmResponse");
    }

    @After
    public void unpaidAgain() {
        PaytmPGService.setPaidForTest(false);
    }

    /** The installments screen (drawer feature) and the payment screen its second installment's pay button opens. */
    private PaymentoptionActivity payTheSecondInstallment(ParentFeesManagementDash[] dash) {
        // The one-element array hands the dashboard back to tests that need to deliver the payment
        // result to it.
        dash[0] = (ParentFeesManagementDash) openFeature("Admin.StudentFeesManagement.ParentFeesManagementDash");
        RecyclerView installments = dash[0].findViewById(R.id.recycler_view_fee_history);
        assertEquals(View.GONE, row(installments, 0).findViewById(R.id.lin_pay).getVisibility()); // paid in full
        // 4000 less the 1000 paid gives 3000, shown from a double as "3000.0".
        assertEquals("₹3000.0", text(row(installments, 1), R.id.tv_remaining));
        assertEquals("S31", server.last(INSTALLMENTS).field("studentbarcode"));
        row(installments, 1).findViewById(R.id.lin_pay).performClick();
        // The dashboard starts the payment screen for a result with request code 8, the code the
        // reload test uses again when it delivers that result.
        ShadowActivity.IntentForResult pay = shadowOf(dash[0]).getNextStartedActivityForResult();
        assertEquals(8, pay.requestCode);
        assertEquals("3000.0", pay.intent.getStringExtra("amt"));
        // Robolectric records the started intent without launching it, so the payment screen is
        // built from that intent here.
        PaymentoptionActivity options = Robolectric.buildActivity(PaymentoptionActivity.class, pay.intent).setup().get();
        assertEquals("₹3000.0", text(options.getWindow().getDecorView(), R.id.tv_amt));
        return options;
    }

    private static void choose(PaymentoptionActivity options, int method) {
        View row = row(options.findViewById(R.id.recycler_view), method); // the methods are in
        // The terms box is clicked before the method row; a row click without it starts nothing,
        // as the first test checks.
        options.findViewById(R.id.check_terms).performClick();
        row.performClick();
    }

    @Test
    public void anUnpaidPaytmTransactionRecordsNoPayment() {
        ParentFeesManagementDash[] dash = new ParentFeesManagementDash[1];
        PaymentoptionActivity options = payTheSecondInstallment(dash);
        row(options.findViewById(R.id.recycler_view), 0).performClick(); // terms not accepted: nothing happens
        assertNull(server.last("getdetailsforpaytm/0"));

        choose(options, 0);
        // With the paid flag unset, the transaction ends as TXN_FAILURE. The screen finishes with
        // result code 8 and dataSent "no", and no payment record is posted.
        assertTrue(await(options::isFinishing));
        // The checksum is asked for the remaining amount, 3000.0.
        assertEquals("3000.0", server.last("MobileCommon/PaytmChecksumAndroid").field("TXN_AMOUNT"));
        assertEquals(8, shadowOf(options).getResultCode());
        assertEquals("no", shadowOf(options).getResultIntent().getStringExtra("dataSent"));
        assertEquals("TXN_FAILURE", shadowOf(options).getResultIntent().getStringExtra("STATUS"));
        assertNull(server.last("PaytmResponse"));
    }

    @Test
    public void aPaidPaytmTransactionIsRecordedAndTheInstallmentsReload() {
        PaytmPGService.setPaidForTest(true);
        ParentFeesManagementDash[] dash = new ParentFeesManagementDash[1];
        PaymentoptionActivity options = payTheSecondInstallment(dash);
        choose(options, 0);
        assertTrue(await(options::isFinishing));
        assertEquals("TXN_SUCCESS", server.last("PaytmResponse").field("STATUS"));
        // installmentno is 2 because the second row's pay button was used, and ids is the fee id
        // from the collection reply.
        assertEquals("2", server.last("PaytmResponse").field("installmentno"));
        assertEquals("71", server.last("PaytmResponse").field("ids"));
        assertEquals("yes", shadowOf(options).getResultIntent().getStringExtra("dataSent"));

        // The count is taken before the result is delivered, so a growing count shows that the
        // dashboard asked for the installments again after a sent payment.
        int asked = server.requests(INSTALLMENTS).size();
        shadowOf(dash[0]).receiveResult(new Intent(context, PaymentoptionActivity.class), 8, shadowOf(options).getResultIntent());
        assertTrue(await(() -> server.requests(INSTALLMENTS).size() > asked)); // reloaded
    }

    @Test
    public void aPaidPaytmTransactionTheServerDoesNotRecordIsNotReportedSent() {
        PaytmPGService.setPaidForTest(true);
        // The payment record reply is an error, so the screen reports dataSent "no" even though
        // the transaction was paid.
        server.answer("PaytmResponse", "{\"error\":true,\"error_msg\":\"Not saved\"}");
        PaymentoptionActivity options = payTheSecondInstallment(new ParentFeesManagementDash[1]);
        choose(options, 0);
        assertTrue(await(options::isFinishing));
        assertEquals("no", shadowOf(options).getResultIntent().getStringExtra("dataSent"));
    }

    @Test
    public void aPaidPaytmTransactionWithNoFeesToRecordTellsTheUser() {
        PaytmPGService.setPaidForTest(true);
        // With no fees to record, the screen shows a toast and posts no payment record.
        server.answer("Fees/bindfeesassignedforcollection", "{\"error\":true}");
        PaymentoptionActivity options = payTheSecondInstallment(new ParentFeesManagementDash[1]);
        choose(options, 0);
        assertTrue(await(() -> server.last("Fees/bindfeesassignedforcollection") != null));
        // settle() runs the main looper so the reply's toast is shown before it is read.
        settle();
        assertEquals("Unable to record the payment, please contact the office", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertNull(server.last("PaytmResponse"));
    }

    @Test
    public void aRefusedPaytmChecksumStartsNoTransaction() {
        // A refused checksum shows "Failure" and leaves the payment screen open, with no
        // transaction started.
        server.fail("MobileCommon/PaytmChecksumAndroid", 500);
        PaymentoptionActivity options = payTheSecondInstallment(new ParentFeesManagementDash[1]);
        choose(options, 0);
        assertTrue(await(() -> server.last("MobileCommon/PaytmChecksumAndroid") != null));
        settle();
        assertEquals("Failure", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(false, options.isFinishing());
    }

    @Test
    public void aPaytmPaymentRoutedToSeveralAccountsSendsItsSplit() {
        // A single method with route "1" makes the screen fetch details from the route-1 path,
        // which lists two merchants.
        server.answer("Common/getpaymentmethods", "{\"error\":false,\"result\":[{\"company_name\":\"Paytm\",\"merchant_mid\":\"GVS01\",\"route\":\"1\"}]}");
        server.answer("getdetailsforpaytm/1", "{\"error\":false,\"paytm_details\":["
                + "{\"merchant_mid\":\"GVS01\",\"merchant_key\":\"k1\",\"website\":\"WEBSTAGING\",\"industry_type\":\"Retail\",\"transaction_status_url\":\"stage/status\",\"transaction_url\":\"stage/pay\"},"
                + "{\"merchant_mid\":\"GVS02\",\"merchant_key\":\"k2\",\"website\":\"WEBSTAGING\",\"industry_type\":\"Retail\",\"transaction_status_url\":\"stage/status\",\"transaction_url\":\"stage/pay\"}]}");
        // The split path carries installment 2, student barcode S31 and amount 3000.0; the split
        // amounts 2000 and 1000 add up to that 3000.
        server.answer("getpaytmfeesdetails/2/S31/3000.0", "{\"error\":false,\"paytm_details_with_split\":[{\"mid\":\"GVS01\",\"amount\":\"2000\"},"
                + "{\"mid\":\"GVS02\",\"amount\":\"1000\"}]}");
        PaymentoptionActivity options = payTheSecondInstallment(new ParentFeesManagementDash[1]);
        choose(options, 0);
        assertTrue(await(() -> server.last("MobileCommon/PaytmChecksumAndroid") != null));
        assertEquals("1", server.last("MobileCommon/PaytmChecksumAndroid").field("route"));
        // The checksum request sends the route and a split field built from the split reply.
        assertTrue(server.last("MobileCommon/PaytmChecksumAndroid").field("split").contains("splitSettlementInfo"));
    }

    @Test
    public void thePaymentKitRefusesTheFeePaymentsEmptyTransaction() {
        ParentFeesManagementDash[] dash = new ParentFeesManagementDash[1];
        PaymentoptionActivity options = payTheSecondInstallment(dash);
        // Row 1, the second method, starts the kit's coupons activity for a result with request
        // code 100.
        choose(options, 1);
        ShadowActivity.IntentForResult kit = shadowOf(options).getNextStartedActivityForResult();
        assertEquals(PWECouponsActivity.class.getName(), kit.intent.getComponent().getClassName());
        assertEquals(100, kit.requestCode);
        // Built from the captured intent; it finishes with "invalid_input_data" and sends no
        // initiatePayment request.
        Activity coupons = Robolectric.buildActivity(PWECouponsActivity.class, kit.intent).setup().get();
        assertTrue(await(coupons::isFinishing));
        assertEquals("invalid_input_data", shadowOf(coupons).getResultIntent().getStringExtra("result"));
        assertNull(server.last("webservice/initiatePayment"));
    }

    @Test
    public void theFeeDashboardShowsWhatIsAssignedAndPaid() {
        // Actual fees total 8000 + 2000 = 10000 and assigned fees 7000 + 2000 = 9000. With 5000
        // paid, the remaining is 9000 − 5000 = 4000 and the discount is 10000 − 9000 = 1000.
        server.answer("Fees/search_bindmypayment", "{\"error\":false,\"result\":["
                + "{\"category\":\"Tuition\",\"actualfees\":\"8000\",\"assignedfees\":\"7000\",\"studentbarcode\":\"S31\"},"
                + "{\"category\":\"Transport\",\"actualfees\":\"2000\",\"assignedfees\":\"2000\",\"studentbarcode\":\"S31\"}]}");
        server.answer("Fees/ppfetch", "{\"error\":false,\"result\":[{\"installmentno\":\"1\",\"feespaid\":\"5000\",\"mop\":\"cash\",\"date\":\"05/06/2026\",\"studentbarcode\":\"S31\"}]}");
        Activity dash = openFeature("Admin.StudentFeesManagement.StudentFeesManagementDash");
        RecyclerView assigned = dash.findViewById(R.id.recycler_view_fee_assign);
        assertEquals("Transport", text(row(assigned, 1), R.id.tv_module));
        // await polls because the remaining amount is shown only after the replies are handled.
        assertTrue(await(() -> text(dash.getWindow().getDecorView(), R.id.tv_remaining).equals("₹4000.0")));
        assertEquals("₹1000.0", text(dash.getWindow().getDecorView(), R.id.tv_discount));
        assertEquals("S31", server.last("Fees/ppfetch").field("studentbarcode"));
        // The assigned-fees request names the signed-in parent's child by class.
        assertEquals("5-A", server.last("Fees/search_bindmypayment").field("childclass"));
    }

    @Test
    public void theFeeDashboardOfflineShowsTheSameRemaining() {
        server.answer("Fees/search_bindmypayment", "{\"error\":false,\"result\":["
                + "{\"category\":\"Tuition\",\"actualfees\":\"8000\",\"assignedfees\":\"7000\",\"studentbarcode\":\"S31\"}]}");
        // One module of 7000 assigned with 5000 paid leaves 2000.
        server.answer("Fees/ppfetch", "{\"error\":false,\"result\":[{\"installmentno\":\"1\",\"feespaid\":\"5000\",\"studentbarcode\":\"S31\"}]}");
        Activity online = openFeature("Admin.StudentFeesManagement.StudentFeesManagementDash");
        assertTrue(await(() -> text(online.getWindow().getDecorView(), R.id.tv_remaining).equals("₹2000.0")));
        // The network is removed only after the online dashboard has loaded, so the offline
        // opening can show what that one fetched.
        shadowOf(context.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity offline = openFeature("Admin.StudentFeesManagement.StudentFeesManagementDash");
        settle();
        // The same 2000 offline shows that the remaining comes from data kept from the online
        // opening, not from a new request.
        assertEquals("₹2000.0", text(offline.getWindow().getDecorView(), R.id.tv_remaining));
    }

    /** The assigned fees' request fails (a reply that is no fee list), then the history is refused. */
    @Test
    public void aRefusedPaymentHistoryClosesItsDialogAndItsTabShowsNoData() {
        // the first opening in the app's run: no history is kept from an earlier one
        org.robolectric.util.ReflectionHelpers.setStaticField(StudentFeesManagementDash.class, "data_payment", null);
        server.answer("Fees/search_bindmypayment", "Service unavailable");
        server.fail("Fees/ppfetch", 500);
        Activity dash = openFeature("Admin.StudentFeesManagement.StudentFeesManagementDash");
        assertTrue(await(() -> server.last("Fees/ppfetch") != null));
        // progressDialog is private, so it is read by reflection; the wait ends once the refused
        // history has hidden it.
        assertTrue(await(() -> !((android.app.ProgressDialog) org.robolectric.util.ReflectionHelpers.getField(dash, "progressDialog")).isShowing()));
        dash.findViewById(R.id.tv_my_fee_history).performClick();
        // With no history kept and the request refused, the history tab shows its no-data view.
        assertEquals(View.VISIBLE, dash.findViewById(R.id.nodatafoundview).getVisibility());
    }

    /** Signed in as a teacher, the details of paid installment 2 (500 in cash on 05/06/2026), set up. */
    private StudentFeesHistoryInDetails_Activity paidInstallment() {
        signInTeacher();
        Intent paid = new Intent(context, StudentFeesHistoryInDetails_Activity.class).putExtra("installment", "2").putExtra("amount", "500")
                .putExtra("date", "05/06/2026").putExtra("mop", "cash").putExtra("id", "9").putExtra("note", "");
        return Robolectric.buildActivity(StudentFeesHistoryInDetails_Activity.class, paid).setup().get();
    }

    /** A paid installment's details (the screen no code of the app starts; a sidebar link could name it). */
    @Test
    public void aPaidInstallmentOpensWithItsAmount() {
        StudentFeesHistoryInDetails_Activity details = paidInstallment();
        // The title is built from the installment extra, and the payable amount is the amount
        // extra as passed, without the decimal the dashboards' doubles add.
        assertEquals("Inst. 2 Fees Payment", details.getSupportActionBar().getTitle());
        assertEquals("₹500", text(details.getWindow().getDecorView(), R.id.tv_payable));
    }

    @Test
    public void aRefusedInstallmentDetailsRequestClosesItsProgressDialog() {
        server.fail("Fees/ppfetchrowtbl", 500);
        StudentFeesHistoryInDetails_Activity details = paidInstallment();
        assertTrue(await(() -> server.last("Fees/ppfetchrowtbl") != null));
        // A failed details request still hides the progress dialog, read by reflection as in the
        // dashboard test.
        assertTrue(await(() -> !((android.app.ProgressDialog) org.robolectric.util.ReflectionHelpers.getField(details, "progressDialog")).isShowing()));
    }

    @Test
    public void anUnpaidRazorpayPaymentRecordsNoPayment() {
        // A single RazorPay method replaces the list, so row 0 is that gateway; its order request
        // goes to the test server.
        server.answer("Common/getpaymentmethods", "{\"error\":false,\"result\":[{\"company_name\":\"RazorPay\",\"merchant_mid\":\"rzp_k1\",\"merchant_key\":\"s1\"}]}");
        server.answer("razorpay/v1/orders", "{\"id\":\"order_77\",\"status\":\"created\"}");
        PaymentoptionActivity options = payTheSecondInstallment(new ParentFeesManagementDash[1]);
        choose(options, 0);
        assertTrue(await(() -> server.last("razorpay/v1/orders") != null)); // the gateway's order, at the stand-in
        // The order amount is the 3000.0 due times 100.
        assertEquals("300000", server.last("razorpay/v1/orders").field("amount"));
        // The order request carries Basic authorization.
        assertTrue(server.last("razorpay/v1/orders").header("Authorization").startsWith("Basic "));
        settle();
        assertNull(server.last("Fees/bindfeesassignedforcollection")); // no payment recorded: the gateway reported none
    }

    @Test
    public void aPaidInstallmentsModulesAreTaggedRefundableOnlyWhenTheyAre() {
        // Refundable is "Yes" on the first module, empty on the second and missing on the third;
        // only "Yes" adds the tag.
        server.answer("Fees/ppfetchrowtbl", "{\"error\":false,\"FeeDetails\":["
                + "{\"feespaidformmodule\":\"Tuition\",\"feespaid\":\"300\",\"refundable\":\"Yes\",\"name\":\"Meena Kumar\",\"designation\":\"Parent\"},"
                + "{\"feespaidformmodule\":\"Transport\",\"feespaid\":\"150\",\"refundable\":\"\",\"name\":\"Meena Kumar\",\"designation\":\"Parent\"},"
                + "{\"feespaidformmodule\":\"Library\",\"feespaid\":\"50\",\"name\":\"Meena Kumar\",\"designation\":\"Parent\"}]}");
        StudentFeesHistoryInDetails_Activity details = paidInstallment();
        RecyclerView modules = details.findViewById(R.id.recycler_view_fee_history);
        assertEquals("Tuition (Refundable)", text(row(modules, 0), R.id.tv_module));
        assertEquals("Transport", text(row(modules, 1), R.id.tv_module));
        assertEquals("Library", text(row(modules, 2), R.id.tv_module));
    }
}
