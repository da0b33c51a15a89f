/*
 * Lets a parent, student or staff user top up a wallet through either Paytm or Razorpay, then
 * opens a receipt screen. onCreate loads the session and fetches the annual limit. It also fetches
 * the credit and debit totals and which gateways are active. While an amount is typed it keeps a
 * live preview of the new balance and refuses digits that push total credit above the limit.
 * Pressing pay either has the server sign a Paytm order and starts the Paytm SDK, or asks the
 * server for a Razorpay order and opens Checkout. Both paths end in insert_response, which records
 * the attempt; only a success then calls insertrecharge to credit the wallet, and intent_recipt
 * closes this screen with the outcome.
 */
package com.galrinix.milgrasp.Admin.AdminWallet;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galrinix.milgrasp.Admin.AdminWallet.IMP.CommonWalleteAllBalenceResponseListeners;
import com.galrinix.milgrasp.Admin.AdminWallet.IMP.WalletApis;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as Razorpay's PaymentResultWithDataListener, so the Checkout opened by startPayment reports
 * back through onPaymentSuccess and onPaymentError on this activity.
 */
public class Wallet_Recharge extends AppCompatActivity implements PaymentResultWithDataListener {
    /**
     * Alphabet of 62 digits and letters that randomString draws from.
     */
    static final String AB = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    /**
     * Formats preview amounts with at most two decimals and no trailing zeros, e.g. 2050.50 shows
     * as 2050.5 and 2050.00 as 2050.
     */
    private static DecimalFormat df2 = new DecimalFormat("#.##");
    /**
     * Static, so it is initialized before the instance field initializer for cust_id calls
     * randomString.
     */
    static SecureRandom rnd = new SecureRandom();
    RadioButton Paytm, Razorpay;
    /**
     * barcode, staff and setclass are filled in onCreate according to usertype and are sent with
     * the gateway, checksum and recharge requests.
     */
    String academicyear, branch, usertype, username, department, designation, barcode, staff, setclass;
    TextView credit_tv, cuurent_tv, new_balence_tv, annual_limit, ammount_ex, new_total_credit_tv, name_tv, class_tv, class_lebal;
    ImageView razorpay_im, paytm_im;
    LinearLayout razorpay_ly, paytm_ly, recharge_ly, button_ly, getway_ly;
    EditText ammount_ed;
    String name, class_;
    /**
     * total_credit, total_debit and total_balence come from getrechargedata, annual_am from the
     * annual limit response; new_balence_am is credit plus the typed amount and is the value the
     * limit check compares.
     */
    double total_credit = 0, total_debit = 0, total_balence = 0, new_balence_am = 0, annual_am = 0;
    String base_url;
    Button pay_start;
    ProgressDialog progressDialog;
    UserDataSQLite userDataSQLite;
    /**
     * Razorpay amount in currency subunits, i.e. the typed amount times 100.
     */
    double total;
    Context context;
    /**
     * Eight-character customer id generated once per activity instance and sent both in the
     * checksum request and in the Paytm order, so the two carry the same value.
     */
    String cust_id = randomString(8);
    boolean amount_extra = false;
    String str = "";
    /**
     * Holds the last gateway reminder toast so a new reminder or a pay attempt can cancel it
     * instead of letting toasts queue up.
     */
    Toast mToast;
    /**
     * Read from the launching Intent and forwarded unchanged to the receipt screen.
     */
    int resultcode = 0;
    private EditText txnAmount;
    /**
     * Typed amount captured when pay is pressed and again in startPayment; used as Paytm
     * TXN_AMOUNT and parsed as an integer in the Razorpay callbacks.
     */
    private String txnAmountString = "";
    /**
     * Paytm order id built in old_sdk_checksum and reused by the order map and the transaction
     * report.
     */
    private String orderIdString = "";
    private String txnTokenString = "";
    private Integer ActivityRequestCode = 2;
    private String relation = "";

