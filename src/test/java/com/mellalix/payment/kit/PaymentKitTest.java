/*
 * Drives the payment kit's chain of activities under Robolectric: coupons, then payment options,
 * then one screen per payment method, then the process-payment web page. A local test server
 * answers the gateway's endpoints by path. Each next activity is built from the Intent the
 * previous one started for result, taken through started, so the chain is walked one screen at a
 * time. returnResult hands results back up the chain in reverse order. SESSION is the shared
 * session reply, varied per test with string replacement to drop coupons, add a public key or add
 * the EMI option. options gives a payment-options screen from a session without coupons.
 */
package com.mellalix.payment.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Spinner;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.BackendTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.regex.Matcher;

import javax.crypto.Cipher;
import java.util.regex.Pattern;

import datamodels.StaticDataModel;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** J111-J118: a fee paid through the payment kit against the gateway's web service (backend stand-in). */
public class PaymentKitTest extends BackendTestBase {

    /**
     * Session reply with five payment options enabled, two cancel reasons, a coupon allowance of
     * 100 against coupons worth 60 and 50, and bank codes in three categories. Net Banking has two
     * "major" banks and one "minor", Cash Card has two entries and Debit Card has two.
     */
    private static final String SESSION = "{\"status\":1,\"data\":{\"access_key\":\"ak-991\",\"merchant_name\":\"Green Valley School\","
            + "\"payment_options\":{\"debit_card\":1,\"credit_card\":1,\"net_bank\":1,\"wallet_card\":1,\"debit_atm\":1},"
            + "\"is_cancel_reason_enabled\":1,\"cancel_reasons\":[\"Too slow\",\"Changed my mind\"],"
            + "\"coupon_allowed_worth\":100,\"coupons\":[{\"id\":\"c1\",\"brand\":\"Books\",\"title\":\"10% off\",\"price\":60},"
            + "{\"id\":\"c2\",\"brand\":\"Uniforms\",\"title\":\"Free tie\",\"price\":50}],"
            + "\"bank_codes\":[{\"category\":\"Net Banking\",\"eb_category\":\"major\",\"bank_name\":\"State Bank\",\"image\":\"/sbi.png\",\"bank_id\":\"SBI\"},"
            + "{\"category\":\"Net Banking\",\"eb_category\":\"major\",\"bank_name\":\"City Bank\",\"image\":\"/cb.png\",\"bank_id\":\"CB\"},"
            + "{\"category\":\"Net Banking\",\"eb_category\":\"minor\",\"bank_name\":\"Hill Bank\",\"image\":\"/hb.png\",\"bank_id\":\"HB\"},"
            + "{\"category\":\"Cash Card\",\"eb_category\":\"major\",\"bank_name\":\"Campus Wallet\",\"image\":\"/cw.png\",\"bank_id\":\"CW\"},"
            + "{\"category\":\"Cash Card\",\"eb_category\":\"major\",\"bank_name\":\"Metro Card\",\"image\":\"/mc.png\",\"bank_id\":\"MC\"},"
            + "{\"category\":\"Debit Card\",\"eb_category\":\"major\",\"bank_name\":\"State Bank\",\"image\":\"/sbi.png\",\"bank_id\":\"SBI-ATM\"},"
            + "{\"category\":\"Debit Card\",\"eb_category\":\"major\",\"bank_name\":\"City Bank\",\"image\":\"/cb.png\",\"bank_id\":\"CB-ATM\"}]}}";

    /** The fee payment's intent for the kit. */
    private Intent feePayment(String amount) {
        // Extras the coupons screen reads as the transaction. The amount is a parameter so a test
        // can pass an empty one to trigger the input check.
        return new Intent(context, PWECouponsActivity.class).putExtra("trxn_id", "FEE-2024-17").putExtra("trxn_amount", amount)
                .putExtra("trxn_prod_info", "Term 2 fees").putExtra("trxn_firstname", "Asha").putExtra("trxn_email_id", "asha@example.org")
                .putExtra("trxn_phone", "9800000001").putExtra("trxn_key", "MK-1").putExtra("trxn_salt", "S-1").putExtra("pay_mode", "test");
    }

