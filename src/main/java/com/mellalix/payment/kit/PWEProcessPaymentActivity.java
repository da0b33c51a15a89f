/*
 * Runs the final payment step inside a WebView. onCreate reads the payment fields from the
 * launching Intent, using "" for a missing string ("off" for the CVV flag). It then clears
 * cookies, builds the views and starts a session countdown timer and a progress timer. initViews
 * loads an HTML page whose hidden form submits itself by script to the test or live gateway base
 * URL, picked by the merchant's payment mode, and registers the PwePayStatus JavaScript bridge.
 * The gateway page reports back through PWEPaymentStatus.onResponse. That method first checks that
 * the WebView's current page shares scheme, host and port with the gateway, then opens an error
 * screen or finishes with a success or failure result. The static minutes, seconds and progress
 * counters are shared between the timer tasks and stopTimer, which copies them into the *_to_back
 * fields and then zeroes the countdown.
 */
package com.mellalix.payment.kit;

import PWESharedPreferences.MerchentPaymentInfoHandler;
import PWESharedPreferences.TxnTimeoutHandler;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import datamodels.StaticDataModel;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class PWEProcessPaymentActivity extends AppCompatActivity {


    /**
     * Loads the auto-submitting form and then the gateway pages; PWEPaymentStatus keeps its own
     * reference so it can read the URL currently shown.
     */
    WebView webviewProcessPayment;
    String paymentUrl = "";
    private TextView textview_rem_txn_time;
    public ProgressBar txnSessionProgress, page_loading_progress_bar;
    /**
     * Set to true by onResponse as soon as any bridge message arrives, before the message is
     * parsed.
     */
    public boolean isTransactionCompleted = false;
    String paymentPostData = "";
    private Toolbar toolbar;
    private LinearLayout linear_test_env_notif_holder;
    public MerchentPaymentInfoHandler payinfoHandler;
    /**
     * Set by shouldOverrideUrlLoading and cleared in onPageStarted; onPageFinished hides the
     * loader only while this is false.
     */
    private boolean isRedirected;
    /**
     * mTimerTask drives the session countdown, progressTimerTask drives the progress bar, and
     * mTimerTaskLoader hides the loader after a delay.
     */
    TimerTask mTimerTask,mTimerTaskLoader,progressTimerTask;
    /**
     * Created while the activity is constructed on the main thread, so the Runnables posted to it
     * run on the UI thread and may touch views.
     */
    final Handler handler = new Handler();
    /**
     * timerLoader stays null until stoploader creates it. timerSession is created with the
     * activity, and a cancelled java.util.Timer throws if scheduled again, so doTimerTask can
     * start it only once per instance.
     */
    Timer timerLoader,timerSession = new Timer();
    Timer progressTimer = new Timer();
    final Handler progresshandler = new Handler();
    /**
     * count grows by one at each minute rollover of the countdown; ismobile comes from the
     * "ismobile" extra, default 0.
     */
    public int count,ismobile=1;
    /**
     * Static, so the values outlive this instance; onCreate seeds them from the Intent, the timer
     * tasks change them, and stopTimer zeroes them.
     */
    public static int  minutes,seconds,progress;
    /**
     * Snapshot taken by stopTimer just before it zeroes the live counters; backToPaymentOptions
     * returns these to the caller.
     */
    public static int  minutes_to_back,seconds_to_back,progress_to_back;
    /**
     * Set to 1 in onCreate and to 0 by stopTimer.
     */
    public int remaining_time_update_flag = 1;
    private ProgressDialog progressDialog;
    private ArrayList<String> selectedCouponIdList;
    public static int status_cancel;
    public static int retry_cancel_count;
    /**
     * Each string is overwritten in onCreate; is_cvv_param keeps "off" as its fallback because it
     * is posted as the checkboxdebit field.
     */
    private String save_card_flag = "", card_id = "", saved_card_cvv = "",emibank="",emiid="",access_key = "",paymentoption="",bankname="",card_num="",name_on_card="",cardType="",emi_dict="",exp_date="",selected_coupon = "",otherbankname = "",userAgent = "", device = "", is_cvv_param = "off",cvv_string="",coupon_code="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initViews, which looks up every view by id.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pweprocess_payment);
        isTransactionCompleted = false;
        Intent intent = getIntent();
        paymentUrl = intent.getStringExtra("processPaymentUrl");
        paymentPostData = intent.getStringExtra("post_data");
        StaticDataModel.IS_APP_MINIMIZE = 0;
        //Get remaining time
        minutes = intent.getIntExtra("rem_minutes", 0);
        seconds = intent.getIntExtra("rem_seconds", 0);
        progress = intent.getIntExtra("current_progress",0);
        retry_cancel_count = 0;
        remaining_time_update_flag = 1;
        // A missing list becomes a one-element list holding "". Its toString is "[]", which is
        // what the selected_coupon field then carries.
        selectedCouponIdList = intent.getStringArrayListExtra("selectedCouponIdList");
        if (selectedCouponIdList == null) {
            selectedCouponIdList = new ArrayList<>();
            selectedCouponIdList.add("");
        }

        // Each extra below follows the same pattern: the catch covers an exception thrown while
        // reading, and the separate null check covers a missing key, for which getStringExtra
        // returns null.
        try {
            access_key = intent.getStringExtra("access_key");
        } catch (Exception e) {
            access_key = "";
        }

        if (access_key == null) {
            access_key = "";
        }

        try {
            paymentoption = intent.getStringExtra("paymentoption");
        } catch (Exception e) {
            paymentoption = "";
        }

        if (paymentoption == null) {
            paymentoption = "";
        }

        try {
            bankname = intent.getStringExtra("bankname");
        } catch (Exception e) {
            bankname = "";
        }

        if (bankname == null) {
            bankname = "";
        }

        try {
            card_num = intent.getStringExtra("card_num");
        } catch (Exception e) {
            card_num = "";
        }

        if (card_num == null) {
            card_num = "";
        }

        try {
            name_on_card = intent.getStringExtra("name_on_card");
        } catch (Exception e) {
            name_on_card = "";
        }

        if (name_on_card == null) {
            name_on_card = "";
        }

        try {
            cardType = intent.getStringExtra("cardType");
        } catch (Exception e) {
            cardType = "";
        }

        if (cardType == null) {
            cardType = "";
        }

        try {
            exp_date = intent.getStringExtra("exp_date");
        } catch (Exception e) {
            exp_date = "";
        }

        if (exp_date == null) {
            exp_date = "";
        }

        try {
            is_cvv_param = intent.getStringExtra("iscvv");
        } catch (Exception e) {
            is_cvv_param = "off";
        }

        if (is_cvv_param == null) {
            is_cvv_param = "off";
        }

        try {
            save_card_flag = intent.getStringExtra("flag_save_card");
        } catch (Exception e) {
            save_card_flag = "";
        }

        // Unlike the string extras, a missing "ismobile" yields the default 0 directly.
        ismobile = intent.getIntExtra("ismobile",0);
        // These two fixed words are what the form posts as userAgent and device.
        userAgent = "userAgent";
        device = "device";
        if (save_card_flag == null) {
            save_card_flag = "";
        }

        // card_id gets no null check, so a missing extra reaches the form through String.valueOf
        // as the text "null" in saved_card_id.
        try {
            card_id = intent.getStringExtra("card_id");
        } catch (Exception e) {
            card_id = "";
        }

        //Saved card CVV
        try {
            saved_card_cvv = intent.getStringExtra("saved_card_cvv");
        } catch (Exception e) {
            saved_card_cvv = "";
        }

        if (saved_card_cvv == null) {
            saved_card_cvv = "";
        }


        try {
            emibank = intent.getStringExtra("emi_bank");
        } catch (Exception e) {
            emibank = "";
        }

        if (emibank == null) {
            emibank = "";
        }



        try {
            emiid = intent.getStringExtra("emi_id");
        } catch (Exception e) {
            emiid = "";
        }

        if (emiid == null) {
            emiid = "";
        }

        try {
            otherbankname = intent.getStringExtra("otherbankname");
        } catch (Exception e) {
            otherbankname = "";
        }

        if (otherbankname == null) {
            otherbankname = "";
        }

        try {
            cvv_string = intent.getStringExtra("cvv");
        } catch (Exception e) {
            cvv_string = "";
        }

        if (cvv_string == null) {
            cvv_string = "";
        }
        try {
            emi_dict = intent.getStringExtra("emi_dict");
        } catch (Exception e) {
            emi_dict = "";
        }

        if (emi_dict == null) {
            emi_dict = "";
        }

        // Must be created before the coupon code is read and before initViews, which uses it for
        // the toolbar title and the test/live choice.
        payinfoHandler = new MerchentPaymentInfoHandler(this);

        coupon_code = payinfoHandler.getAppliedDiscountCouponCode();
        // Cookies are cleared before initViews loads the page. doTimerTask runs last because its
        // ticks dereference textview_rem_txn_time and txnSessionProgress, which initViews assigns.
        removeCookies();
        initViews();
        doTimerTask();
    }//end of oncreate method

    /**
     * Starts two fixed-rate timers with no initial delay. The session task ticks every 1000 ms and
     * the progress task every TXN_SESSION_PROGRESS_INTERVAL ms. Both only post to main-thread
     * handlers, so counters and views change on the UI thread.
     */
    public void doTimerTask(){
        //Remaining transaction time
        mTimerTask = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        // stopTimer zeroes minutes and seconds, so the tick after a stopTimer call
                        // shows this text and cancels the countdown.
                        if(minutes==0 && seconds==0) {
                            textview_rem_txn_time.setText("Session cancelled");
                            timerSession.cancel();
                        }

                        // The countdown advances only while the shared txnSessionStartFlag is 1;
                        // otherwise each tick leaves the counters unchanged.
                        if(StaticDataModel.txnSessionStartFlag==1) {
                            // In the last minute, seconds fall by one per tick. For example,
                            // minutes 0 and seconds 3 give 2, 1 and then 0, and the 0/0 check
                            // below cancels the timer.
                            if(minutes==0 && StaticDataModel.txnSessionStartFlag==1)
                                seconds--;
                            if(seconds>0 && minutes>0)
                                seconds--;
                            // At a rollover seconds is set to 60, not 59. For example, minutes 2
                            // and seconds 1: the tick above drops seconds to 0, then this branch
                            // gives minutes 1, seconds 60 and count 1, and the next tick shows 59.
                            if(seconds==0 && minutes>0){
                                seconds=60;
                                minutes--;
                                count++;
                            }
                            if(minutes==0 && seconds==0){
                                timerSession.cancel();

                            }
                        }

                    }
                });
            }
        };
        //settimer for session
        timerSession.scheduleAtFixedRate(mTimerTask, 0, 1000);

        //progress timer task
        progressTimerTask = new TimerTask() {
            public void run() {
                progresshandler.post(new Runnable() {
                    public void run() {

                        // 105 is the value stopTimer writes, so it acts as the stop marker. Values
                        // 0 to 99 are drawn and then incremented. At 100 to 104 a tick does
                        // nothing and the timer keeps running.
                        if (progress==105)
                            progressTimer.cancel();

                        if(progress<=99) {
                            txnSessionProgress.setProgress(progress);
                            progress++;
                        }
                    }
                });
            }
        };
        //settimer for progress
        progressTimer.scheduleAtFixedRate(progressTimerTask, 0, StaticDataModel.TXN_SESSION_PROGRESS_INTERVAL);
    }

    // escapes a value for use inside a single-quoted HTML attribute
    private static String htmlValue(Object value) {
        // String.valueOf gives "null" for null and a list's toString for lists; for example, a
        // coupon list of "a" and "b" becomes "[a, b]" before quotes and angle brackets are
        // encoded.
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Stops the countdowns of earlier payment screens and binds the views. It then sets up the
     * WebView with its client and the PwePayStatus bridge, and loads the auto-submit form for the
     * current payment mode.
     */
    private void initViews() {

        // Calls stopTimer on each earlier payment screen that StaticDataModel still holds; the
        // null checks skip screens that were never opened.
        if (StaticDataModel.topActivityCoup != null)
            StaticDataModel.topActivityCoup.stopTimer();
        if (StaticDataModel.topActivityPayOpt != null)
            StaticDataModel.topActivityPayOpt.stopTimer();
        if (StaticDataModel.topActivityNB != null)
            StaticDataModel.topActivityNB.stopTimer();
        if (StaticDataModel.topActivityCC != null)
            StaticDataModel.topActivityCC.stopTimer();
        if (StaticDataModel.topActivityDC != null)
            StaticDataModel.topActivityDC.stopTimer();
        if (StaticDataModel.topActivityWallet != null)
            StaticDataModel.topActivityWallet.stopTimer();
        if (StaticDataModel.topActivityDebAtm != null)
            StaticDataModel.topActivityDebAtm.stopTimer();
        if (StaticDataModel.topActivityEMI != null)
            StaticDataModel.topActivityEMI.stopTimer();
        if (StaticDataModel.topActivityUPI != null)
            StaticDataModel.topActivityUPI.stopTimer();
        webviewProcessPayment = (WebView) findViewById(R.id.webview_process_payment);
        textview_rem_txn_time = (TextView) findViewById(R.id.txn_session_remaining_time);
        txnSessionProgress = (ProgressBar) findViewById(R.id.txn_session_progress_bar);
        //for toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        try {
            // isEmpty runs before the null check, so a null merchant name throws here and the
            // catch applies the fallback title.
            if (!payinfoHandler.getMerchantName().isEmpty() && !payinfoHandler.getMerchantName().equals("") && payinfoHandler.getMerchantName() != null)
                ((AppCompatActivity) PWEProcessPaymentActivity.this).getSupportActionBar().setTitle(payinfoHandler.getMerchantName());
            else
                ((AppCompatActivity) PWEProcessPaymentActivity.this).getSupportActionBar().setTitle("Pay with mellalix");
        }catch (Exception e){
            ((AppCompatActivity) PWEProcessPaymentActivity.this).getSupportActionBar().setTitle("Pay with mellalix");
        }

        linear_test_env_notif_holder = (LinearLayout)findViewById(R.id.linear_test_notification_holder);
        // Only the exact mode "test" shows the test-environment banner; any other value hides it.
        if(new MerchentPaymentInfoHandler(this).getPaymentMode().equals("test")) {
            linear_test_env_notif_holder.setVisibility(View.VISIBLE);
        }else {
            linear_test_env_notif_holder.setVisibility(View.GONE);
        }

        // Both views start hidden, but the timer tasks still update them.
        txnSessionProgress.setVisibility(View.GONE);
        textview_rem_txn_time.setVisibility(View.GONE);
        page_loading_progress_bar = (ProgressBar) findViewById(R.id.process_payment_circular_progress_bar);
        // Stays visible until stoploader hides it, 2 seconds after the first page load that
        // finishes without a pending redirect.
        page_loading_progress_bar.setVisibility(View.VISIBLE);

        progressDialog = new ProgressDialog(this, R.style.PweProgressDialogTheme);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false); // disable dismiss by tapping outside of the dialog
        //reset the session expire flag of shared prefs
        TxnTimeoutHandler txnTimeoutHandler = new TxnTimeoutHandler(this);
        txnTimeoutHandler.setIsTxnSessionExpire(false);

        //Webview Settings
        WebSettings webSettings = webviewProcessPayment.getSettings();
        // JavaScript must be on for the form's submit script to run and for gateway pages to reach
        // the PwePayStatus bridge.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // enable hardware acceleration
            webviewProcessPayment.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        } else {
            // older android version, disable hardware acceleration
            webviewProcessPayment.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // The client tracks redirects to decide when the loader may be hidden, and cancels any
        // load that raises an SSL error.
        PWEWebViewClient pweWebViewClient = new PWEWebViewClient(this);

        webviewProcessPayment.setWebViewClient(pweWebViewClient);

        // The two-argument constructor is needed because onResponse reads this WebView's current
        // URL. Page script reaches the object as window.PwePayStatus, and only its
        // @JavascriptInterface methods are callable.
        PWEPaymentStatus pwePaymentStatus = new PWEPaymentStatus(this, webviewProcessPayment);
        webviewProcessPayment.addJavascriptInterface(pwePaymentStatus, "PwePayStatus");

        // Posts the payment fields to the test gateway's submitInitiatePayment endpoint. Every
        // value goes through htmlValue because it sits inside a single-quoted attribute.
        // mode_selected repeats paymentoption, and isMobile is always '1'.
        String html_test = "<html>\n" +
                "    <head lang=\"en\">\n" +
                "        <meta charset=\"UTF-8\">\n" +
                "        <title></title>\n" +
                "    </head>\n" +
                "    <body>\n" +
                "    <form action=\""+htmlValue(StaticDataModel.REST_BASE_URL_TEST)+"/webservice/submitInitiatePayment\" method=\"post\" id = 'autosubmit-form'>\n" +
                "            <input  type='hidden' name='access_key' value='"+htmlValue(access_key)+"'>\n" +
                "            <input  type='hidden' name='saved_card_id' value='"+htmlValue(card_id)+"'>\n" +
                "            <input  type='hidden' name='paymentoption' value='"+htmlValue(paymentoption)+"'>\n" +
                "            <input  type='hidden' name='checkboxdebit' value='"+htmlValue(is_cvv_param)+"'>\n" +
                "            <input  type='hidden' name='bankname' value='"+htmlValue(bankname)+"'>\n" +
                "            <input  type='hidden' name='card_num' value='"+htmlValue(card_num)+"'>\n" +
                "            <input  type='hidden' name='name_on_card' value='"+htmlValue(name_on_card)+"'>\n" +
                "            <input  type='hidden' name='cardType' value='"+htmlValue(cardType)+"'>\n" +
                "            <input  type='hidden' name ='exp_date' value='"+htmlValue(exp_date)+"'>\n" +
                "            <input  type='hidden' name='selected_coupon' value='"+htmlValue(selectedCouponIdList)+"'>\n" +
                "            <input  type='hidden' name='otherbankname' value='"+htmlValue(otherbankname)+"'>\n" +
                "            <input  type='hidden' name ='cvv' value='"+htmlValue(cvv_string)+"'>\n" +
                "            <input  type='hidden' name ='saved_card_cvv' value='"+htmlValue(saved_card_cvv)+"'>\n" +
                "            <input  type='hidden' name='userAgent' value='"+htmlValue(userAgent)+"'>\n" +
                "            <input  type='hidden' name='device' value='"+htmlValue(device)+"'>\n" +
                "            <input  type='hidden' name='checkboxcarddetail' value='"+htmlValue(save_card_flag)+"'>\n" +
                "            <input  type='hidden' name='emi_dict' value='"+htmlValue(emi_dict)+"'>\n" +
                "            <input  type='hidden' name='discount_code' value='"+htmlValue(coupon_code)+"'>\n" +
                "            <input  type='hidden' name='mode_selected' value='"+htmlValue(paymentoption)+"'>\n" +
                "            <input  type='hidden' name ='isMobile' value='1'>\n" +
                "        </form>\n" +
                "        <script>\n" +
                "    document.getElementById(\"autosubmit-form\").submit();\n" +
                "</script>\n" +
                "    </body>\n" +
                "</html>";

        // Same form as html_test; only the action's base URL differs, using the live gateway.
        String html_live = "<html>\n" +
                "    <head lang=\"en\">\n" +
                "        <meta charset=\"UTF-8\">\n" +
                "        <title></title>\n" +
                "    </head>\n" +
                "    <body>\n" +
                "    <form action=\""+htmlValue(StaticDataModel.REST_BASE_URL)+"/webservice/submitInitiatePayment\" method=\"post\" id = 'autosubmit-form'>\n" +
                "            <input  type='hidden' name='access_key' value='"+htmlValue(access_key)+"'>\n" +
                "            <input  type='hidden' name='saved_card_id' value='"+htmlValue(card_id)+"'>\n" +
                "            <input  type='hidden' name='paymentoption' value='"+htmlValue(paymentoption)+"'>\n" +
                "            <input  type='hidden' name='checkboxdebit' value='"+htmlValue(is_cvv_param)+"'>\n" +
                "            <input  type='hidden' name='bankname' value='"+htmlValue(bankname)+"'>\n" +
                "            <input  type='hidden' name='card_num' value='"+htmlValue(card_num)+"'>\n" +
                "            <input  type='hidden' name='name_on_card' value='"+htmlValue(name_on_card)+"'>\n" +
                "            <input  type='hidden' name='cardType' value='"+htmlValue(cardType)+"'>\n" +
                "            <input  type='hidden' name ='exp_date' value='"+htmlValue(exp_date)+"'>\n" +
                "            <input  type='hidden' name='selected_coupon' value='"+htmlValue(selectedCouponIdList)+"'>\n" +
                "            <input  type='hidden' name='otherbankname' value='"+htmlValue(otherbankname)+"'>\n" +
                "            <input  type='hidden' name ='cvv' value='"+htmlValue(cvv_string)+"'>\n" +
                "            <input  type='hidden' name ='saved_card_cvv' value='"+htmlValue(saved_card_cvv)+"'>\n" +
                "            <input  type='hidden' name='userAgent' value='"+htmlValue(userAgent)+"'>\n" +
                "            <input  type='hidden' name='device' value='"+htmlValue(device)+"'>\n" +
                "            <input  type='hidden' name='checkboxcarddetail' value='"+htmlValue(save_card_flag)+"'>\n" +
                "            <input  type='hidden' name='emi_dict' value='"+htmlValue(emi_dict)+"'>\n" +
                "            <input  type='hidden' name='discount_code' value='"+htmlValue(coupon_code)+"'>\n" +
                "            <input  type='hidden' name='mode_selected' value='"+htmlValue(paymentoption)+"'>\n" +
                "            <input  type='hidden' name ='isMobile' value='1'>\n" +
                "        </form>\n" +
                "        <script>\n" +
                "    document.getElementById(\"autosubmit-form\").submit();\n" +
                "</script>\n" +
                "    </body>\n" +
                "</html>";
        String html = "";

        // Any payment mode other than "test" uses the live page.
        if (payinfoHandler.getPaymentMode().equals("test")) {
            html = html_test;
        }else{
            html = html_live;
        }
        // The page's script submits the form at once, so the WebView then navigates to the
        // gateway, and the client's callbacks and the bridge take over.
        webviewProcessPayment.loadData(html, "text/html", "UTF-8");
    }

    /**
     * Copies the live counters into the *_to_back fields, then sets minutes and seconds to 0 and
     * progress to 105. At their next ticks the countdown and the progress timer see these values
     * and cancel themselves. For example, 4:30 with progress 20 yields a snapshot of 4, 30 and 20.
     * A second call would overwrite the snapshot with 0, 0 and 105.
     */
    public void stopTimer(){
        remaining_time_update_flag = 0;
        minutes_to_back = minutes;
        seconds_to_back = seconds;
        progress_to_back = progress;
        minutes = 0;
        seconds = 0;
        progress = 105;
    }

    public void removeCookies() {
        // Clears every cookie in the app's WebView cookie store, so the gateway session does not
        // reuse cookies from an earlier visit.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

    public void backToPaymentOptions(){
        // stopTimer has to run first because the extras below read the snapshot it fills.
        stopTimer();
        Intent intent = new Intent();
        intent.putExtra("result", "invalid_input_data");
        intent.putExtra("rem_minutes",minutes_to_back);
        intent.putExtra("rem_seconds",seconds_to_back);
        intent.putExtra("rem_progress",progress_to_back);
        setResult(Activity.RESULT_CANCELED,intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Instead of closing at once, back asks for confirmation; only the dialog's Ok button ends
        // the transaction.
        showStopTransactionDialog();
    }

    /**
     * Ends with the "trxn_not_allowed" result and the raw gateway response. Neither the layout id
     * nor the error code goes into the result.
     */
    public void setErrorResult(int errorLayoutPage, String payResonse, int ErrorCode){
        stopTimer();
        Intent intent = new Intent();
        intent.putExtra("result", "trxn_not_allowed");
        intent.putExtra("payment_response", payResonse);
        setResult(Activity.RESULT_CANCELED,intent);
        finish();
    }

    public void setTimoutResult(){
        stopTimer();
        // The caller receives {"error":"Transaction timeout."} as payment_response under the
        // "txn_session_timeout" result.
        JSONObject paymentTresponse = new JSONObject();
        try {
            paymentTresponse.put("error", "Transaction timeout.");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.putExtra("result", "txn_session_timeout");
        intent.putExtra("payment_response", paymentTresponse.toString());
        setResult(Activity.RESULT_CANCELED,intent);
        finish();
    }

    @Override
    protected void onStart() {
        // Registers this instance in StaticDataModel whenever the activity becomes visible again,
        // before super.onStart.
        StaticDataModel.PAY_ACTIVITY_STACK_TOP = 7;
        StaticDataModel.topActivityProcPay = this;
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches do the same thing: whatever result comes back is passed up unchanged, and
        // this activity finishes; any exception is ignored.
        try {
            if (requestCode == 100) {
                this.setResult(resultCode, data);
                finish();
            }else {
                this.setResult(resultCode, data);
                finish();
            }
        }catch (Exception ex){}
    }


    @Override
    protected void onResume() {
        // Clears the minimized flag. If the shared session-expiry flag was set while the screen
        // was away, the activity ends with the timeout result.
        TxnTimeoutHandler txnTimeoutHandler = new TxnTimeoutHandler(this);
        txnTimeoutHandler.setIsMinimize(false);
        if(txnTimeoutHandler.IsTxnSessionExpire()){
            setTimoutResult();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        // Marks the app as minimized so that code reading TxnTimeoutHandler elsewhere can tell the
        // screen has left the foreground.
        TxnTimeoutHandler txnTimeoutHandler = new TxnTimeoutHandler(this);
        txnTimeoutHandler.setIsMinimize(true);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cancelling both timers stops their tasks from posting work that touches the views of a
        // destroyed activity.
        timerSession.cancel();
        progressTimer.cancel();
        super.onDestroy();
    }

    public void stoploader(){
        // Hides the loading spinner 2000 ms after the call, on the UI thread through handler. Each
        // call builds a new Timer, and the task cancels timerLoader after its one run so the timer
        // thread ends.
        mTimerTaskLoader = new TimerTask() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        page_loading_progress_bar.setVisibility(View.GONE);
                        timerLoader.cancel();
                    }
                });
            }
        };
        timerLoader = new Timer();
        timerLoader.schedule(mTimerTaskLoader,2000);

    }

    /**
     * Between shouldOverrideUrlLoading and the next onPageStarted, isRedirected is true;
     * onPageFinished uses it to skip hiding the loader for a page that is being left.
     */
    private class PWEWebViewClient extends WebViewClient {

        AppCompatActivity activity = null;
        private String url = "";

        public PWEWebViewClient(AppCompatActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            this.url = url;
            isRedirected = true;
            // Returning false lets the WebView load the new URL itself; the override only records
            // that a redirect happened.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            boolean temp = isRedirected;
            // Clearing the flag here means the page that has just started may hide the loader when
            // it finishes, unless another redirect comes first.
            isRedirected = false;
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // pages with an invalid certificate are never loaded
            handler.cancel();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // A page whose load was interrupted by a redirect does not trigger stoploader; only a
            // page with no pending redirect hides the spinner.
            if(!isRedirected)
                stoploader();
            super.onPageFinished(view, url);
        }
    }


    public class PWEPaymentStatus {

        private AppCompatActivity activityPWE = null;

        private WebView webviewProcessPaymentPWE;

        public PWEPaymentStatus(AppCompatActivity activityPWE) {
            this.activityPWE = activityPWE;
        }

        public PWEPaymentStatus(AppCompatActivity activityPWE, WebView webviewProcessPayment) {
            this.activityPWE = activityPWE;
            this.webviewProcessPaymentPWE = webviewProcessPayment;
        }

        @JavascriptInterface
        public void onResponse(final String str) {

            final AppCompatActivity activityPWE = this.activityPWE;
            // Set before parsing, so even a message that fails to parse marks the transaction as
            // completed.
            isTransactionCompleted = true;
            try {
                final JSONObject jsonObject = new JSONObject(str);
                // The message must be JSON with a "flag" key; otherwise the JSONException below is
                // caught, printed and the message is dropped.
                final String errorFlag = jsonObject.getString("flag");

                activityPWE.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Uri gateway = Uri.parse(payinfoHandler.getPaymentMode().equals("test") ? StaticDataModel.REST_BASE_URL_TEST : StaticDataModel.REST_BASE_URL);
                        Uri page = Uri.parse(String.valueOf(webviewProcessPaymentPWE.getUrl()));
                        if (!gateway.getScheme().equals(page.getScheme()) || !gateway.getHost().equals(page.getHost()) || gateway.getPort() != page.getPort()) {
                            return;
                        }

                        // Flag "1" opens PWEErrorActivity with the msg and msg_desc texts;
                        // is_invalid_input_details is 1 only for error_status "cardvalidation",
                        // else 0. This activity stays open and its timers keep running. A missing
                        // key throws, and then nothing is opened.
                        if (errorFlag.equals("1")) {

                            try {
                                String errorStatus = jsonObject.getString("error_status");
                                String errorLayout = jsonObject.getString("msg");
                                String errorMsg = jsonObject.getString("msg_desc");
                                int errorCode = 0;

                                if(errorStatus.equals("cardvalidation")){
                                    errorCode = 1;
                                }

                                Intent intent = new Intent(PWEProcessPaymentActivity.this, PWEErrorActivity.class);
                                intent.putExtra("error", errorLayout);
                                intent.putExtra("error_desc", errorMsg);
                                intent.putExtra("is_server_error", 0);
                                intent.putExtra("false_response", "NA");
                                intent.putExtra("is_invalid_input_details", errorCode);
                                startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {//Now here its SUCCESS or FAILURE
                            // Any other flag ends the session: the timers are stopped first, then
                            // the raw JSON is returned to the caller.
                            stopTimer();

                            String status = null;
                            try {
                                status = jsonObject.getString("status");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Only status "success" gives RESULT_OK. Any other status, or a
                            // missing one (status stays null), gives RESULT_CANCELED with
                            // "payment_failed".
                            if ("success".equals(status)) {
                                Intent intent = new Intent();
                                intent.putExtra("result", "payment_successfull");
                                intent.putExtra("payment_response", str);
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            } else {
                                Intent intent = new Intent();
                                intent.putExtra("result", "payment_failed");
                                intent.putExtra("payment_response", str);
                                setResult(Activity.RESULT_CANCELED, intent);
                                finish();
                            }

                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    private void showStopTransactionDialog(){
        // The dialog cannot be cancelled, so only its buttons close it. Ok stops the timers and
        // finishes with the "bank_back_pressed" result; Cancel just closes the dialog and the
        // transaction goes on.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, 5);
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Do you really want to stop the transaction ?");
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which){
                stopTimer();
                setCancelResult();
                dialog.dismiss();
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which){
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }
    /**
     * Does not stop the timers itself; its only caller here calls stopTimer first. The caller
     * receives {"error":"User pressed back button on bank page."} under the "bank_back_pressed"
     * result.
     */
    private void setCancelResult(){
        JSONObject paymentTresponse = new JSONObject();
        try {
            paymentTresponse.put("error", "User pressed back button on bank page.");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.putExtra("result", "bank_back_pressed");
        intent.putExtra("payment_response", paymentTresponse.toString());
        setResult(Activity.RESULT_CANCELED,intent);
        finish();
    }

}
