/*
 * Robolectric tests of the parent's wallet feature, run against the fake server inherited from
 * RolesTestBase. The @Before answers the school year, week, statistics and daily endpoints. Each
 * test opens the wallet, then the recharge, payment-list or statistics screen it launches, and
 * checks the shown text and the fields of the requests those screens sent. Payment success is a
 * static switch on PaytmPGService that a test turns on and the @After turns off again, so no test
 * inherits a paid state.
 */
package com.galrinix.milgrasp.Admin.AdminWallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RolesTestBase;
import com.paytm.pgsdk.PaytmPGService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/** A parent's view of the child's wallet (drawer feature): balance, transactions, a recharge through Paytm. */
public class WalletTest extends RolesTestBase {

    /**
     * DAY is the layout of the school year's start and end in the year answer; SEND is the layout
     * of the week bounds in the week answer.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy"), SEND = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    /**
     * First day of the month three months back, so the school year built from it always contains
     * today. A run in month m starts the year on day 1 of month m−3, and the end (one year on,
     * less a day) falls in month m+8.
     */
    private final LocalDate start = LocalDate.now().minusMonths(3).withDayOfMonth(1);

    @Before
    public void walletOfTheSchoolYear() {
        signInParent();
        // answered once the screen is laid out, as on a device: Robolectric's spinner reports a selection
        // as soon as it is set, so the period spinner's re-selection would loop before the weeks are in
        server.answer("WalletAndroid/getacademicyear", r -> pause(300) + "{\"result\":[{\"id\":\"1\",\"academicyear\":\"2026-27\",\"active\":\"1\",\"start\":\""
                + start.format(DAY) + "\",\"end\":\"" + start.plusYears(1).minusDays(1).format(DAY) + "\",\"pastandpresent\":\"1\","
                + "\"showto\":\"all\",\"approvalstatus\":\"1\",\"delete\":\"0\"}]}");
        // Monday of the current week: getValue runs from 1 for Monday to 7 for Sunday, so a
        // Wednesday (3) steps back two days. The single week answered starts and ends on that day.
        String week = LocalDate.now().minusDays(LocalDate.now().getDayOfWeek().getValue() - 1).format(SEND);
        server.answer("WalletAndroid/getonlyweeksates", "{\"result\":[{\"week_names\":\"Week 1\",\"weakstart\":\"" + week + "\",\"weakend\":\""
                + week + "\",\"month_name\":\"Now\"}],\"current\":[{\"week_names\":\"Week 1\",\"month_name\":\"Now\"}]}");
        // The balance the first test expects, 935.0, matches this credit of 1000 less the debits
        // 40 + 25. It does not match the daily totals, which would give 1000 − 40 = 960.
        server.answer("WalletAndroid/getwalletAnuualStatistics", "{\"credit\":[{\"item_name\":\"Recharge\",\"Amount\":\"1000\"}],"
                + "\"debit\":[{\"item_name\":\"Sandwich\",\"Amount\":\"40\"},{\"item_name\":\"Juice\",\"Amount\":\"25\"}]}");
        // The credit row has an empty item name, and the test expects its ItemId R-7 in the
        // description column. The debit row shows its item name.
        server.answer("WalletAndroid/getwalletdaily", "{\"result\":[{\"request\":\"CR\",\"ItemId\":\"R-7\",\"ItemAmount\":\"1000\",\"date\":\"01/12\",\"item_name\":\"\"},"
                + "{\"request\":\"DR\",\"ItemId\":\"4\",\"ItemAmount\":\"40\",\"date\":\"02/12\",\"item_name\":\"Sandwich\"}],"
                + "\"debitam\":[{\"debitam\":\"40\"}],\"creditam\":[{\"creditam\":\"1000\"}]}");
    }

    @After
    public void unpaidAgain() {
        // The switch is static, so without this reset a test that set it paid would make later
        // recharge tests succeed.
        PaytmPGService.setPaidForTest(false);
    }

    private Activity openWallet() {
        Activity wallet = openFeature("Admin.AdminWallet.WalletMainActivity");
        // settle runs before returning so the screen's chained asynchronous loads (year, weeks,
        // data) are delivered before any caller reads a view.
        settle();
        return wallet;
    }