    /**
     * Pops the next activity started for result and asserts its target class, so consecutive calls
     * see consecutive launches.
     */
    private Intent started(Activity from, Class<?> type) {
        Intent next = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Delivers the child's result code and intent to the parent as the reply to the given request,
     * then idles the main looper so the parent's result handling runs before the next step.
     */
    private static void returnResult(Activity child, Activity parent, Intent request) {
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the WebView does with the page: submits its form to the gateway and runs the reply's script. */
    private void submitPaymentPage(PWEProcessPaymentActivity page) throws Exception {
        // The page activity loads its form HTML as data into the WebView, so the test reads that
        // data back instead of rendering it.
        WebView web = page.findViewById(R.id.webview_process_payment);
        String html = shadowOf(web).getLastLoadData().data;
        // The form's action attribute holds the gateway URL the form posts to.
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(html);
        assertTrue(action.find());
        FormBody.Builder form = new FormBody.Builder();
        // Each hidden input is written as name='x' value='y'. Values are HTML-unescaped before
        // posting so the server receives the raw text.
        Matcher input = Pattern.compile("name ?='([^']+)' value='([^']*)'").matcher(html);
        while (input.find()) form.add(input.group(1), Html.fromHtml(input.group(2)).toString());
        // The post goes over real HTTP to the local test server, which returns a page calling the
        // status interface.
        String reply = new OkHttpClient().newCall(new Request.Builder().url(action.group(1)).post(form.build()).build()).execute().body().string();
        // Non-greedy capture of the single-quoted argument passed to the page's status callback.
        Matcher script = Pattern.compile("PwePayStatus\\.onResponse\\('(.*?)'\\)").matcher(reply);
        // The reply is the failure message, so a missing callback shows what the server returned.
        assertTrue(reply, script.find());
        shadowOf(web).pushEntryToHistory(action.group(1)); // the reply is the page shown
        ((PWEProcessPaymentActivity.PWEPaymentStatus) shadowOf(web).getJavascriptInterface("PwePayStatus")).onResponse(script.group(1));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feePaidByNetBankingWithACoupon() throws Exception {
        // Coupon images point at the test server, so loading them needs no outside network.
        server.answer("webservice/initiatePayment", SESSION.replace("\"price\"", "\"image\":\"" + server.url() + "coupon.png\",\"price\""));
        // Makes the test server report the payment as completed, which the final result checks as
        // status success.
        server.setPaid(true);
        PWECouponsActivity coupons = Robolectric.buildActivity(PWECouponsActivity.class, feePayment("1500")).setup().get();
        RecyclerView list = coupons.findViewById(R.id.rv_coupons);
        assertTrue(await(() -> list.getAdapter() != null));
        // The merchant key goes to the session request, while the salt is never sent as a field.
        assertEquals("MK-1", server.last("webservice/initiatePayment").field("key"));
        assertEquals(null, server.last("webservice/initiatePayment").field("salt"));
        // RecyclerView creates view holders only after measure and layout, so without these the
        // positional lookups return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardviewCoupons).performClick();
        // The first coupon is already selected and uses 60 of the 100 allowance, so the second one
        // is not added to the selection.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cardviewCoupons).performClick(); // 60 + 50 > 100: refused
        coupons.findViewById(R.id.button_proceed_to_pay).performClick();

        Intent toOptions = started(coupons, PWEPaymentOptionActivity.class);
        // Only the accepted coupon's id is passed on to the options screen.
        assertEquals("[c1]", toOptions.getStringArrayListExtra("selectedCouponIdList").toString());
        PWEPaymentOptionActivity options = Robolectric.buildActivity(PWEPaymentOptionActivity.class, toOptions).setup().get();
        GridView grid = options.findViewById(R.id.list_payment_option);
        // One grid entry for each payment option flagged 1 in the session.
        assertEquals(5, grid.getAdapter().getCount());
        grid.performItemClick(null, 2, 0); // Debit Card, Credit Card, Net Banking, Wallet, Debit+ATM pin

        Intent toBank = started(options, PWENetBankingActivity.class);
        PWENetBankingActivity bank = Robolectric.buildActivity(PWENetBankingActivity.class, toBank).setup().get();
        GridView banks = bank.findViewById(R.id.popular_banks_grid);
        // Of the three Net Banking entries only the two "major" ones appear in the popular grid.
        assertEquals(2, banks.getAdapter().getCount()); // the popular banks are the major ones
        // Position 1 is the second major bank, whose id must reach the gateway as the bank name.
        banks.performItemClick(null, 1, 0);

        Intent toPage = started(bank, PWEProcessPaymentActivity.class);
        PWEProcessPaymentActivity page = Robolectric.buildActivity(PWEProcessPaymentActivity.class, toPage).setup().get();
        // Posts the page's form and feeds the gateway's reply to the status interface.
        submitPaymentPage(page);
        {
            // The submitted form carries the session's access key, the chosen bank and the coupon
            // list, showing the values flowed through every screen.
            assertEquals("ak-991", server.last("webservice/submitInitiatePayment").field("access_key"));
            assertEquals("CB", server.last("webservice/submitInitiatePayment").field("bankname"));
            assertEquals("[c1]", server.last("webservice/submitInitiatePayment").field("selected_coupon"));
        }
        // Results are passed back from the deepest screen outward, each parent finishing with its
        // child's result.
        returnResult(page, bank, toPage);
        returnResult(bank, options, toBank);
        returnResult(options, coupons, toOptions);
        // The first screen's result to the caller holds the success code and the gateway's JSON
        // response.
        assertEquals(Activity.RESULT_OK, shadowOf(coupons).getResultCode());
        assertEquals(StaticDataModel.TXN_SUCCESS_CODE, shadowOf(coupons).getResultIntent().getStringExtra("result"));
        assertEquals("success", new JSONObject(shadowOf(coupons).getResultIntent().getStringExtra("payment_response")).getString("status"));
    }

    @Test
    public void cancellingWithAReasonTellsTheGateway() {
        // Cancel reply whose final response is itself a JSON string nested inside the reply.
        server.answer("webservice/userCancelRequest", "{\"status\":1,\"final_response\":\"{\\\"status\\\":\\\"userCancelled\\\"}\"}");
        PWEPaymentOptionActivity options = options();
        options.findViewById(R.id.button_cancel_txn_payment_option).performClick();
        RecyclerView reasons = options.findViewById(R.id.rvCancellationReasons);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 480, 1000);
        // Two reasons from the session plus one extra item for another reason.
        assertEquals(3, reasons.getAdapter().getItemCount()); // the two reasons and "Any other reason"
        options.findViewById(R.id.btn_abort_txn).performClick(); // no reason chosen yet: refused
        // The abort without a chosen reason sent nothing.
        assertEquals(null, server.last("webservice/userCancelRequest"));
        // Position 1 is the session's second reason, which must be sent to the gateway.
        reasons.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.linear_root_c_reason).performClick();
        options.findViewById(R.id.btn_abort_txn).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Accepts a confirmation dialog if one is shown, so the test passes whether or not the
        // abort asks first.
        if (confirm != null && confirm.isShowing()) confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The cancel request runs off the main thread, so the test waits for the result intent.
        assertTrue(await(() -> shadowOf(options).getResultIntent() != null));
        assertEquals("Changed my mind", server.last("webservice/userCancelRequest").field("reason"));
        assertEquals(StaticDataModel.TXN_USERCANCELLED_CODE, shadowOf(options).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void missingFeeDetailsOrARefusalEndThePayment() {
        PWECouponsActivity empty = Robolectric.buildActivity(PWECouponsActivity.class, feePayment("")).setup().get();
        // An empty amount fails the input check before any request, giving the invalid-input code.
        assertEquals(StaticDataModel.TXN_INVALID_INPUT_DATA_CODE, shadowOf(empty).getResultIntent().getStringExtra("result"));
        assertEquals(null, server.last("webservice/initiatePayment"));

        // A status of 0 is a refused session; its error description is passed on in the payment
        // response.
        server.answer("webservice/initiatePayment", "{\"status\":0,\"error_desc\":\"Merchant key not active\"}");
        PWECouponsActivity refused = Robolectric.buildActivity(PWECouponsActivity.class, feePayment("1500")).setup().get();
        assertTrue(await(() -> refused.isFinishing()));
        Intent result = shadowOf(refused).getResultIntent();
        // The refusal maps to the not-allowed code and the screen finishes on its own.
        assertEquals(StaticDataModel.TXN_ERROR_TXN_NOT_ALLOWED_CODE, result.getStringExtra("result"));
        assertTrue(result.getStringExtra("payment_response").contains("Merchant key not active"));
        assertNotNull(server.last("webservice/initiatePayment"));
    }

    @Test
    public void cardDetailsAreCheckedThenSentEncrypted() throws Exception {
        // A fresh RSA key pair per run; its public half goes into the session so the test can
        // decrypt what the card screen sends.
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String publicKey = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
        // Swaps the coupons key for a public key and an unused key, so the session has no coupons
        // and the coupons screen moves straight on.
        server.answer("webservice/initiatePayment", SESSION.replace("\"coupons\"", "\"public_key\":\"" + publicKey + "\",\"no_coupons\""));
        PWECouponsActivity coupons = Robolectric.buildActivity(PWECouponsActivity.class, feePayment("1500")).setup().get();
        // With no coupons the coupons screen starts the options screen by itself, after the
        // session reply.
        assertTrue(await(() -> shadowOf(coupons).peekNextStartedActivityForResult() != null));
        PWEPaymentOptionActivity options = Robolectric.buildActivity(PWEPaymentOptionActivity.class, started(coupons, PWEPaymentOptionActivity.class)).setup().get();
        ((GridView) options.findViewById(R.id.list_payment_option)).performItemClick(null, 1, 0); // Credit Card
        PWECreditCardActivity card = Robolectric.buildActivity(PWECreditCardActivity.class, started(options, PWECreditCardActivity.class)).setup().get();
        EditText number = card.findViewById(R.id.edit_credit_card_number);
        // The two numbers differ only in the last digit, which makes the Luhn check fail here and
        // pass below.
        number.setText("4111111111111112"); // fails the check digit
        ((EditText) card.findViewById(R.id.edit_name_credit_card)).setText("Asha Rao");
        ((Spinner) card.findViewById(R.id.spinn_exp_month)).setSelection(12);
        ((Spinner) card.findViewById(R.id.spin_exp_yr)).setSelection(3);
        ((EditText) card.findViewById(R.id.edit_credit_cvv_number)).setText("123");
        // The other fields are filled validly so that only the card number can fail validation.
        card.findViewById(R.id.button_pay_credit_card_opt).performClick();
        // The failed check sets an error on the number field and starts no next screen.
        assertEquals("Invalid Card Number", String.valueOf(number.getError()));
        assertNull(shadowOf(card).peekNextStartedActivityForResult());

        // This number passes the Luhn check, so the same submit now starts the payment page.
        number.setText("4111111111111111");
        card.findViewById(R.id.button_pay_credit_card_opt).performClick();
        Intent pay = started(card, PWEProcessPaymentActivity.class);
        // Decrypting with the private key proves the card number was encrypted with the session's
        // public key using PKCS#1 padding, not sent in plain text.
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        assertEquals("4111111111111111", new String(rsa.doFinal(Base64.decode(pay.getStringExtra("card_num"), Base64.DEFAULT))));
        assertEquals("creditcardview", pay.getStringExtra("paymentoption"));
    }

    /** The payment options screen of a new session without coupons. */
    private PWEPaymentOptionActivity options() {
        // A session without coupons, so the options screen follows the coupons screen with no user
        // input.
        server.answer("webservice/initiatePayment", SESSION.replace("\"coupons\"", "\"no_coupons\""));
        PWECouponsActivity coupons = Robolectric.buildActivity(PWECouponsActivity.class, feePayment("1500")).setup().get();
        // Waits for the session reply, after which the coupons screen starts the options screen.
        assertTrue(await(() -> shadowOf(coupons).peekNextStartedActivityForResult() != null));
        return Robolectric.buildActivity(PWEPaymentOptionActivity.class, started(coupons, PWEPaymentOptionActivity.class)).setup().get();
    }

    @Test
    public void walletIsFoundBySearchAndPaid() {
        PWEPaymentOptionActivity options = options();
        ((GridView) options.findViewById(R.id.list_payment_option)).performItemClick(null, 3, 0);
        PWEWalletActivity wallet = Robolectric.buildActivity(PWEWalletActivity.class, started(options, PWEWalletActivity.class)).setup().get();
        ListView list = wallet.findViewById(R.id.list_cash_card);
        // The wallet list holds the session's two Cash Card entries.
        assertEquals(2, list.getAdapter().getCount());
        ((EditText) wallet.findViewById(R.id.edit_searchview_cash_card)).setText("metro");
        // The search text narrows the list without regard to case, since the lowercase query
        // matches one entry.
        assertEquals(1, list.getAdapter().getCount());
        ((EditText) wallet.findViewById(R.id.edit_searchview_cash_card)).setText("");
        // Clearing the search restores the full list, so position 0 is the first Cash Card entry
        // again.
        list.performItemClick(null, 0, 0);
        Intent pay = started(wallet, PWEProcessPaymentActivity.class);
        assertEquals("cashcardview", pay.getStringExtra("paymentoption"));
        // The chosen wallet's id is passed to the payment page as the bank name.
        assertEquals("CW", pay.getStringExtra("bankname"));
    }

    @Test
    public void onlyTheGatewaysPageReportsThePayment() {
        PWEPaymentOptionActivity options = options();
        ((GridView) options.findViewById(R.id.list_payment_option)).performItemClick(null, 3, 0);
        PWEWalletActivity wallet = Robolectric.buildActivity(PWEWalletActivity.class, started(options, PWEWalletActivity.class)).setup().get();
        ((ListView) wallet.findViewById(R.id.list_cash_card)).performItemClick(null, 0, 0);
        PWEProcessPaymentActivity page = Robolectric.buildActivity(PWEProcessPaymentActivity.class, started(wallet, PWEProcessPaymentActivity.class)).setup().get();
        WebView web = page.findViewById(R.id.webview_process_payment);
        // Makes the WebView's current page one other than the gateway's form action.
        shadowOf(web).pushEntryToHistory("https://wallet.example/pay"); // the wallet's own page
        ((PWEProcessPaymentActivity.PWEPaymentStatus) shadowOf(web).getJavascriptInterface("PwePayStatus")).onResponse("{\"flag\":\"0\",\"status\":\"success\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // A response arriving while another site's page is shown sets no result, unlike the
        // gateway's own reply page.
        assertNull(shadowOf(page).getResultIntent());
    }

    @Test
    public void anotherBankIsFoundBySearchAndPaid() {
        PWEPaymentOptionActivity options = options();
        ((GridView) options.findViewById(R.id.list_payment_option)).performItemClick(null, 2, 0);
        PWENetBankingActivity bank = Robolectric.buildActivity(PWENetBankingActivity.class, started(options, PWENetBankingActivity.class)).setup().get();
        // The search control opens a dialog listing the banks.
        bank.findViewById(R.id.search_spinner).performClick();
        // The dialog's list sits beside its search field; the field is the first child of the
        // list's parent.
        ListView list = findList(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        ((EditText) ((ViewGroup) list.getParent()).getChildAt(0)).setText("hill");
        // Filtering may be applied after a delay, so the test waits until "hill" leaves the one
        // matching bank.
        assertTrue(await(() -> list.getAdapter().getCount() == 1));
        list.performItemClick(null, 0, 0);
        assertTrue(await(() -> shadowOf(bank).peekNextStartedActivityForResult() != null));
        // A bank picked by search, which is not among the popular banks, is sent in a separate
        // extra from a popular bank's.
        assertEquals("HB", started(bank, PWEProcessPaymentActivity.class).getStringExtra("otherbankname"));
    }

    @Test
    public void debitCardWithAtmPinGoesToTheChosenBank() {
        PWEPaymentOptionActivity options = options();
        ((GridView) options.findViewById(R.id.list_payment_option)).performItemClick(null, 4, 0);
        PWEDebitAtmPin atm = Robolectric.buildActivity(PWEDebitAtmPin.class, started(options, PWEDebitAtmPin.class)).setup().get();
        ListView banks = atm.findViewById(R.id.list_atm_debit_pin_banks);
        // The ATM-pin screen lists the session's two Debit Card entries.
        assertEquals(2, banks.getAdapter().getCount());
        // Position 1 is the second Debit Card entry, whose id must reach the payment page.
        banks.performItemClick(null, 1, 0);
        Intent pay = started(atm, PWEProcessPaymentActivity.class);
        assertEquals("debitatmview", pay.getStringExtra("paymentoption"));
        assertEquals("CB-ATM", pay.getStringExtra("bankname"));
    }

    @Test
    public void aCouponsDetailsOpenFromItsImage() {
        server.answer("webservice/initiatePayment", SESSION.replace("\"price\"", "\"image\":\"" + server.url() + "coupon.png\",\"price\"")
                .replace("\"price\":50", "\"description\":\"One tie with the uniform set\",\"price\":50"));
        PWECouponsActivity coupons = Robolectric.buildActivity(PWECouponsActivity.class, feePayment("1500")).setup().get();
        RecyclerView list = coupons.findViewById(R.id.rv_coupons);
        assertTrue(await(() -> list.getAdapter() != null));
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.image_view_view_coupon).performClick();
        Intent next = shadowOf(coupons).getNextStartedActivity();
        PWECouponsDetailActivity detail = Robolectric.buildActivity(PWECouponsDetailActivity.class, next).setup().get();
        assertEquals("Uniforms", ((TextView) detail.findViewById(R.id.text_coupon_detail_brand)).getText().toString());
        assertEquals("One tie with the uniform set", ((TextView) detail.findViewById(R.id.text_coupon_detail_description)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.text_coupon_detail_price)).getText().toString().endsWith(" 50"));
    }

    /**
     * Builds one EMI plan on a principal of 1500 with total interest equal to monthly times months
     * less 1500; for example 6 months at 260 gives 1560.0 less 1500, which is 60.0.
     */
    private static String plan(String id, int months, double monthly) {
        return "{\"emi_id\":\"" + id + "\",\"description\":\"" + months + " months\",\"emi_amount\":" + monthly + ",\"principal_amount\":1500,"
                + "\"emi_tenure\":" + months + ",\"rate_of_interest\":12,\"is_flat_rate\":0,\"discount\":0,\"total_interest\":" + (monthly * months - 1500) + "}";
    }

    @Test
    public void emiIsPaidByTheChosenBanksPlanOnACard() {
        // Adds the EMI flag after the ATM option, making six payment options.
        server.answer("webservice/initiatePayment", SESSION.replace("\"coupons\"", "\"no_coupons\"").replace("\"debit_atm\":1", "\"debit_atm\":1,\"emi\":1"));
        // Two banks: the first with a 3-month and a 6-month plan, the second with one 3-month
        // plan.
        server.answer("webservice/getEMIOptions", "{\"status\":true,\"data\":["
                + "{\"bank_code\":\"HB\",\"bank_logo\":\"/hb.png\",\"display_name\":\"Hill Bank\",\"emis\":[" + plan("e3", 3, 510) + "," + plan("e6", 6, 260) + "]},"
                + "{\"bank_code\":\"CB\",\"bank_logo\":\"/cb.png\",\"display_name\":\"City Bank\",\"emis\":[" + plan("c3", 3, 505) + "]}]}");
        PWECouponsActivity coupons = Robolectric.buildActivity(PWECouponsActivity.class, feePayment("1500")).setup().get();
        assertTrue(await(() -> shadowOf(coupons).peekNextStartedActivityForResult() != null));
        PWEPaymentOptionActivity options = Robolectric.buildActivity(PWEPaymentOptionActivity.class, started(coupons, PWEPaymentOptionActivity.class)).setup().get();
        ((GridView) options.findViewById(R.id.list_payment_option)).performItemClick(null, 5, 0); // after Debit+ATM pin
        PWEEmiActivity emi = Robolectric.buildActivity(PWEEmiActivity.class, started(options, PWEEmiActivity.class)).setup().get();
        GridView banks = emi.findViewById(R.id.popular_banks_grid);
        // The EMI screen fetches the plans in the background after opening, so the test waits for
        // the bank grid to fill.
        assertTrue(await(() -> banks.getAdapter() != null && banks.getAdapter().getCount() == 2));
        // The amount is sent as a decimal string, so the extra "1500" goes out as "1500.0".
        assertEquals("1500.0", server.last("webservice/getEMIOptions").field("amount"));
        // Position 0 is the first bank, so its two plans are listed.
        banks.performItemClick(null, 0, 0);
        RecyclerView plans = emi.findViewById(R.id.rv_emi_plans);
        plans.measure(0, 0);
        plans.layout(0, 0, 480, 1000);
        assertEquals(2, plans.getAdapter().getItemCount());
        // With no plan chosen, Next leaves the card form hidden.
        emi.findViewById(R.id.btn_next_emi).performClick(); // no plan chosen yet
        assertEquals(View.GONE, emi.findViewById(R.id.linear_emi_credit_layout_holder).getVisibility());

        // Position 1 is the 6-month plan, whose total shown is 6 times 260, that is 1560.0.
        plans.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(((TextView) emi.findViewById(R.id.txt_total_emi_amount)).getText().toString().endsWith(" 1560.0"));
        emi.findViewById(R.id.btn_next_emi).performClick();
        assertEquals(View.VISIBLE, emi.findViewById(R.id.linear_emi_credit_layout_holder).getVisibility());
        ((EditText) emi.findViewById(R.id.edit_credit_card_number)).setText("4111111111111111");
        ((EditText) emi.findViewById(R.id.edit_name_credit_card)).setText("Asha Rao");
        ((Spinner) emi.findViewById(R.id.spinn_exp_month)).setSelection(12);
        ((Spinner) emi.findViewById(R.id.spin_exp_yr)).setSelection(3);
        ((EditText) emi.findViewById(R.id.edit_credit_cvv_number)).setText("123");
        emi.findViewById(R.id.button_pay_credit_card_opt).performClick();
        Intent pay = started(emi, PWEProcessPaymentActivity.class);
        assertEquals("emiview", pay.getStringExtra("paymentoption"));
        assertEquals("HB", pay.getStringExtra("emi_bank"));
        // The payment page receives the first bank's code and the chosen plan's id.
        assertEquals("e6", pay.getStringExtra("emi_id"));
    }

    @Test
    public void emiSurvivesARefusalAndTakesOnlyThePlanOfTheBankChosenLast() {
        server.answer("webservice/initiatePayment", SESSION.replace("\"coupons\"", "\"no_coupons\"").replace("\"debit_atm\":1", "\"debit_atm\":1,\"emi\":1"));
        // The first EMI options request fails with HTTP 500 so the screen's error path runs.
        server.fail("webservice/getEMIOptions", 500);
        PWECouponsActivity coupons = Robolectric.buildActivity(PWECouponsActivity.class, feePayment("1500")).setup().get();
        assertTrue(await(() -> shadowOf(coupons).peekNextStartedActivityForResult() != null));
        PWEPaymentOptionActivity options = Robolectric.buildActivity(PWEPaymentOptionActivity.class, started(coupons, PWEPaymentOptionActivity.class)).setup().get();
        ((GridView) options.findViewById(R.id.list_payment_option)).performItemClick(null, 5, 0);
        Intent toEmi = started(options, PWEEmiActivity.class);
        // The first EMI screen is built only to see the error handled; it is not used afterwards.
        Robolectric.buildActivity(PWEEmiActivity.class, toEmi).setup();
        // The failure ends in this toast instead of a crash.
        assertTrue(await(() -> "Please try again".equals(ShadowToast.getTextOfLatestToast()))); // the gateway's error: no crash

        // A second screen from the same intent now gets two banks with one plan each.
        server.answer("webservice/getEMIOptions", "{\"status\":true,\"data\":["
                + "{\"bank_code\":\"HB\",\"bank_logo\":\"/hb.png\",\"display_name\":\"Hill Bank\",\"emis\":[" + plan("e6", 6, 260) + "]},"
                + "{\"bank_code\":\"CB\",\"bank_logo\":\"/cb.png\",\"display_name\":\"City Bank\",\"emis\":[" + plan("c3", 3, 505) + "]}]}");
        PWEEmiActivity emi = Robolectric.buildActivity(PWEEmiActivity.class, toEmi).setup().get();
        GridView banks = emi.findViewById(R.id.popular_banks_grid);
        assertTrue(await(() -> banks.getAdapter() != null && banks.getAdapter().getCount() == 2));
        banks.performItemClick(null, 0, 0);
        RecyclerView plans = emi.findViewById(R.id.rv_emi_plans);
        plans.measure(0, 0);
        plans.layout(0, 0, 480, 1000);
        // Chooses the first bank's plan before switching banks.
        plans.findViewHolderForAdapterPosition(0).itemView.performClick(); // Hill Bank's plan
        emi.findViewById(R.id.btn_change_bank).performClick();
        // Position 1 is the second bank, whose plan has not been chosen.
        banks.performItemClick(null, 1, 0);
        emi.findViewById(R.id.btn_next_emi).performClick(); // no plan of City Bank chosen
        // The first bank's plan does not carry over to the second bank, so Next still leaves the
        // card form hidden.
        assertEquals(View.GONE, emi.findViewById(R.id.linear_emi_credit_layout_holder).getVisibility());
    }
}