    /**
     * Picks len characters independently and uniformly from AB; 8 characters give 62^8 possible
     * ids.
     */
    String randomString(int len) {
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++)
            sb.append(AB.charAt(rnd.nextInt(AB.length())));
        return sb.toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet__recharge);

        // context is set before anything that uses it, including UserDataSQLite and the WalletApis
        // calls below.
        context = this;
        //create variable for common
        base_url = CommonSubdomain.getSubdomain(this);
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
        designation = userDataSQLite.getDesignation();
        resultcode=getIntent().getIntExtra("resultcode",0);

        //define Progress Dailog
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the user cannot dismiss it while a request is in flight; the response
        // and error paths dismiss it instead.
        progressDialog.setCancelable(false);

        // Views must be bound before the callbacks and listeners below touch annual_limit,
        // recharge_ly and the other fields.
        setUpIds();

        // The annual limit arrives asynchronously; the credit total it is compared with is filled
        // by getrechargedata, which is started at the end of onCreate.
        new WalletApis(context).getannuallimit(new CommonWalleteAllBalenceResponseListeners() {
            @Override
            public void onResponseRecievedWallet_Ann_Statisticsdebit(Boolean isRecieved, double total_credit, double total_debit) {

            }

            @Override
            public void onResponseRecievedWallet_getannuallimit(Boolean isRecieved, String annual_limit_str, String annual_limit_all) {
                if (isRecieved) {
                    // annual_limit_all, not annual_limit_str, is the value used as the limit, and
                    // it must parse as a double.
                    annual_am = Double.parseDouble(String.valueOf(annual_limit_all));
                    annual_limit.setText(String.valueOf(annual_am));
                    // Recharge controls show only while total credit is strictly below the limit;
                    // e.g. credit 5000 with limit 5000 hides them and shows ammount_ex instead.
                    if (total_credit < annual_am) {
                        recharge_ly.setVisibility(View.VISIBLE);
                        button_ly.setVisibility(View.VISIBLE);
                        ammount_ex.setVisibility(View.GONE);
                        getway_ly.setVisibility(View.VISIBLE);
                    } else {
                        recharge_ly.setVisibility(View.GONE);
                        button_ly.setVisibility(View.GONE);
                        ammount_ex.setVisibility(View.VISIBLE);
                        getway_ly.setVisibility(View.GONE);
                    }
                } else {
                    // A missing limit is reported through CommonDialogs.showErrorDialogfinish, and
                    // the recharge controls keep their layout visibility.
                    CommonDialogs.showErrorDialogfinish(Wallet_Recharge.this.context, "Annual Amount Issue", "Annual wallet limit not set \nPlease contact administrator");
                }
            }

            @Override
            public void onResponseRecievedWallet_Ann_Statisticsdebit_img(Boolean isRecieved, double total_credit, double total_debit, List<String> img_list, List<active_getway_model> active_getway_list) {

            }
        });

        name_tv.setText(" : " + name);

        // Checking Paytm clears Razorpay, so at most one gateway is selected; pay_start checks
        // Paytm first.
        Paytm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (Paytm.isChecked()) {
                    Paytm.setChecked(true);
                    Razorpay.setChecked(false);
                } else {
                    Paytm.setChecked(false);
                }
            }
        });

        // Razorpay uses a click listener rather than a change listener; a tap that leaves it
        // checked clears Paytm.
        Razorpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Razorpay.isChecked()) {
                    Razorpay.setChecked(true);
                    Paytm.setChecked(false);
                } else {
                    Razorpay.setChecked(false);
                }
            }
        });

        usertype = userDataSQLite.getUsertype();

        // Parent accounts act for the child chosen in SessionSelectedChild, students use their own
        // barcode and class, and anyone else counts as staff, with staff set to 1 and the
        // designation in setclass.
        if (usertype.equals("Parent")) {

            new CommonDrawerParent(this, savedInstanceState).setupDrawer();
            SessionSelectedChild selectedChild = new SessionSelectedChild(context);
            barcode = selectedChild.getSelectedChildBarcode();
            staff = "0";
            setclass = selectedChild.getSelectedChildClass();

        } else if (usertype.equals("Student")) {

            new CommonDrawerOther(this, savedInstanceState).setupDrawer();
            barcode = userDataSQLite.getBarcode();
            setclass = userDataSQLite.getClassdiv();
            staff = "0";

        } else {

            staff = "1";
            barcode = userDataSQLite.getBarcode();
            setclass = userDataSQLite.getDesignation();

        }
        // setclass holds a class for parents and students and a designation for staff, so only the
        // label text differs.
        if (usertype.equals("Parent") || usertype.equals("Student")) {
            class_lebal.setText("Class");
            class_tv.setText(" : " + setclass);

        } else {
            class_lebal.setText("Designation");
            class_tv.setText(" : " + setclass);
        }

        ammount_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // An empty field resets both previews to 0 rather than parsing.
                if (s.length() != 0) {

                    try {
                        // Parse failures, such as a lone decimal point, are swallowed by the catch
                        // below and leave the previews as they were.
                        double cuurent = Double.parseDouble(String.valueOf(s));
                        // The limit applies to total credit ever topped up plus this amount, while
                        // the shown new balance adds the amount to credit minus debit.
                        new_balence_am = total_credit + cuurent;
                        new_balence_tv.setText(String.valueOf(df2.format(total_balence + cuurent)));
                        new_total_credit_tv.setText(df2.format(total_credit + cuurent));

                        if (new_balence_am <= annual_am) {
                            amount_extra = false;
                        } else {
                            // Dropping the last character and calling setText re-enters
                            // onTextChanged with the shorter text, so the preview is recomputed.
                            // Example: with credit 4000 and limit 5000, typing 1001 gives 5001;
                            // the text is cut back to 100 and the new total credit shows 4100.
                            amount_extra = true;
                            String str = ammount_ed.getText().toString();
                            str = str.substring(0, str.length() - 1);
                            ammount_ed.setText(str);
                            // Keeps the cursor at the end after the programmatic edit.
                            ammount_ed.setSelection(ammount_ed.getText().length());
                            CommonDialogs.showErrorDialog(Wallet_Recharge.this.context, "Wallet Recharge", "Amount Exceeds");

                        }
                    } catch (Exception e) {

                    }
                } else {
                    new_balence_tv.setText("0");
                    new_total_credit_tv.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        pay_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captured here for the Paytm path; the Razorpay path reads the field again in
                // startPayment.
                txnAmountString = ammount_ed.getText().toString();
                if (txnAmountString.trim().equals("")) {
                    ammount_ed.setFocusableInTouchMode(true);
                    ammount_ed.setFocusable(true);
                    ammount_ed.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(ammount_ed, InputMethodManager.SHOW_IMPLICIT);
                    Toast.makeText(context, "Please enter Amount", Toast.LENGTH_SHORT).show();
                } else if (Integer.parseInt(txnAmountString.trim()) == 0) {
                    ammount_ed.setFocusableInTouchMode(true);
                    ammount_ed.setFocusable(true);
                    ammount_ed.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(ammount_ed, InputMethodManager.SHOW_IMPLICIT);
                    Toast.makeText(context, "Please enter Amount", Toast.LENGTH_SHORT).show();
                } else {
                    // Both gateway branches cancel any pending reminder toast before starting
                    // their request; with neither selected, shake_animation prompts for a choice.
                    if (Paytm.isChecked()) {
                        if (CommonInternetChecker.isOnline(context)) {
                            if (mToast != null) {
                                mToast.cancel();
                                old_sdk_checksum();
                            } else {
                                old_sdk_checksum();
                            }

                        } else {
                            CommonInternetChecker.showFlash(Wallet_Recharge.this.context, "No Internet Connection");
                        }


                    } else if (Razorpay.isChecked()) {
                        if (CommonInternetChecker.isOnline(context)) {
                            total = Double.parseDouble(ammount_ed.getText().toString());
                            // Razorpay expects the amount in subunits, so 250 becomes 25000.
                            total = total * 100;
                            if (mToast != null) {
                                mToast.cancel();
                                getRazorpayapi();

                            } else {
                                getRazorpayapi();
                            }

                        } else {
                            CommonInternetChecker.showFlash(Wallet_Recharge.this.context, "No Internet Connection");
                        }
                    } else {
                        shake_animation();
                    }
                }
            }
        });

        paytm_im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Paytm.setChecked(true);
                Razorpay.setChecked(false);
            }
        });
        razorpay_im.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Razorpay.setChecked(true);
                Paytm.setChecked(false);
            }
        });

        // Balance and gateway data load last, after all listeners are in place.
        if (CommonInternetChecker.isOnline(context)) {
            getrechargedata();
        } else {
            CommonInternetChecker.showFlash(Wallet_Recharge.this.context, "No Internet Connection");
        }
    }

    /**
     * Binds every view field; must run before any code that reads them.
     */
    private void setUpIds() {
        name_tv = (TextView) findViewById(R.id.name_tv);
        class_lebal = (TextView) findViewById(R.id.class_lebal);
        class_tv = (TextView) findViewById(R.id.class_tv);
        credit_tv = (TextView) findViewById(R.id.credit_tv);
        cuurent_tv = (TextView) findViewById(R.id.cuurent_tv);
        new_balence_tv = (TextView) findViewById(R.id.new_balence_tv);
        new_total_credit_tv = (TextView) findViewById(R.id.new_total_credit_tv);
        annual_limit = (TextView) findViewById(R.id.annual_limit);
        recharge_ly = (LinearLayout) findViewById(R.id.recharge_ly);
        button_ly = (LinearLayout) findViewById(R.id.button_ly);
        ammount_ex = (TextView) findViewById(R.id.ammount_ex);
        getway_ly = (LinearLayout) findViewById(R.id.getway_ly);
        pay_start = (Button) findViewById(R.id.pay_start);
        ammount_ed = (EditText) findViewById(R.id.ammount_ed);
        Paytm = (RadioButton) findViewById(R.id.Paytm_rb);
        Razorpay = (RadioButton) findViewById(R.id.Razorpay_rb);
        paytm_im = (ImageView) findViewById(R.id.paytm_im);
        razorpay_im = (ImageView) findViewById(R.id.razorpay_im);
        paytm_ly = (LinearLayout) findViewById(R.id.paytm_ly);
        razorpay_ly = (LinearLayout) findViewById(R.id.razorpay_ly);
    }

    /**
     * Reminds the user to pick a gateway with a toast, a 200 ms vibration and a one-second
     * horizontal shake of both gateway rows.
     */
    private void shake_animation() {
        // Cancelling the previous toast means repeated taps replace the message instead of queuing
        // several.
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(getApplicationContext(), "Please Select Payment Gateway", Toast.LENGTH_SHORT);
        mToast.show();

        // VibrationEffect exists only from API 26, so older devices get no vibration.
        if (Build.VERSION.SDK_INT >= 26) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            VibrationEffect vibrationEffect = VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE);
            vibrator.cancel();
            vibrator.vibrate(vibrationEffect);
        }
        // Keyframes swing 25 px each way, decay through 15 and 6 and return to 0, which gives a
        // damped shake.
        ObjectAnimator objectAnimator_paytm = ObjectAnimator.ofFloat(paytm_ly, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(1000);
        objectAnimator_paytm.start();

        ObjectAnimator objectAnimator_razorpay = ObjectAnimator.ofFloat(razorpay_ly, "translationX", 0, 25, -25, 25, -25, 15, -15, 6, -6, 0).setDuration(1000);
        objectAnimator_razorpay.start();
    }

    /**
     * Asks the server for a Razorpay order for the current total and, when it returns one with
     * merchant details, opens Checkout via startPayment. Every failure path only dismisses the
     * progress dialog and shows no message.
     */
    private void getRazorpayapi() {
        progressDialog.show();
        String url = base_url + "WalletAndroid/getorderidwithaccount";

        StringRequest strRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                JSONObject jr;
                try {
                    jr = new JSONObject(response);
                    boolean error = jr.getBoolean("error");
                    if (error == false) {
                        JSONArray razorpay_details = jr.getJSONArray("razorpay_details");
                        // Only the first entry of razorpay_details is used; its merchant_mid
                        // becomes the Checkout key, and the top-level order_id becomes the order.
                        if(razorpay_details.length()!=0){
                            JSONObject jobj = razorpay_details.getJSONObject(0);

                            if (CommonInternetChecker.isOnline(context)) {
                                // The dialog is left showing here; startPayment dismisses it just
                                // before opening Checkout.
                                startPayment(jobj.getString("merchant_mid"),jr.getString("order_id"));
                            }
                            else {
                                progressDialog.dismiss();
                                CommonInternetChecker.showFlash(Wallet_Recharge.this.context, "No Internet Connection");
                            }


                        }else{
                           // An empty razorpay_details array ends the flow silently.
                           progressDialog.dismiss();
                        }

                    } else {
                            progressDialog.dismiss();
                    }
                } catch (JSONException e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();

                    }
                }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();

                params.put("requestfrom", "mobile");
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                // setclass is sent under both designation and classdiv, so the server receives the
                // same value under both keys.
                params.put("designation", setclass);
                params.put("classdiv", setclass);
                params.put("staff", staff);
                // The int cast drops any fraction of a subunit; e.g. a total of 25050.0 is sent as
                // 25050.
                params.put("amount", String.valueOf((int) total));


                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        // Requests go through the shared VolleySingleton queue; Volley delivers responses on the
        // main thread, so the listeners can update views directly.
        requestQueue.add(strRequest);
    }

    /**
     * Loads credit and debit totals for the range in WalletMainActivity.startdate and enddate,
     * together with gateway status and logo images, then fills the balance fields that the limit
     * check and the previews depend on.
     */
    private void getrechargedata() {
        progressDialog.show();
        new WalletApis(context).getwalletonlycreditdebit_recharge(WalletMainActivity.startdate, WalletMainActivity.enddate, new CommonWalleteAllBalenceResponseListeners() {
            @Override
            public void onResponseRecievedWallet_Ann_Statisticsdebit(Boolean isRecieved, double total_credit, double total_debit) {

            }

            @Override
            public void onResponseRecievedWallet_getannuallimit(Boolean isRecieved, String annual_limit_str, String annual_limit_all) {

            }

            @Override
            public void onResponseRecievedWallet_Ann_Statisticsdebit_img(Boolean isRecieved, double total_credit_, double total_debit_, List<String> img_list, List<active_getway_model> active_getway_list) {
                if (isRecieved) {
                    // The list is read by position: entry 0 must be paytm and entry 1 razorpay;
                    // with an empty list neither row's visibility is changed.
                    if (active_getway_list.size() != 0) {

                        if (active_getway_list.get(0).getGetway_name().equals("paytm"))
                        {
                            if (active_getway_list.get(0).getActive() == 1) {
                                paytm_ly.setVisibility(View.VISIBLE);
                                // Paytm's logo is the second image, so it is loaded only if at
                                // least two images came back.
                                if (img_list.size() > 1) {
                                    CommonPicasso.showImageWithPicasso(Wallet_Recharge.this.context, paytm_im, img_list.get(1), 100, 100, CommonPicasso.user);
                                }
                            } else {
                                paytm_ly.setVisibility(View.GONE);
                            }
                        } else
                            paytm_ly.setVisibility(View.GONE);

                        // Razorpay is considered only when exactly two gateways are listed; any
                        // other size leaves its row as laid out.
                        if (active_getway_list.size() == 2) {
                            if (active_getway_list.get(1).getGetway_name().equals("razorpay")) {
                                if (active_getway_list.get(1).getActive() == 1) {
                                    razorpay_ly.setVisibility(View.VISIBLE);
                                    if (img_list.size() != 0) {
                                        // Razorpay's logo is the first image.
                                        CommonPicasso.showImageWithPicasso(Wallet_Recharge.this.context, razorpay_im, img_list.get(0), 120, 80, CommonPicasso.user);
                                    }
                                } else {
                                    razorpay_ly.setVisibility(View.GONE);
                                }
                            } else {
                                razorpay_ly.setVisibility(View.GONE);
                            }
                        }
                    }

                    // These fields feed the text watcher and the annual-limit check; e.g. credit
                    // 3000 and debit 1200 give a current balance of 1800.
                    total_credit = total_credit_;
                    total_debit = total_debit_;
                    total_balence = total_credit_ - total_debit_;
                    credit_tv.setText(" : " + total_credit_);
                    cuurent_tv.setText(" : " + total_balence);
                    progressDialog.dismiss();

                } else {
                    progressDialog.dismiss();
                }

            }
        });
    }

    /**
     * Starts the Paytm path: creates a new order id, asks the server to sign the order, and on
     * success hands the returned mid and CHECKSUMHASH to oldpaytm_startpayment.
     */
    public void old_sdk_checksum() {
        progressDialog.show();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
        // The order id is the day in ddMMyyyy form followed by a number from 1000 to 9999, twelve
        // digits in total.
        orderIdString = sdf.format(calendar.getTime()) + String.valueOf(new Random().nextInt(9000) + 1000);
        String url = base_url + "WalletAndroid/PaytmChecksumAndroid";

        List<String> active_school = new ArrayList<>();
        StringRequest requestData = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("nbnbnbnbn", "nbnbnbnbn" + response);
                        JSONObject jr;
                        try {
                            jr = new JSONObject(response);
                            // A response without CHECKSUMHASH or mid lands in the JSONException
                            // branch, which only dismisses the dialog.
                            String checksum = jr.getString("CHECKSUMHASH");
                            if (CommonInternetChecker.isOnline(context)) {
                                oldpaytm_startpayment(jr.getString("mid"), checksum, "0", "Paytm");
                            } else {
                                progressDialog.dismiss();
                                CommonInternetChecker.showFlash(Wallet_Recharge.this.context, "No Internet Connection");
                            }

                        } catch (JSONException e) {
                            progressDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                //senting parameter
                params.put("requestfrom", "mobile");
                // ORDER_ID, TXN_AMOUNT, CUST_ID and CHANNEL_ID here are the same values later put
                // into the Paytm order map.
                params.put("ORDER_ID", orderIdString);
                params.put("branch", branch);
                params.put("TXN_AMOUNT", txnAmountString);
                params.put("designation", setclass);
                params.put("classdiv", setclass);
                params.put("staff", staff);
                params.put("CUST_ID", cust_id);
                params.put("CHANNEL_ID", "WAP");
                params.put("stage", "0");
                return params;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(requestData);
    }

    /**
     * Builds the Paytm order from the server checksum and the same order id, customer id and
     * amount, then launches the Paytm SDK transaction. geteway_int and geteway_name are only
     * echoed back in the transaction report.
     */
    public void oldpaytm_startpayment(String mid, final String chsum, String geteway_int, String geteway_name) {

        //getting paytm service
        PaytmPGService Service = PaytmPGService.getStagingService("");

        //creating a hashmap and adding all the values required
        HashMap<String, String> paramMap = new HashMap<String, String>();
        // MID comes from the checksum response, not from local session data.
        paramMap.put("MID", mid);
        paramMap.put("ORDER_ID", orderIdString);
        paramMap.put("CUST_ID", cust_id);
        paramMap.put("CHANNEL_ID", "WAP");
        paramMap.put("TXN_AMOUNT", txnAmountString);
        paramMap.put("WEBSITE", "WEBSTAGING");
        paramMap.put("INDUSTRY_TYPE_ID", "Retail");
        paramMap.put("CALLBACK_URL", "https://securegw-stage.paytm.in/theia/paytmCallback?ORDER_ID=" + orderIdString);
        paramMap.put("CHECKSUMHASH", chsum);

        //creating a paytm order object using the hashmap
        PaytmOrder order = new PaytmOrder(paramMap);

        //intializing the paytm service
        Service.initialize(order, null);
        // The dialog is dismissed before the SDK screen takes over; the callbacks below dismiss it
        // again on each non-response outcome.
        progressDialog.dismiss();
        //finally starting the payment transaction

        Service.startPaymentTransaction(Wallet_Recharge.this, true, true, new PaytmPaymentTransactionCallback() {

            @Override
            public void onTransactionResponse(Bundle bundle) {
                // Every completed transaction, successful or not, is reported to insert_response;
                // the STATUS value decides there whether the wallet is credited.
                Log.e("hghghghghghgh", "onTransactionResponse: " + bundle.toString());
                Map<String, String> valuesMap = new HashMap<String, String>();
                valuesMap.put("requestfrom", AppConfig.requestfrom);
                valuesMap.put("branch", branch);
                valuesMap.put("academicyear", academicyear);
                valuesMap.put("usertype", usertype);
                valuesMap.put("username", username);
                valuesMap.put("ORDERID", orderIdString);
                // Each bundle value goes through getNonNullStringCustom with a fallback of an
                // empty string, or N/A for BANKNAME, before it is put into the map sent to the
                // server.
                valuesMap.put("MID", CommonValidation.getNonNullStringCustom(bundle.getString("MID"), ""));
                valuesMap.put("TXNID", CommonValidation.getNonNullStringCustom(bundle.getString("TXNID"), ""));
                valuesMap.put("TXNAMOUNT", txnAmountString);
                valuesMap.put("PAYMENTMODE", CommonValidation.getNonNullStringCustom(bundle.getString("PAYMENTMODE"), ""));
                valuesMap.put("CURRENCY", CommonValidation.getNonNullStringCustom(bundle.getString("CURRENCY"), ""));
                valuesMap.put("TXNDATE", CommonValidation.getNonNullStringCustom(bundle.getString("TXNDATE"), ""));
                valuesMap.put("STATUS", CommonValidation.getNonNullStringCustom(bundle.getString("STATUS"), ""));
                valuesMap.put("RESPCODE", CommonValidation.getNonNullStringCustom(bundle.getString("RESPCODE"), ""));
                valuesMap.put("RESPMSG", CommonValidation.getNonNullStringCustom(bundle.getString("RESPMSG"), ""));
                valuesMap.put("GATEWAYNAME", CommonValidation.getNonNullStringCustom(bundle.getString("GATEWAYNAME"), ""));
                valuesMap.put("BANKTXNID", CommonValidation.getNonNullStringCustom(bundle.getString("BANKTXNID"), ""));
                valuesMap.put("BANKNAME", CommonValidation.getNonNullStringCustom(bundle.getString("BANKNAME"), "N/A"));
                valuesMap.put("CHECKSUMHASH", CommonValidation.getNonNullStringCustom(bundle.getString("CHECKSUMHASH"), ""));
                valuesMap.put("geteway_int", geteway_int);
                valuesMap.put("geteway_name", geteway_name);
                valuesMap.put("barcode", barcode);
                valuesMap.put("mobileos", AppConfig.Android);
                valuesMap.put("name", username);
                valuesMap.put("department", usertype);

                if (CommonInternetChecker.isOnline(context)) {
                    // The raw TXNID and STATUS are passed separately because insert_response
                    // checks STATUS itself.
                    insert_response(valuesMap, bundle.getString("TXNID"), bundle.getString("STATUS"), "Paytm");
                } else {
                    progressDialog.dismiss();
                    CommonInternetChecker.showFlash(Wallet_Recharge.this.context, "No Internet Connection");
                }

            }

            // Network, authentication, UI, page-load, back-press and cancel outcomes are not
            // reported to the server; they only dismiss the dialog.
            @Override
            public void networkNotAvailable() {
                progressDialog.dismiss();
            }

            @Override
            public void clientAuthenticationFailed(String inErrorMessage) {
                progressDialog.dismiss();
            }

            @Override
            public void someUIErrorOccurred(String inErrorMessage) {
                progressDialog.dismiss();
            }

            @Override
            public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
                progressDialog.dismiss();
            }

            @Override
            public void onBackPressedCancelTransaction() {
                progressDialog.dismiss();
            }

            @Override
            public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Posts the gateway's transaction details so every attempt is recorded. When the server
     * accepts them and STATUS is TXN_SUCCESS, the wallet is credited via insertrecharge; any other
     * accepted status goes straight to the receipt as a failure.
     */
    public void insert_response(final Map<String, String> valuesMap, final String TXNID, final String STATUS, final String mode) {
        progressDialog.show();
        String url = base_url + "WalletAndroid/insert_response";

        StringRequest requestData = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("nbnbnbnbn", "nbnbnbnbn" + response);
                        JSONObject jr;
                        try {
                            jr = new JSONObject(response);
                            if (jr.getBoolean("response")) {
                                // Trimmed before comparing, so surrounding whitespace in the
                                // status still matches.
                                String text = STATUS.trim();
                                if (text.equals("TXN_SUCCESS")) {

                                    if (CommonInternetChecker.isOnline(context)) {
                                        insertrecharge(mode, TXNID, txnAmountString, jr.getString("date"), jr.getString("id"));
                                    } else {
                                        progressDialog.dismiss();
                                        CommonInternetChecker.showFlash(Wallet_Recharge.this.context, "No Internet Connection");
                                    }

                                } else {
                                    // Failure receipt: the amount passed is the unchanged current
                                    // balance and sucess is 0.
                                    intent_recipt(cuurent_tv.getText().toString(), 0, mode, jr.getString("date"), jr.getString("id"));
                                }

                            }

                            // Dismissal happens on every parsed response, including when the
                            // server answers response false, in which case nothing else follows.
                            progressDialog.dismiss();
                        } catch (JSONException e) {
                            progressDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // The caller's map is sent as the form body exactly as built.
                return valuesMap;
            }
        };
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(requestData);

    }

    /**
     * Credits the wallet on the server after a recorded successful payment, then opens the receipt
     * with the new balance. The date and id from insert_response are only passed through to the
     * receipt.
     */
    public void insertrecharge(final String mode, final String txnid, final String txnAmountString, final String date, final String id) {
        progressDialog.show();
        String url = base_url + "WalletAndroid/Wallet_recharge";


        StringRequest requestData = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("nbnbnbnbn", "nbnbnbnbn" + response);
                        JSONObject jr;
                        try {
                            jr = new JSONObject(response);
                            if (jr.getBoolean("response")) {
                                // Success receipt uses the previewed new balance text and sucess
                                // 1.
                                intent_recipt(new_balence_tv.getText().toString(), 1, mode, date, id);
                            }
                            progressDialog.dismiss();
                        } catch (JSONException e) {
                            progressDialog.dismiss();
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressDialog.dismiss();
                        // At this point the gateway has reported success, so the message says the
                        // payment went through even though crediting did not.
                        CommonDialogs.showErrorDialog(Wallet_Recharge.this.context, "Wallet Recharge", "Payment received but wallet recharge could not be completed.\nPlease contact administrator");
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                   Map<String, String> params = new HashMap<String, String>();
                   params.put("requestfrom", "mobile");
                   params.put("academicyear", academicyear);
                   params.put("branch", branch);
                   // This is the parameter, which insert_response fills from the field of the same
                   // name.
                   params.put("amount_topup", txnAmountString);
                   params.put("payment_transid", txnid);
                   params.put("barcode", barcode);
                   params.put("recharge_by", username);
                   params.put("relation", relation);
                   params.put("paymentgatewaymode", mode);

                return params;
            }

        };
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(requestData);
    }

    /**
     * Opens Razorpay Checkout for the order created by getRazorpayapi; the result comes back
     * through onPaymentSuccess or onPaymentError.
     */
    public void startPayment(String key_id, String order_id) {

        final Checkout co = new Checkout();
        co.setKeyID(key_id);

        try {
            JSONObject options = new JSONObject();
            options.put("name", "Razorpay Corp");
            options.put("description", "Wallet Recharge");
            options.put("order_id", order_id);//from the order response
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");
            // Stored again here because the Razorpay callbacks read txnAmountString to report the
            // amount.
            txnAmountString = ammount_ed.getText().toString();
            // total is already in subunits from pay_start, e.g. 250 rupees arrives as 25000.
            options.put("amount", total);//pass amount in currency subunits

            progressDialog.dismiss();
            co.open(this, options);
        } catch (Exception e) {
            // Any error while building the options or opening Checkout is shown as a toast.
            progressDialog.dismiss();
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Reports a Razorpay success to insert_response with status fixed to TXN_SUCCESS, the payment
     * id as TXNID and the signature as CHECKSUMHASH; geteway_int 1 marks Razorpay, where the Paytm
     * path sends 0.
     */
    @Override
    public void onPaymentSuccess(String s, PaymentData paymentData) {
        Log.e("Sassasasasasssa", "onPaymentError:" + paymentData.getSignature());
        Map<String, String> valuesMap = new HashMap<String, String>();
        valuesMap.put("requestfrom", AppConfig.requestfrom);
        valuesMap.put("branch", branch);
        valuesMap.put("academicyear", academicyear);
        valuesMap.put("usertype", usertype);
        valuesMap.put("username", username);
        valuesMap.put("ORDERID", CommonValidation.getNonNullStringCustom(paymentData.getOrderId(), ""));
        valuesMap.put("TXNID", CommonValidation.getNonNullStringCustom(paymentData.getPaymentId(), ""));
        // Integer parsing normalizes the typed amount, e.g. 0250 is reported as 250.
        valuesMap.put("TXNAMOUNT", String.valueOf(Integer.parseInt(txnAmountString)));
        valuesMap.put("STATUS", "TXN_SUCCESS");
        valuesMap.put("CHECKSUMHASH", CommonValidation.getNonNullStringCustom(paymentData.getSignature(), ""));
        valuesMap.put("geteway_int", "1");
        valuesMap.put("geteway_name", "Razorpay");
        valuesMap.put("barcode", barcode);
        valuesMap.put("mobileos", AppConfig.Android);
        valuesMap.put("name", username);
        valuesMap.put("department", usertype);

        insert_response(valuesMap, paymentData.getPaymentId(), "TXN_SUCCESS","Razorpay");

    }

    /**
     * Same report as onPaymentSuccess but with status TXN_FAILURE, which insert_response turns
     * into a failure receipt without crediting the wallet.
     */
    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        Log.e("Sassasasasasssa", "onPaymentError: " + i + "->" + s);
        Map<String, String> valuesMap = new HashMap<String, String>();
        valuesMap.put("requestfrom", AppConfig.requestfrom);
        valuesMap.put("branch", branch);
        valuesMap.put("academicyear", academicyear);
        valuesMap.put("usertype", usertype);
        valuesMap.put("username", username);
        valuesMap.put("ORDERID", CommonValidation.getNonNullStringCustom(paymentData.getOrderId(), ""));
        valuesMap.put("TXNID", CommonValidation.getNonNullStringCustom(paymentData.getPaymentId(), ""));
        valuesMap.put("TXNAMOUNT", String.valueOf(Integer.parseInt(txnAmountString)));
        valuesMap.put("STATUS", "TXN_FAILURE");
        valuesMap.put("CHECKSUMHASH", CommonValidation.getNonNullStringCustom(paymentData.getSignature(), ""));
        valuesMap.put("geteway_int", "1");
        valuesMap.put("geteway_name", "Razorpay");
        valuesMap.put("barcode", barcode);
        valuesMap.put("mobileos", AppConfig.Android);
        valuesMap.put("name", username);
        valuesMap.put("department", usertype);

        insert_response(valuesMap, paymentData.getPaymentId(), "TXN_FAILURE","Razorpay");
        progressDialog.dismiss();
    }


    /**
     * Gateway entry from the wallet API: active is 1 when the gateway should be offered, and
     * getway_name is compared against paytm and razorpay in getrechargedata. The Gson annotations
     * map the JSON keys active and getway_name.
     */
    public static class active_getway_model {
        @Expose
        @SerializedName("active")
        private int active;
        @Expose
        @SerializedName("getway_name")
        private String getway_name;

        public active_getway_model(int active, String getway_name) {
            this.active = active;
            this.getway_name = getway_name;
        }

        public int getActive() {
            return active;
        }

        public void setActive(int active) {
            this.active = active;
        }

        public String getGetway_name() {
            return getway_name;
        }

        public void setGetway_name(String getway_name) {
            this.getway_name = getway_name;
        }
    }

    /**
     * Closes this screen and opens Wallet_recipt with balance figures read from the views plus the
     * gateway, server date and id. finish only marks the activity to close, so the views are still
     * readable for the extras below. The amount goes under t_success when sucess is 1, otherwise
     * under t_fail.
     */
    void intent_recipt(String amount, int sucess, String mop, String date, String id) {
        finish();
        Intent i = new Intent(context, Wallet_recipt.class);
        i.putExtra("resultcode",resultcode);
        i.putExtra("mod", mop);
        i.putExtra("topuptill", credit_tv.getText().toString().trim());
        i.putExtra("currentbalance", cuurent_tv.getText().toString().trim());
        i.putExtra("rechargeamt", ammount_ed.getText().toString().trim());
        i.putExtra("newbalance", new_balence_tv.getText().toString());
        i.putExtra("newtotal", new_total_credit_tv.getText().toString());
        i.putExtra("walletlimit", annual_limit.getText().toString().trim());
        i.putExtra("date", date);
        i.putExtra("id", id);
        if (sucess == 1) {

            i.putExtra("t_success", amount);
        } else {
            i.putExtra("t_fail", amount);
        }
        startActivity(i);
    }
}