    @Test
    public void theBalanceAndTheMonthsTransactionsAreShown() {
        Activity wallet = openWallet();
        assertEquals("Balance : 935.0", text(wallet.getWindow().getDecorView(), R.id.balance_am));
        RecyclerView days = wallet.findViewById(R.id.rvList);
        assertEquals("R-7", text(row(days, 0), R.id.wallet_des));
        assertEquals("Sandwich", text(row(days, 1), R.id.wallet_des));
        assertEquals("40", text(row(days, 1), R.id.wallet_debit));
        assertEquals("S31", server.last("WalletAndroid/getwalletdaily").field("barcode"));
    }

    @Test
    public void noSchoolYearLeavesTheWalletUnloaded() {
        // Overrides the @Before answer with an empty year list. The assertions below show that the
        // screen then toasts and never asks for the daily transactions.
        server.answer("WalletAndroid/getacademicyear", "{\"result\":[]}");
        openWallet();
        assertEquals("Something went wrong please try again", ShadowToast.getTextOfLatestToast());
        assertNull(server.last("WalletAndroid/getwalletdaily"));
    }

    /** The recharge screen the wallet's button opens, set up. */
    private Activity openRecharge() {
        Activity wallet = openWallet();
        wallet.findViewById(R.id.fab1).performClick();
        // The wallet starts the recharge for a result, and Robolectric only records started
        // intents. That intent is therefore replayed into a new activity built and set up here.
        Activity recharge = Robolectric.buildActivity(Wallet_Recharge.class, shadowOf(wallet).getNextStartedActivityForResult().intent).setup().get();
        settle();
        return recharge;
    }

    /** The recharge screen the wallet's button opens, with 500 entered and Paytm chosen, paid. */
    private Activity recharge() {
        Activity recharge = payFiveHundred();
        // Polls until the recharge screen finishes itself after the payment flow; a false result
        // means the flow stalled before closing.
        assertTrue(await(recharge::isFinishing));
        return recharge;
    }

    /** The same, just after the pay button is tapped. */
    private Activity payFiveHundred() {
        // Limits of 100 and 5000 bracket the 500 entered below, so the amount passes the range
        // check.
        server.answer("WalletAndroid/getannuallimit", "{\"error\":false,\"response\":[{\"min_recharge_limit\":\"100\",\"max_recharge_limit\":\"5000\"}]}");
        // Credit 1000 less debit 65, as in the wallet. The one active gateway, Paytm, is what
        // makes its radio button available.
        server.answer("WalletAndroid/getwalletonlycreditdebit", "{\"credit\":[{\"Amount\":\"1000\"}],\"debit\":[{\"Amount\":\"65\"}],"
                + "\"images\":[],\"active\":[{\"active\":1,\"getway_name\":\"Paytm\"}]}");
        server.answer("WalletAndroid/PaytmChecksumAndroid", "{\"CHECKSUMHASH\":\"c0ffee\",\"mid\":\"GVS01\"}");
        server.answer("WalletAndroid/insert_response", "{\"response\":true,\"date\":\"14/12/2026\",\"id\":\"55\"}");
        server.answer("WalletAndroid/Wallet_recharge", "{\"response\":true}");
        Activity recharge = openRecharge();
        recharge.findViewById(R.id.pay_start).performClick();
        // Tapping pay before any amount is entered must only toast. This checks the empty-amount
        // guard before the real payment runs.
        assertEquals("Please enter Amount", ShadowToast.getTextOfLatestToast());
        ((EditText) recharge.findViewById(R.id.ammount_ed)).setText("500");
        recharge.findViewById(R.id.Paytm_rb).performClick();
        recharge.findViewById(R.id.pay_start).performClick();
        return recharge;
    }

    @Test
    public void anUnpaidRechargeShowsAFailedReceiptAndAddsNothing() {
        Activity recharge = recharge();
        // The checksum request carries the entered amount, in rupees, as TXN_AMOUNT.
        assertEquals("500", server.last("WalletAndroid/PaytmChecksumAndroid").field("TXN_AMOUNT"));
        // Unpaid, the gateway's reply is still recorded with STATUS TXN_FAILURE. No top-up request
        // is sent, and the receipt screen is started with the t_fail extra.
        assertEquals("TXN_FAILURE", server.last("WalletAndroid/insert_response").field("STATUS"));
        assertNull(server.last("WalletAndroid/Wallet_recharge"));
        assertTrue(shadowOf(recharge).getNextStartedActivity().hasExtra("t_fail"));
    }

