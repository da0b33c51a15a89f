/*
 * Holds process-wide payment settings and state as public static fields: gateway base addresses,
 * string codes for payment options and transaction outcomes, session timer values, activity
 * request codes, and one reference slot per payment screen. The class has no methods, so other
 * classes read and write these fields directly, and a value written by one screen is what every
 * other screen sees next. Most fields are mutable and return to their defaults only when the class
 * is loaded again.
 */
package datamodels;

import android.view.MenuItem;

import com.mellalix.payment.kit.PWECouponsActivity;
import com.mellalix.payment.kit.PWECouponsDetailActivity;
import com.mellalix.payment.kit.PWECreditCardActivity;
import com.mellalix.payment.kit.PWEDebitAtmPin;
import com.mellalix.payment.kit.PWEDebitCardActivity;
import com.mellalix.payment.kit.PWEEmiActivity;
import com.mellalix.payment.kit.PWENetBankingActivity;
import com.mellalix.payment.kit.PWEOlaActivity;
import com.mellalix.payment.kit.PWEPaymentOptionActivity;
import com.mellalix.payment.kit.PWEProcessPaymentActivity;
import com.mellalix.payment.kit.PWEUpiActivity;
import com.mellalix.payment.kit.PWEWalletActivity;
import com.mellalix.payment.kit.SavedCardActivity;

public class StaticDataModel {

    // the gateway's addresses are settings (system properties), so a run can point them at its own host
    public static String REST_BASE_URL = System.getProperty("mellalix.pay_url", "https://pay.mellalix.in");
    /**
     * System.getProperty returns the second argument when the property is unset, so with no
     * setting the built-in default address is used. Each address is read once, when the class
     * loads, so setting the property later does not change these fields.
     */
    public static String REST_BASE_URL_TEST = System.getProperty("mellalix.testpay_url", "https://testpay.mellalix.in");
    /**
     * A plain mutable string that starts as "test"; nothing in this class ties it to either
     * address.
     */
    public static String PAY_MODE = "test";

    /**
     * These static final String literals are compile-time constants, so Java inlines them into the
     * classes that use them, and changing a value means rebuilding those classes too.
     */
    public static final String PAYOPT_SAVED_CARD_CODE = "saved_card";
    public static final String PAYOPT_WALLET_CODE = "wallet_card";
    public static final String PAYOPT_CREDITCARD_CODE = "credit_card";
    public static final String PAYOPT_DEBITCARD_CODE = "debit_card";
    public static final String PAYOPT_NETBANK_CODE = "net_bank";
    public static final String PAYOPT_UPI_CODE = "upi";
    public static final String PAYOPT_DEBIT_ATM_CODE = "debit_atm";
    public static final String OLA_MONEY_CODE = "ola_money";
    public static final String EMI_CODE = "emi";

    public static final String TXN_SUCCESS_CODE = "payment_successfull";
    public static final String TXN_FAILED_CODE = "payment_failed";
    public static final String TXN_USERCANCELLED_CODE = "user_cancelled";
    public static final String TXN_TIMEOUT_CODE = "txn_session_timeout";
    public static final String TXN_BACKPRESSED_CODE = "back_pressed";
    public static final String TXN_BANK_BACK_PRESSED_CODE = "bank_back_pressed";
    public static final String TXN_USER_FAILED_CODE = "user_failed";
    public static final String TXN_DROPPED_CODE = "dropped";
    public static final String TXN_SESSION_STARTED_CODE = "session_started";
    public static final String TXN_SESSION_EXPIRED_CODE = "session_expired";
    public static final String TXN_ERROR_NO_RETRY_CODE = "error_noretry";
    public static final String TXN_ERROR_SERVER_ERROR_CODE = "error_server_error";
    public static final String TXN_ERROR_TXN_NOT_ALLOWED_CODE = "trxn_not_allowed";
    public static final String TXN_ERROR_RETRY_FAILED_CODE = "retry_fail_error";
    public static final String TXN_INVALID_INPUT_DATA_CODE = "invalid_input_data";
    public static final String TXN_SESSION_CANCELLED_CODE_TRUE = "session_expired_cancell_true";
    public static final String TXN_SESSION_CANCELLED_CODE_FALSE = "session_expired_cancell_false";

    public static int KEYBOARD_SETTING_HEIGHT_PX = 400;
    public static long TXN_SESSION_DEFINED_MINUTES = 15;
    /**
     * Evaluated once during class initialization: 15*60*1000/100 = 9000 ms.
     * TXN_SESSION_DEFINED_MINUTES is a long, so the product is computed in long arithmetic, and
     * changing the minutes later does not recompute this value.
     */
    public static long TXN_SESSION_PROGRESS_INTERVAL = TXN_SESSION_DEFINED_MINUTES*60*1000/100; //one percent of the session, in ms
    /**
     * 14 minutes plus these 60 seconds add up to the 15 defined minutes, so together the two start
     * values cover the full session.
     */
    public static int TXN_SESSION_REM_MINUTES = 14;
    public static int TXN_SESSION_REM_SECONDS = 60;

    public static final int TXN_STOP_REM_TIMER_CODE = 0;
    public static final int TXN_STOP_PROGRESS_CODE = 105;

    public static int txnSessionStartFlag = 0;


    public static int PAY_ACTIVITY_STACK_TOP=0;

    /**
     * Each screen type has one static slot, so storing a new instance replaces the previous one,
     * and a referenced activity stays reachable until its slot is set back to null.
     */
    public static PWEPaymentOptionActivity topActivityPayOpt = null;
    public static PWENetBankingActivity topActivityNB = null;
    public static PWECreditCardActivity topActivityCC = null;
    public static PWEDebitCardActivity topActivityDC = null;
    public static PWEUpiActivity topActivityUPI = null;
    public static PWEWalletActivity topActivityWallet = null;
    public static PWEEmiActivity topActivityEMI = null;
    public static PWEOlaActivity topActivityOla = null;
    public static PWECouponsActivity topActivityCoup = null;
    public static SavedCardActivity topActivitySC = null;
    public static PWEDebitAtmPin topActivityDebAtm = null;

    public static PWECouponsDetailActivity topActivityCoupDet = null;
    public static MenuItem sessionBadge = null;

    public static PWEProcessPaymentActivity topActivityProcPay = null;

    /**
     * The three request codes are distinct, so a result returned for one request can be told apart
     * from the others.
     */
    public static final int PWE_REQUEST_CODE = 100;
    public static final int COUPON_VIEW_REQUEST_CODE = 101;
    public static final int TXN_REM_TIME_REQUEST_CODE = 102;

    public static String public_key_for_rsa="", private_key_for_rsa="";

    public static int IS_SESSION_TIMEOUT_EXPIRED = 0;

    public static String CUSTOMER_PHONE = "";

    public static int IS_APP_MINIMIZE = 0;

}