    @Test
    public void aPaidRechargeIsAddedToTheWallet() {
        PaytmPGService.setPaidForTest(true);
        Activity recharge = recharge();
        // Paid, the top-up request carries the same 500 along with the barcode field S31.
        assertEquals("500", server.last("WalletAndroid/Wallet_recharge").field("amount_topup"));
        assertEquals("S31", server.last("WalletAndroid/Wallet_recharge").field("barcode"));
        Intent receipt = shadowOf(recharge).getNextStartedActivity();
        assertTrue(receipt.hasExtra("t_success"));
        // The receipt intent is replayed into the receipt screen to check the text it shows for
        // t_success.
        Activity shown = Robolectric.buildActivity(Wallet_recipt.class, receipt).setup().get();
        assertEquals("Wallet \n Recharge Successful", text(shown.getWindow().getDecorView(), R.id.status));
    }

    @Test
    public void aPaidRechargeTheWalletDoesNotTakeIsReported() {
        PaytmPGService.setPaidForTest(true);
        // Only the top-up of 500 fails, with HTTP 500, while the gateway reports paid. The screen
        // must then show the alert and stay open rather than finish.
        server.fail("WalletAndroid/Wallet_recharge?amount_topup=500", 500);
        Activity recharge = payFiveHundred();
        assertTrue(await(() -> ShadowAlertDialog.getLatestDialog() instanceof AlertDialog));
        assertEquals("Payment received but wallet recharge could not be completed.\nPlease contact administrator",
                text(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        assertFalse(recharge.isFinishing());
    }

    @Test
    public void oneGatewayPictureStillOpensTheRecharge() {
        // One merchant picture, and the gateway named in lower case; the Paytm section must still
        // become visible.
        server.answer("WalletAndroid/getwalletonlycreditdebit", "{\"credit\":[{\"Amount\":\"1000\"}],\"debit\":[{\"Amount\":\"65\"}],"
                + "\"images\":[{\"merchant_img\":\"paytm.png\"}],\"active\":[{\"active\":1,\"getway_name\":\"paytm\"}]}");
        Activity recharge = openRecharge();
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.paytm_ly).getVisibility());
    }

    @Test
    public void aRazorpayRechargeOpensTheGatewaysCheckoutAndAddsNothingUnpaid() {
        server.answer("WalletAndroid/getannuallimit", "{\"error\":false,\"response\":[{\"min_recharge_limit\":\"100\",\"max_recharge_limit\":\"5000\"}]}");
        // Both gateways are active, so both sections are offered on the recharge screen.
        server.answer("WalletAndroid/getwalletonlycreditdebit", "{\"credit\":[{\"Amount\":\"1000\"}],\"debit\":[{\"Amount\":\"65\"}],\"images\":[],"
                + "\"active\":[{\"active\":1,\"getway_name\":\"paytm\"},{\"active\":1,\"getway_name\":\"razorpay\"}]}");
        server.answer("WalletAndroid/getorderidwithaccount", "{\"error\":false,\"order_id\":\"order_9\",\"razorpay_details\":[{\"merchant_mid\":\"rzp_k1\"}]}");
        Activity recharge = openRecharge();
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.razorpay_ly).getVisibility());
        ((EditText) recharge.findViewById(R.id.ammount_ed)).setText("500");
        recharge.findViewById(R.id.Razorpay_rb).performClick();
        recharge.findViewById(R.id.pay_start).performClick();
        assertTrue(await(() -> server.last("WalletAndroid/getorderidwithaccount") != null));
        // 500 rupees × 100 = 50000.
        assertEquals("50000", server.last("WalletAndroid/getorderidwithaccount").field("amount")); // in paise
        // Robolectric does not run the Razorpay checkout, so its result never returns. After
        // settling, neither the gateway reply nor the top-up may have been sent.
        assertTrue(await(() -> shadowOf(recharge).peekNextStartedActivityForResult() != null));
        assertEquals("com.razorpay.CheckoutActivity", shadowOf(recharge).getNextStartedActivityForResult().intent.getComponent().getClassName());
        settle();
        assertNull(server.last("WalletAndroid/insert_response"));
        assertNull(server.last("WalletAndroid/Wallet_recharge"));
    }

    /** The wallet's statistics tab, once it shows this credit total. */
    private View statistics(String credit) {
        FragmentActivity wallet = (FragmentActivity) openWallet();
        // One-element array: the lambda below can only write through an effectively final holder.
        View[] shown = new View[1];
        assertTrue(await(() -> {
            for (Fragment f : wallet.getSupportFragmentManager().getFragments())
                if (f instanceof com.galrinix.milgrasp.Admin.AdminWallet.Tab.Wallet_Statistics) shown[0] = f.getView();
            // Waits for the expected credit total, not just for the fragment's view, because the
            // view exists before the statistics answer is shown.
            return shown[0] != null && credit.equals(text(shown[0], R.id.credit_tab_button));
        }));
        return shown[0];
    }

    @Test
    public void theWeeksSpendingIsShownByItem() {
        // Amounts are sent as numbers here, not strings. Credit 1000 and debits 40 + 25 = 65 give
        // the two tab labels.
        server.answer("WalletAndroid/getwalletWeeklyStatistics", "{\"credit\":[{\"item_name\":\"Recharge\",\"Amount\":1000}],"
                + "\"debit\":[{\"item_name\":\"Sandwich\",\"Amount\":40},{\"item_name\":\"Juice\",\"Amount\":25}]}");
        View stats = statistics("Credit : 1000.0");
        assertEquals("Debit : 65.0", text(stats, R.id.debit_tab_buton));
        stats.findViewById(R.id.debit_tab_buton).performClick();
        settle();
        RecyclerView items = stats.findViewById(R.id.rvList);
        assertEquals("Sandwich", text(row(items, 0), R.id.credit_des));
        assertEquals("Juice", text(row(items, 1), R.id.credit_des));
        // The debit tab asks the weekly statistics again with credit=debit, and its rows list the
        // debit items in answer order.
        assertEquals("debit", server.last("WalletAndroid/getwalletWeeklyStatistics").field("credit"));
    }

    @Test
    public void aWeekOfMoreItemsThanTheChartHasColoursIsShown() {
        StringBuilder items = new StringBuilder();
        // Forty items of 5 each give a credit total of 40 × 5 = 200. Row index 39, the last, must
        // be Item 40, so every item is listed.
        for (int i = 1; i <= 40; i++) items.append(i > 1 ? "," : "").append("{\"item_name\":\"Item ").append(i).append("\",\"Amount\":5}");
        server.answer("WalletAndroid/getwalletWeeklyStatistics", "{\"credit\":[" + items + "],\"debit\":[]}");
        assertEquals("Item 40", text(row(statistics("Credit : 200.0").findViewById(R.id.rvList), 39), R.id.credit_des));
    }

    @Test
    public void theOnlinePaymentsAreListed() {
        server.answer("WalletAndroid/gettransactions", "{\"error\":false,\"response\":["
                + "{\"datetime\":\"Mon, 07 Dec 2026 10:15 AM\",\"status\":\"TXN_SUCCESS\",\"geteway_name\":\"Paytm\",\"txnamount\":\"500\",\"receipt_html\":\"\"},"
                + "{\"datetime\":\"Tue, 08 Dec 2026 09:00 AM\",\"status\":\"TXN_FAILURE\",\"geteway_name\":\"Razorpay\",\"txnamount\":\"300\",\"receipt_html\":\"\"}]}");
        Activity wallet = openWallet();
        wallet.findViewById(R.id.fab2).performClick();
        // fab2 starts the payments list with a plain start, and the recorded intent is replayed as
        // for the recharge.
        Activity payments = Robolectric.buildActivity(Wallet_response_list.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        RecyclerView list = payments.findViewById(R.id.rvList);
        // Amounts get the rupee sign. The date drops the weekday, and a bullet joins date and
        // time.
        assertEquals("₹ 500", text(row(list, 0), R.id.amount));
        assertEquals("07 Dec 2026 • 10:15 AM", text(row(list, 0), R.id.datetime));
        assertEquals("₹ 300", text(row(list, 1), R.id.amount));
    }

    /**
     * Sleeps the server's answering thread and returns an empty string, so the call can be
     * prefixed to a response body. An interrupt is flagged again rather than lost.
     */
    private static String pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return "";
    }
}
