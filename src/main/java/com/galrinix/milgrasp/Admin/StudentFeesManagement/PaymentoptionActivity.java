/*
 * Lets a parent or student pick an online method for one fee installment, charges it through
 * Razorpay Checkout or the Paytm SDK, and records the payment on the app's server. onCreate reads
 * the amount and installment from the launching intent and the student from local session data,
 * then loadMethods lists the methods the server enables. A Razorpay payment runs
 * getRazorepayOrderIdvolley, startPayment, onPaymentSuccess, optional transfer routing and then
 * ApiAfterSuccess. A Paytm payment runs getdetailsforpaytmpayment, passparametertppaytm,
 * generateCheckSum, initializePaytmPayment, onTransactionResponse and then ApiAfterSuccess.
 * Gateway keys, order id, route flag, merchant rows, fee rows and the Paytm response bundle live
 * in fields between these asynchronous callbacks. Each recorded outcome finishes with result code
 * 8 or RESULT_OK and a dataSent extra of "yes" or "no".
 */
package com.galrinix.milgrasp.Admin.StudentFeesManagement;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.mellalix.payment.kit.PWECouponsActivity;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.galrinix.milgrasp.Admin.AdminFee.ChecksumModel;
import com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Model.AdminFeesInstallmentJSONResponse;
import com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Model.AdminInstallmentJSONData;
import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryApiInterface;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.Paytm.Paytm1;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonUsernameResponseListener;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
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

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements both gateway callback interfaces so that Razorpay Checkout reports to
 * onPaymentSuccess or onPaymentError and the Paytm service reports to onTransactionResponse and
 * the error callbacks. The activity passes itself as the listener when each gateway is opened, so
 * all results come back to these methods on this instance.
 */
public class PaymentoptionActivity extends AppCompatActivity implements PaymentResultWithDataListener, PaytmPaymentTransactionCallback {
    public static String TAG = "PaymentoptionActivity";
    RecyclerView recyclerView;
    PaymentMethodClickAdapter adapter;
    List<PaymentMethodPogo> data;
    Context context;
    LinearLayoutManager layoutManager;
    ProgressDialog progressDialog;
    FirstTimeSession firstTimeSession;
    TextView tv_amt;
    /**
     * Shared state between the asynchronous steps. amt and installment come from the launching
     * intent. isRoute, keyid and secretKey are set by getRazorepayOrderIdvolley and read by
     * onPaymentSuccess and the Basic-auth headers of the transfer, refund and status requests.
     * order_id is set by startPayment or passparametertppaytm and sent when the payment is
     * recorded. source, install_no and split start empty and are appended to or replaced by later
     * steps.
     */
    String branch, featureid, academicyear, username, usertype, name, amt, installment, class_,
            barcode, currentDate, isRoute, razore_amt = "", paytm_isRoute, demo,
            cond, CALLBACK_URL, source = "", keyid, install_no = "", iddd, split = "", secretKey, order_id = "", value;
    /**
     * Rupee amount parsed from amt. The gateways receive it multiplied by 100, so 1250.5 becomes
     * 125050.0 in the smallest currency unit.
     */
    float float_amt;
    String burl;
    /**
     * Assigned fee rows loaded by ApiAfterSuccess. ApiPaymentReponse, ApiPaymentRazorePayReponse,
     * insertfees_collection and payment_idfor_module_insert iterate it, so they can only run after
     * that request has succeeded.
     */
    private List<AdminInstallmentJSONData> feedata;
    private PaymentsClient mPaymentsClient;
    /**
     * Paytm response bundle stored by onTransactionResponse. ApiPaymentReponse reads every Paytm
     * field from it. It stays null on a Razorpay-only flow, which is why the Razorpay failure
     * handler checks it before copying it.
     */
    Bundle payment_bundle;
    /**
     * Last successful Razorpay result, stored by onPaymentSuccess before routing starts.
     */
    PaymentData paymentData;
    CheckBox check_terms;
    Date date;
    View mFilterView;
    TextView tv_cond, tv_terms_condition;
    List<FeeDataAssignData> data_assigned;
    List<String> acc_id, acc_m_key;
    UserDataSQLite userDataSQLite;
    /**
     * Merchant configuration rows from getdetailsforrazorpaypayment. passparametertppaytm reads
     * the first row for MID, merchant key, website, industry type and the transaction URLs.
     */
    List<AdminInstallmentJSONData> pay_data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_option);
        context = this;
        // Session values are read before the user-type branch, so branch from UserDataSQLite is
        // only a default that the Parent and Student cases replace.
        UserDataSQLite u = new UserDataSQLite(context);
        academicyear = u.getAcademicyear();
        branch = u.getBranch();
        context = this;
        burl = CommonSubdomain.getSubdomain(this);
        firstTimeSession = new FirstTimeSession(context);
        // Preloads Razorpay Checkout resources so the form can open sooner when startPayment runs
        // later.
        Checkout.preload(getApplicationContext());
        // The Google Pay client is fixed to the production environment.
        mPaymentsClient = Wallet.getPaymentsClient(this,
                new Wallet.WalletOptions.Builder()
                        .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                        .build());
        // getSupportActionBar is dereferenced directly, so the activity theme must provide an
        // action bar or this throws.
        getSupportActionBar().setTitle("Payment Method");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        // amt is required. Float.parseFloat throws NullPointerException when the extra is missing
        // and NumberFormatException when it is not numeric, so the launcher must always pass a
        // numeric "amt" string such as "1250.50".
        if (intent != null) {
            amt = intent.getStringExtra("amt");
            installment = intent.getStringExtra("installment");
        }
        float_amt = Float.parseFloat(amt);
        progressDialog = new ProgressDialog(context);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        tv_cond = (TextView) findViewById(R.id.tv_cond);
        tv_terms_condition = (TextView) findViewById(R.id.tv_terms_condition);
        check_terms = (CheckBox) findViewById(R.id.check_terms);
        tv_amt = (TextView) findViewById(R.id.tv_amt);
        tv_amt.setText("₹" + amt);
        username = u.getUsername();
        usertype = u.getUsertype();
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        // The date is captured once at creation. The same dd-MM-yyyy string is sent as the payment
        // and DD date in every record request made by this instance.
        currentDate = sdf.format(new Date());
        tv_terms_condition.setText(R.string.iagree);
        // Parent accounts pay for the child chosen in SessionSelectedChild, so name, barcode,
        // class and branch come from that session. Students use their own record. Any other user
        // type leaves name, barcode and class_ null, and those nulls are later sent to the server
        // and placed in URL paths.
        if (usertype.equals("Parent")) {
            SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(context);
            name = sessionSelectedChild.getSelectedChildname();
            barcode = sessionSelectedChild.getSelectedChildBarcode();
            class_ = sessionSelectedChild.getSelectedChildClass();
            branch = sessionSelectedChild.getSelectedChildBranch();
        } else if (usertype.equals("Student")) {
            barcode = u.getBarcode();
            name = u.getName();
            class_ = u.getClassdiv();
            branch = u.getBranch();
        }

        // Runs last because the adapter built from the response needs amt, and later requests need
        // branch, academicyear and class_ already set.
        loadMethods();

    }

    /**
     * Fetches the payment methods enabled for the branch and academic year and binds them to the
     * list. The shared progress dialog shown here is dismissed in both callbacks. An unsuccessful
     * HTTP status only dismisses the dialog and shows no message.
     */
    private void loadMethods() {

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        Retrofit retrofit = CommonNetworking.getRetroClient(context, AppConfig.rest_api_common + "getpaymentmethods/", false);
        PaymentApiInterface fees = retrofit.create(PaymentApiInterface.class);
        Call<PaymentJSONResponse> call = fees.getpaymentmethod(AppConfig.requestfrom, branch, academicyear, AppConfig.android);
        call.enqueue(new Callback<PaymentJSONResponse>() {
            @Override
            public void onResponse(Call<PaymentJSONResponse> call, Response<PaymentJSONResponse> response) {

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {

                    // The body's error flag is checked before its result list, so an error
                    // response hides the list even if it also carries results.
                    if (response.body().getError()) {
                        recyclerView.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        data = response.body().getResult();
                        if (data == null) {
                            recyclerView.setVisibility(View.GONE);
                            Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();

                        } else {
                            // From here on the list is assumed non-empty, because the first entry
                            // supplies the fee text and the terms flag.
                            recyclerView.setVisibility(View.VISIBLE);
                            Log.d("data", "Number of data received: " + data.size());
                            // The adapter gets this activity as well as the context, which gives
                            // it access to public gateway entry points such as
                            // getRazorepayOrderIdvolley, startPaymentEasePay and
                            // getdetailsforpaytmpayment, plus the amount string to show.
                            adapter = new PaymentMethodClickAdapter(PaymentoptionActivity.this, context, data, amt);
                            // The fee and tax text comes only from the first method. An empty
                            // result list throws IndexOutOfBoundsException here.
                            cond = data.get(0).getCompanyInfo();

                            tv_cond.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // cond is read when the link is tapped, so it always shows the
                                    // text from the most recent successful load.
                                    CommonDialogs.messageDialog(context, "Transaction Fee & Applicable Taxes", cond);
                                }
                            });

                            // Only the first entry carries the terms agreement flag. Each tap
                            // copies the checkbox state onto it so the rest of the screen can read
                            // the agreement from the data list.
                            check_terms.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (check_terms.isChecked()) {
                                        data.get(0).setCheck(true);
                                        check_terms.setChecked(true);
                                    } else {
                                        data.get(0).setCheck(false);
                                        check_terms.setChecked(false);
                                    }
                                }
                            });
                            // Caches the method list offline under the paymentmethod key before
                            // the adapter is attached.
                            CommonRealmAdmin.storeOffline(data, CommonRealmAdmin.paymentmethod);
                            recyclerView.setAdapter(adapter);
                        }
                    }


                }
            }

            @Override
            public void onFailure(Call<PaymentJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                recyclerView.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    /**
     * Creates a Razorpay order and then opens Checkout for it. keyid, secretKey and isRoute are
     * kept in fields because onPaymentSuccess and the later transfer, refund and status requests
     * need them after this call returns. ammm is sent unchanged as the order amount, whereas
     * startPayment passes float_amt × 100 to Checkout.
     */
    public void getRazorepayOrderIdvolley(final PaymentoptionActivity paymentoptionActivity, final String keyid, final String secretKey, String isRoute, final int ammm) {
        this.keyid = keyid;
        this.secretKey = secretKey;
        this.isRoute = isRoute;
        StringRequest request = new StringRequest(Request.Method.POST, AppConfig.razorpay_api_url + "orders/", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("Array Response", String.valueOf(jsonObject));
                    String order_id = jsonObject.getString("id");
                    // Only the order id is read from the response. A body without "id" throws
                    // JSONException, which is printed, and Checkout never opens.
                    paymentoptionActivity.startPayment(order_id, keyid);
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                if (!response.equals(null)) {
                    Log.e("Your Array Response", response);
                } else {
                    Log.e("Your Array Response", "Data Null");
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // Errors are only logged. No message is shown and no result is set, so the user
                // stays on the method list.
                Log.e("error is ", "" + error);

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // HTTP Basic credentials built from keyid:secretKey. Base64 uses NO_WRAP because a
                // line break inside the header value would break the Authorization header.
                String creds = String.format("%s:%s", keyid, secretKey);
                String auth = "Basic " + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", auth);
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("amount", String.valueOf(ammm));
                params.put("currency", "INR");
                params.put("receipt", "rcptid" + new Random());
                params.put("payment_capture", "1");
                return params;
            }


        };


        // Uses the app-wide Volley queue, so the request runs off the main thread and the
        // listeners run back on it.
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        requestQueue.add(request);
    }

    /**
     * Opens Razorpay Checkout for an order created by getRazorepayOrderIdvolley. The order id is
     * stored in order_id because ApiPaymentRazorePayReponse later sends it as ORDERID. Checkout
     * reports back through onPaymentSuccess or onPaymentError on this activity.
     */
    public void startPayment(String order_id, String keyid) {
        this.order_id = order_id;
        final Checkout co = new Checkout();
        co.setImage(R.drawable.milearthlogo);
        // The key id must be the same one used to create the order, because the order belongs to
        // that account.
        co.setKeyID(keyid);
        try {
            JSONObject options = new JSONObject();
            options.put("name", "Razorpay Corp");
            options.put("description", "Fees Payment");
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            options.put("currency", "INR");
            options.put("order_id", order_id);
            options.put("email", "");
            options.put("contact", "");
            JSONObject notes = new JSONObject();
            notes.put("custom_field", "");
            options.put("notes", notes);
            // float_amt is in rupees, so 1250.5 goes out as 125050.0.
            options.put("amount", (float_amt * 100));
            co.open(this, options);
        } catch (Exception e) {
            Toast.makeText(this, "Error in payment: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Starts the PWECouponsActivity checkout with request code 100. Every transaction extra set
     * here is an empty string.
     */
    public void startPaymentEasePay() {
        Intent easePayPageIntent = new Intent(context, PWECouponsActivity.class);
        easePayPageIntent.putExtra("trxn_id", "");
        //Replace it with your transaction id generated at your backend server
        easePayPageIntent.putExtra("trxn_amount", "");
        //Replace it with original amount
        easePayPageIntent.putExtra("trxn_prod_info", "");
        //Replace with your product info
        easePayPageIntent.putExtra("trxn_firstname", "");
        //Replace with your first name
        easePayPageIntent.putExtra("trxn_email_id", "");
        //Replace with your Email Id
        easePayPageIntent.putExtra("trxn_phone", "");
        //Replace with your mobile no
        easePayPageIntent.putExtra("trxn_key", "");
        //Replace with original key(provide by Mellalix)
        easePayPageIntent.putExtra("trxn_udf1", "");
        //Optional field
        easePayPageIntent.putExtra("trxn_udf2", "");
        //Optional Field
        easePayPageIntent.putExtra("trxn_udf3", "");
        //Optional field
        easePayPageIntent.putExtra("trxn_udf4", "");
        //Optional field
        easePayPageIntent.putExtra("trxn_udf5", "");
        //Optional field
        easePayPageIntent.putExtra("trxn_address1", "");
        //Optional field
        easePayPageIntent.putExtra("trxn_address2", "");
        //Optional field
        easePayPageIntent.putExtra("trxn_city", "");
        //Optional field
        easePayPageIntent.putExtra("trxn_state", "");
        //Optional field
        easePayPageIntent.putExtra("trxn_country", "");
        //Optional field
        easePayPageIntent.putExtra("trxn_zipcode", "");
        //Optional field
        easePayPageIntent.putExtra("trxn_salt", "");
        easePayPageIntent.putExtra("unique_id", "");
        easePayPageIntent.putExtra("pay_mode", "");
        //pass production/test
        startActivityForResult(easePayPageIntent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    // Finishes the activity when the Up button is pressed.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Moves the captured Razorpay payment to a linked account by POSTing a transfers body to
     * payments/{paymentId}/transfers. It authenticates with the keyid and secretKey stored by
     * getRazorepayOrderIdvolley. The success response goes to ApiAfterSuccess, where
     * ApiPaymentRazorePayReponse reads transfer ids and sources from its items array. On an error
     * the flow stops after logging, and ApiAfterSuccess is not reached.
     */
    public void SinglePaymentRoute(Context context, final PaymentData paymentData, List<String> s) {
        JSONObject mainobject;
        JSONArray object_array = null;
        mainobject = new JSONObject();
        for (int i = 0; i < s.size(); i++) {
            JSONObject obj2 = new JSONObject();
            try {
                obj2.put("account", s.get(i));
                // Each transfer carries the whole paid amount in the smallest unit, so 1250.5
                // becomes 125050.0.
                obj2.put("amount", float_amt * 100);
                obj2.put("currency", "INR");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            object_array = new JSONArray();
            object_array.put(obj2);
            try {
                mainobject.put("transfers", object_array);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        final String requestBody = mainobject.toString();

        // The payment id comes from the Checkout result, so this can only run after
        // onPaymentSuccess.
        String url = AppConfig.razorpay_api_url + "payments/" + paymentData.getPaymentId() + "/transfers";
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.POST, url, mainobject, new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG, response.toString());
                        // payment_bundle is passed along but is null on a Razorpay-only flow. The
                        // Razorpay branch of ApiAfterSuccess uses paymentData and the response
                        // instead.
                        ApiAfterSuccess("Razorpay", payment_bundle, paymentData, response);
                    }
                }, new com.android.volley.Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        VolleyLog.d(TAG, "Error: " + error.getMessage());
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                String creds = String.format("%s:%s", keyid, secretKey);
                String auth = "Basic " +
                        Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);

                // The JSON content type matches the JSONObject body that JsonObjectRequest sends.
                params.put("Content-Type", "application/json");
                params.put("Authorization", auth);
                return params;
            }
        };

        //here I want to post data to sever
        StringRequest request = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("Array Response", String.valueOf(jsonObject));
                    String tranfers_id = jsonObject.getString("id");

                } catch (JSONException e) {
                    e.printStackTrace();

                }
                if (!response.equals(null)) {
                    Log.e("Your Array Response", response);
                } else {
                    Log.e("Your Array Response", "Data Null");
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.e("error is ", "" + error);

            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                String creds = String.format("%s:%s", keyid, secretKey);
                String auth = "Basic " +
                        Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);

                params.put("Content-Type", "application/json");
                params.put("Authorization", auth);
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("", requestBody);
                return params;
            }


        };


        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        requestQueue.add(jsObjRequest);
    }

    /**
     * Splits the captured payment across several linked accounts. Each amount_d entry is a
     * comma-separated string from getfeescollectedwithmid, with the account at index 0 and the
     * rupee amount at index 2. For example, "acc_A,x,150.00" becomes a transfer of 15000.0 to
     * acc_A. Every entry needs at least three comma parts and a numeric third part, or get(2) or
     * parseFloat throws.
     */
    public void MultiplePaymentRoute(Context context, final PaymentData paymentData, List<String> m_key, List<String> amount_d) {
        JSONObject mainobject;
        JSONArray object_array = null;
        mainobject = new JSONObject();
        object_array = new JSONArray();
        for (int i = 0; i < amount_d.size(); i++) {
            List<String> myList = new ArrayList<String>(Arrays.asList(amount_d.get(i).split(",")));
            float f_amt = Float.parseFloat(myList.get(2));
            // Shares of 0 or less are left out, so an account with nothing due gets no transfer
            // entry.
            if (f_amt > 0) {
                JSONObject obj2 = new JSONObject();
                try {
                    obj2.put("account", myList.get(0));
                    obj2.put("amount", f_amt * 100);
                    obj2.put("currency", "INR");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                object_array.put(obj2);

            }
        }
        try {
            // The transfers array is attached once, after the loop, so it holds every positive
            // share collected above.
            mainobject.put("transfers", object_array);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String requestBody = mainobject.toString();
        // Logs the full request body so the split sent to Razorpay can be checked.
        Log.d("testerrrrrr", requestBody);

        String url = AppConfig.razorpay_api_url + "payments/" + paymentData.getPaymentId() + "/transfers";
        JsonObjectRequest jsObjRequest = new JsonObjectRequest
                (Request.Method.POST, url, mainobject, new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // The success response, including its items array of created transfers,
                        // goes to ApiAfterSuccess together with the original payment data.
                        Log.d("tester", response.toString());
                        PaymentData data = paymentData;
                        ApiAfterSuccess("Razorpay", payment_bundle, data, response);
                    }
                }, new com.android.volley.Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed split is only logged, so the fee is not recorded and no result
                        // is set.
                        VolleyLog.d(TAG, "Error: " + error.getMessage());
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                String creds = String.format("%s:%s", keyid, secretKey);
                String auth = "Basic " +
                        Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);

                params.put("Content-Type", "application/json");
                params.put("Authorization", auth);
                return params;
            }
        };

        //here I want to post data to sever
        StringRequest request = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("Array Response", String.valueOf(jsonObject));
                    String tranfers_id = jsonObject.getString("id");
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                if (!response.equals(null)) {
                    Log.e("Your Array Response", response);
                } else {
                    Log.e("Your Array Response", "Data Null");
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.e("error is ", "" + error);

            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                String creds = String.format("%s:%s", keyid, secretKey);
                String auth = "Basic " +
                        Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);

                params.put("Content-Type", "application/json");
                params.put("Authorization", auth);
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("", requestBody);
                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        requestQueue.add(jsObjRequest);
    }

    /**
     * Fetches the Razorpay order with its transfers expanded. When the status is anything other
     * than "paid", it starts PaymentRefunds. PaymentRefunds calls back into this method after each
     * refund it creates, so the two alternate until the order reports paid, or until a request
     * fails or its response lacks the expected field.
     */
    public void CheckPaymentSuccess(final Context context, final PaymentData paymentData) {
        JSONObject mainobject;
        mainobject = new JSONObject();
        try {
            mainobject.put("amount", "100");
            mainobject.put("reverse_all", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The order id comes from the Checkout result. The expand parameter asks Razorpay to
        // include the order's transfers in the response.
        String url = AppConfig.razorpay_api_url + "orders/" + paymentData.getOrderId() + "/?expand[]=transfers";

        //here I want to post data to sever
        StringRequest request = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("Array Response", String.valueOf(jsonObject));
                    String status = jsonObject.getString("status");
                    // The comparison ignores case, so "PAID" and "paid" both stop the refund path.
                    if (!status.equalsIgnoreCase("paid")) {
                        PaymentRefunds(context, paymentData);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }
                if (!response.equals(null)) {
                    Log.e("Your Array Response", response);
                } else {
                    Log.e("Your Array Response", "Data Null");
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("error is ", "" + error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                String creds = String.format("%s:%s", keyid, secretKey);
                String auth = "Basic " +
                        Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);

                params.put("Content-Type", "application/json");
                params.put("Authorization", auth);
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("", "");
                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        requestQueue.add(request);
    }

    /**
     * Requests a refund for the payment at payments/{paymentId}/refund/. The body with amount
     * "100" and reverse_all "1" is turned into a string and sent as a single form value.
     */
    public void PaymentRefunds(final Context context, final PaymentData paymentData) {
        JSONObject mainobject;
        mainobject = new JSONObject();
        try {
            mainobject.put("amount", "100");
            mainobject.put("reverse_all", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String requestBody = mainobject.toString();
        String url = AppConfig.razorpay_api_url + "payments/" + paymentData.getPaymentId() + "/refund/";

        //here I want to post data to sever
        StringRequest request = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("Array Response", String.valueOf(jsonObject));
                    String id = jsonObject.getString("id");
                    // A response with an id counts as a created refund, and the order status is
                    // read again through CheckPaymentSuccess.
                    CheckPaymentSuccess(context, paymentData);

                } catch (JSONException e) {
                    e.printStackTrace();

                }
                if (!response.equals(null)) {
                    Log.e("Your Array Response", response);
                } else {
                    Log.e("Your Array Response", "Data Null");
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("error is ", "" + error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                String creds = String.format("%s:%s", keyid, secretKey);
                String auth = "Basic " +
                        Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);

                params.put("Content-Type", "application/json");
                params.put("Authorization", auth);
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("", requestBody);
                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        requestQueue.add(request);
    }

    /**
     * POSTs to the transfers endpoint with an empty form. Once a transfer id comes back, it checks
     * the order through CheckPaymentSuccess, which can in turn start refunds.
     */
    public void PaymentSettlements(final Context context, final PaymentData paymentData) {
        String url = AppConfig.razorpay_api_url + "transfers/";

        //here I want to post data to sever
        StringRequest request = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String transfers_id = jsonObject.getString("id");
                    CheckPaymentSuccess(context, paymentData);

                } catch (JSONException e) {
                    e.printStackTrace();

                }
                if (!response.equals(null)) {
                    Log.e("Your Array Response", response);
                } else {
                    Log.e("Your Array Response", "Data Null");
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("error is ", "" + error);
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                String creds = String.format("%s:%s", keyid, secretKey);
                String auth = "Basic " +
                        Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);

                params.put("Content-Type", "application/json");
                params.put("Authorization", auth);
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("", "");
                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        requestQueue.add(request);
    }

    /**
     * Razorpay success callback. isRoute must already hold the value set by
     * getRazorepayOrderIdvolley or getdetailsforpaytmpayment, because a null value throws here.
     * With routing "1", the merchant accounts are fetched first. Zero or one account id goes to
     * SinglePaymentRoute. More than one fetches the per-account split strings and goes to
     * MultiplePaymentRoute.
     */
    @Override
    public void onPaymentSuccess(String s, final PaymentData paymentData) {
        this.paymentData = paymentData;
        if (isRoute.equalsIgnoreCase("1")) {
            // The literal "Reazorepay" is what getdetailsforrazorpaypayment and
            // getfeescollectedwithmid compare against to pick the Razorpay endpoints. Any other
            // spelling selects the Paytm ones.
            getdetailsforrazorpaypayment(context, "1", "Reazorepay", new CommonTPResponseListener() {
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> m_id, List<String> m_key) {
                    if (isReceived) {
                        if (m_id.size() <= 1) {
                            SinglePaymentRoute(context, paymentData, m_id);
                        } else {
                            getfeescollectedwithmid(context, "Reazorepay", new CommonTPResponseListener() {
                                @Override
                                public void onResponseReceived(Boolean isReceived, List<String> s, List<String> m_key) {
                                    if (isReceived) {
                                        // m_id (the merchant ids) fills the key-list parameter,
                                        // while s carries the comma-separated split strings that
                                        // MultiplePaymentRoute parses.
                                        MultiplePaymentRoute(context, paymentData, m_id, s);
                                    }
                                }
                            });
                        }

                    }
                }
            });
        } else {
            // Without routing, an empty JSON object is passed, so ApiPaymentRazorePayReponse uses
            // the order and payment ids from paymentData instead of transfer items.
            JSONObject obj = new JSONObject();
            ApiAfterSuccess("Razorpay", payment_bundle, paymentData, obj);
        }
    }

    @Override
    public void onPaymentError(int i, String s, PaymentData paymentData) {
        Log.d("test", "test");
    }


    /**
     * Paytm SDK result callback. The bundle is kept in payment_bundle because ApiPaymentReponse
     * builds its request from it. Only TXN_SUCCESS records the payment. Any other status returns
     * result code 8 with dataSent "no", the class, installment, date, transaction id and amount,
     * plus the raw gateway fields as extras. A bundle without STATUS throws here.
     */
    @Override
    public void onTransactionResponse(Bundle inResponse) {
        String status = inResponse.getString("STATUS");
        payment_bundle = inResponse;
        Log.d("tester", inResponse.toString());

        if (status.equalsIgnoreCase("TXN_SUCCESS")) {
            JSONObject obj = new JSONObject();
            // An empty PaymentData and JSON object are passed because the Paytm branch of
            // ApiAfterSuccess only uses the bundle.
            ApiAfterSuccess("Paytm", inResponse, new PaymentData(), obj);

        } else {
            Intent intent = new Intent();
            intent.putExtra("dataSent", "no");
            intent.putExtra("class", class_);
            intent.putExtra("installment", installment);
            intent.putExtra("TXNDATE", CommonValidation.getNonNullStringCustom(payment_bundle.getString("TXNDATE"), ""));
            intent.putExtra("TXNID", CommonValidation.getNonNullStringCustom(payment_bundle.getString("TXNID"), ""));
            intent.putExtra("TXNAMOUNT", CommonValidation.getNonNullStringCustom(payment_bundle.getString("TXNAMOUNT"), ""));
            // All raw gateway keys are copied as well, so the caller can show the gateway's own
            // response code and message.
            intent.putExtras(inResponse);
            setResult(8, intent);
            finish();
        }
    }


    /**
     * This and the following Paytm SDK error and cancel callbacks only show a toast. None of them
     * sets a result or finishes, so the user remains on the method list and can retry.
     */
    @Override
    public void networkNotAvailable() {
        Toast.makeText(this, "Network error", Toast.LENGTH_LONG).show();
    }

    @Override
    public void clientAuthenticationFailed(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void someUIErrorOccurred(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onErrorLoadingWebPage(int i, String s, String s1) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onBackPressedCancelTransaction() {
        Toast.makeText(this, "Back Pressed", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onTransactionCancel(String s, Bundle bundle) {
        Toast.makeText(this, s + bundle.toString(), Toast.LENGTH_LONG).show();
    }

    /**
     * Asks the Paytm status endpoint about the order in inResponse. On TXN_SUCCESS it finishes,
     * and any other status starts PaytmRefunds. A response without STATUS throws JSONException,
     * which is printed, and neither action happens.
     */
    public void checktransferstatus(final Bundle inResponse) {
        String url = AppConfig.paytm_status_url;

        //here I want to post data to sever
        StringRequest request = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("Array Response", String.valueOf(jsonObject));
                    String STATUS = jsonObject.getString("STATUS");
                    if (STATUS.equalsIgnoreCase("TXN_SUCCESS")) {
                        // finish is called without setResult, so the caller receives the default
                        // cancelled result.
                        finish();
                    } else {
                        //run refund api
                        PaytmRefunds(context, inResponse);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!response.equals(null)) {
                    Log.e("Your Array Response", response);
                } else {
                    Log.e("Your Array Response", "Data Null");
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("error is ", "" + error);
            }
        }) {

            //here I want to post data to sever
            @Override
            protected Map<String, String> getParams() {
                String mid = inResponse.getString("MID");
                // Spaces are stripped from the MID before sending, so "AB 12" is posted as "AB12".
                mid = mid.replace(" ", "");
                Map<String, String> params = new HashMap<String, String>();
                params.put("ORDERID", inResponse.getString("ORDERID"));
                params.put("CHECKSUMHASH", inResponse.getString("CHECKSUMHASH"));
                params.put("MID", mid);
                return params;
            }
        };


        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        requestQueue.add(request);
    }

    /**
     * Posts a REFUND request for the order and transaction ids from the Paytm bundle, with the
     * bundle's CHECKSUMHASH as the signature and mid taken from the keyid field. The response is
     * only logged and no result is set.
     */
    public void PaytmRefunds(Context context, final Bundle inResponse) {
        String url = AppConfig.paytm_refund_url;

        //here I want to post data to sever
        StringRequest request = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("Array Response", String.valueOf(jsonObject));
                    String tranfers_id = jsonObject.getString("id");
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                if (!response.equals(null)) {
                    Log.e("Your Array Response", response);
                } else {
                    Log.e("Your Array Response", "Data Null");
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Log.e("error is ", "" + error);

            }
        }) {

            //here I want to post data to sever
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("mid", keyid);
                params.put("orderId", inResponse.getString("ORDERID"));
                params.put("txnId", inResponse.getString("TXNID"));
                params.put("refundAmount", "100");
                params.put("signature", inResponse.getString("CHECKSUMHASH"));
                params.put("txnType", "REFUND");
                return params;
            }
        };


        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        requestQueue.add(request);
    }

    /**
     * Common step after a gateway reports success. It loads the fee rows assigned to the student's
     * installment into feedata and builds featureid from their categories. It then hands off by
     * payment name: names containing "Paytm" go to ApiPaymentReponse, names containing "Razorpay"
     * go to ApiPaymentRazorePayReponse, and anything else goes to insertfees_collection. The
     * gateway payment has already completed at this point, so a server error here only shows the
     * contact-the-office toast and leaves the activity open.
     */
    private void ApiAfterSuccess(final String payment, final Bundle inResponse, final PaymentData paymentData, final JSONObject obj) {
        // The endpoint is bindfeesassignedforcollection even though the interface method is named
        // inserttotalpayment. The Retrofit base URL decides which server action runs.
        Retrofit retrofit = CommonNetworking.getRetroClient(context, AppConfig.fees_rest_api + "bindfeesassignedforcollection/", false);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        ApiInterfaceStudentFees fees = retrofit.create(ApiInterfaceStudentFees.class);
        Map<String, String> data = new HashMap<>();
        data.put("requestfrom", AppConfig.requestfrom);
        data.put("branch", branch);
        data.put("academicyear", academicyear);
        data.put("usertype", usertype);
        data.put("username", username);
        data.put("installment", installment);
        data.put("studentbarcode", barcode);
        Call<AdminFeesInstallmentJSONResponse> call = fees.inserttotalpayment(data);
        call.enqueue(new Callback<AdminFeesInstallmentJSONResponse>() {
            @Override
            public void onResponse(Call<AdminFeesInstallmentJSONResponse> call, Response<AdminFeesInstallmentJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {

                    if (response.body().getError()) {
                        Toast.makeText(getApplicationContext(), "Unable to record the payment, please contact the office", Toast.LENGTH_LONG).show();
                    } else {
                        feedata = response.body().getResult();
                        if (feedata == null) {
                            Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();

                        } else {
                            // Categories are joined with `-`. For example, rows with categories
                            // Tuition and Bus give Tuition`-`Bus. The first row replaces any
                            // earlier featureid.
                            for (int i = 0; i < feedata.size(); i++) {
                                if (i == 0) {
                                    featureid = feedata.get(i).getCategory();
                                } else {
                                    featureid = featureid + "`-`" + feedata.get(i).getCategory();
                                }
                            }
                            // contains is checked in this order, so a name holding both words
                            // takes the Paytm branch.
                            if (payment.contains("Paytm")) {
                                ApiPaymentReponse(payment, inResponse);
                            } else if (payment.contains("Razorpay")) {
                                ApiPaymentRazorePayReponse(payment, paymentData, obj);
                            } else {
                                insertfees_collection();
                            }

                        }
                    }


                }
            }

            @Override
            public void onFailure(Call<AdminFeesInstallmentJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A failure hides the method list, so the user cannot start another payment from
                // this screen without reopening it.
                recyclerView.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Records a Paytm payment at PaytmResponse/, sending the gateway fields from payment_bundle
     * alongside the installment data. It uses its own ProgressDialog instead of the shared one.
     * Every path finishes with result code 8: dataSent "yes" when the server accepts, and "no" on
     * a server error or network failure. The raw bundle is added in the "no" cases so the caller
     * still has the gateway details.
     */
    private void ApiPaymentReponse(final String payment, final Bundle inResponse) {
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("Loading , Please wait...");
        pd.show();
        Retrofit retrofit = CommonNetworking.getRetroClient(context, AppConfig.mobile_common_api + "PaytmResponse/", false);
        ApiInterfaceStudentFees fees = retrofit.create(ApiInterfaceStudentFees.class);
        // Joins the fee rows into parallel strings: amounts with `~`, and ids and installment
        // numbers with `-`. Two rows with amounts 500 and 300, ids 7 and 9, and installment 2 give
        // 500`~`300, 7`-`9 and 2`-`2 when install_no starts empty.
        for (int i = 0; i < feedata.size(); i++) {
            if (i == 0) {
                demo = feedata.get(i).getFillamt();
                iddd = feedata.get(i).getId();
                install_no = install_no + installment;
            } else {
                demo = demo + "`~`" + feedata.get(i).getFillamt();
                iddd = iddd + "`-`" + feedata.get(i).getId();
                install_no = install_no + "`-`" + installment;
            }
        }
        String receipt_no = CommonValidation.getNonNullStringCustom("0", "");

        Map<String, String> data = new HashMap<>();
        data.put("requestfrom", AppConfig.requestfrom);
        data.put("branch", branch);
        data.put("academicyear", academicyear);
        data.put("usertype", usertype);
        data.put("username", username);
        // order_id is the id generated in passparametertppaytm for this Paytm order.
        data.put("ORDERID", order_id);
        data.put("MID", CommonValidation.getNonNullStringCustom(payment_bundle.getString("MID"), ""));
        data.put("TXNID", CommonValidation.getNonNullStringCustom(payment_bundle.getString("TXNID"), ""));
        // The amount is taken from the launching intent rather than from the gateway bundle's
        // TXNAMOUNT.
        data.put("TXNAMOUNT", amt);
        data.put("PAYMENTMODE", CommonValidation.getNonNullStringCustom(payment_bundle.getString("PAYMENTMODE"), ""));
        data.put("CURRENCY", CommonValidation.getNonNullStringCustom(payment_bundle.getString("CURRENCY"), ""));
        data.put("TXNDATE", CommonValidation.getNonNullStringCustom(payment_bundle.getString("TXNDATE"), ""));
        data.put("STATUS", CommonValidation.getNonNullStringCustom(payment_bundle.getString("STATUS"), ""));
        data.put("RESPCODE", CommonValidation.getNonNullStringCustom(payment_bundle.getString("RESPCODE"), ""));
        data.put("RESPMSG", CommonValidation.getNonNullStringCustom(payment_bundle.getString("RESPMSG"), ""));
        data.put("GATEWAYNAME", CommonValidation.getNonNullStringCustom(payment_bundle.getString("GATEWAYNAME"), ""));
        data.put("BANKTXNID", CommonValidation.getNonNullStringCustom(payment_bundle.getString("BANKTXNID"), ""));
        data.put("BANKNAME", CommonValidation.getNonNullStringCustom(payment_bundle.getString("BANKNAME"), "N/A"));
        data.put("CHECKSUMHASH", CommonValidation.getNonNullStringCustom(payment_bundle.getString("CHECKSUMHASH"), ""));
        data.put("installmentno", installment);
        data.put("installment_number", installment);
        data.put("installmentamt", amt);
        data.put("install_no_array", install_no);
        data.put("totalinstallmentno[]", installment);
        data.put("date", currentDate);
        data.put("mop", payment);
        data.put("childbarcode", barcode);
        data.put("class", class_);
        data.put("student_barcode", barcode);
        data.put("username", username);
        data.put("mobileos", AppConfig.Android);
        data.put("usertype", usertype);
        data.put("name", username);
        data.put("department", usertype);
        data.put("installmentno", installment);
        data.put("receipt_no", receipt_no);
        data.put("installmentamt", amt);
        data.put("penalty", "0");
        data.put("payamount", amt);
        data.put("totfeespaid", amt);
        data.put("date", currentDate);
        data.put("mop", "cash");
        // ids carries the `-`-joined fee row ids built above, which tie the payment to the
        // assigned fee rows.
        data.put("ids", iddd);
        data.put("cashnote", "");
        data.put("dddbname", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("ddno", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("dddate", CommonValidation.getNonNullStringCustom(currentDate, ""));
        data.put("ddnote", "");
        data.put("cdbname", CommonValidation.getNonNullStringCustom(payment, ""));
        data.put("cchequeno", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("cchequedate", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("chequenote", "");
        data.put("reconciliation", "0");
        data.put("rdbname", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("rifsc", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("rrefid", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("rtgsdate", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("rtgsnote", "");
        data.put("nrefid", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("neftdate", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("neftnote", "");
        data.put("othernote", "");
        data.put("mobileos", AppConfig.Android);
        Call<AdminFeesInstallmentJSONResponse> call = fees.inserttotalpayment(data);
        call.enqueue(new Callback<AdminFeesInstallmentJSONResponse>() {
            @Override
            public void onResponse(Call<AdminFeesInstallmentJSONResponse> call, Response<AdminFeesInstallmentJSONResponse> response) {
                // The dialog is dismissed before the body is read, so it closes even if parsing
                // the body throws.
                pd.dismiss();
                if (response.isSuccessful()) {

                    if (response.body().getError()) {
                        Intent intent = new Intent();
                        intent.putExtra("dataSent", "no");
                        intent.putExtra("class", class_);
                        intent.putExtra("installment", installment);
                        intent.putExtra("TXNDATE", CommonValidation.getNonNullStringCustom(payment_bundle.getString("TXNDATE"), ""));
                        intent.putExtra("TXNID", CommonValidation.getNonNullStringCustom(payment_bundle.getString("TXNID"), ""));
                        intent.putExtra("TXNAMOUNT", CommonValidation.getNonNullStringCustom(payment_bundle.getString("TXNAMOUNT"), ""));
                        intent.putExtras(inResponse);
                        setResult(8, intent);
                        finish();

                    } else {
                        Intent intent = new Intent();
                        // On acceptance the raw bundle is not attached, only the three transaction
                        // fields, which are read from payment_bundle with empty-string defaults.
                        intent.putExtra("dataSent", "yes");
                        intent.putExtra("class", class_);
                        intent.putExtra("installment", installment);
                        intent.putExtra("TXNDATE", CommonValidation.getNonNullStringCustom(payment_bundle.getString("TXNDATE"), ""));
                        intent.putExtra("TXNID", CommonValidation.getNonNullStringCustom(payment_bundle.getString("TXNID"), ""));
                        intent.putExtra("TXNAMOUNT", CommonValidation.getNonNullStringCustom(payment_bundle.getString("TXNAMOUNT"), ""));
                        setResult(8, intent);
                        finish();
                    }


                }
            }

            @Override
            public void onFailure(Call<AdminFeesInstallmentJSONResponse> call, Throwable t) {
                Log.d("Error", "" + t.getMessage());
                // Network failure is treated as not recorded. The caller gets dataSent "no" even
                // though Paytm reported success.
                Intent intent = new Intent();
                intent.putExtra("dataSent", "no");
                intent.putExtra("class", class_);
                intent.putExtra("installment", installment);
                setResult(8, intent);
                intent.putExtras(payment_bundle);
                finish();
                pd.dismiss();
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Records a Razorpay payment at RezorePayResponse/. obj is the transfer response from
     * SinglePaymentRoute or MultiplePaymentRoute, or an empty object on the non-routed path. The
     * result follows ApiPaymentReponse: code 8 with dataSent "yes" or "no", TXNID set to the
     * joined sources and TXNAMOUNT set to amt.
     */
    private void ApiPaymentRazorePayReponse(final String payment, final PaymentData paymentData, final JSONObject obj) {
        Retrofit retrofit = CommonNetworking.getRetroClient(context, AppConfig.mobile_common_api + "RezorePayResponse/", false);
        ApiInterfaceStudentFees fees = retrofit.create(ApiInterfaceStudentFees.class);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // Builds the same `~`/`-` joined amount, id and installment strings as ApiPaymentReponse
        // from feedata.
        for (int i = 0; i < feedata.size(); i++) {
            if (i == 0) {
                demo = feedata.get(i).getFillamt();
                iddd = feedata.get(i).getId();
                install_no = install_no + installment;
            } else {
                demo = demo + "`~`" + feedata.get(i).getFillamt();
                iddd = iddd + "`-`" + feedata.get(i).getId();
                install_no = install_no + "`-`" + installment;
            }
        }
        String receipt_no = CommonValidation.getNonNullStringCustom("0", "");

        String currency = "", bankn_id = "";
        Map<String, String> data = new HashMap<>();
        JSONArray items_array = null;
        try {
            // With transfer items, their ids, sources and currencies are each joined with commas,
            // so two transfers give an id string such as t1,t2. optJSONArray returns null when
            // there is no items array, which selects the branch that uses paymentData instead.
            items_array = obj.optJSONArray("items");
            if (items_array != null) {
                for (int i = 0; i < items_array.length(); i++) {
                    JSONObject jsonObject = items_array.getJSONObject(i);
                    if (bankn_id.equalsIgnoreCase("")) {
                        bankn_id = jsonObject.optString("id");
                    } else {
                        bankn_id = bankn_id + "," + jsonObject.optString("id");
                    }

                    if (source.equalsIgnoreCase("")) {
                        source = jsonObject.optString("source");
                    } else {
                        source = source + "," + jsonObject.optString("source");
                    }

                    if (currency.equalsIgnoreCase("")) {
                        currency = jsonObject.optString("currency");
                    } else {
                        currency = currency + "," + jsonObject.optString("currency");
                    }
                }
            } else {
                // Without items, the order id and payment id from the Checkout result fill
                // merchant_order_id and razorpay_payment_id, and currency is set to "INA".
                bankn_id = paymentData.getOrderId();
                source = paymentData.getPaymentId();
                currency = "INA";
            }
            String sigature = CommonValidation.getNonNullStringCustom(paymentData.getSignature(), "");
            data.put("requestfrom", AppConfig.requestfrom);
            data.put("branch", branch);
            data.put("academicyear", academicyear);
            data.put("usertype", usertype);
            data.put("username", username);
            data.put("ORDERID", order_id);
            // The same bankn_id string is sent both as merchant_order_id and as BANKTXNID.
            data.put("merchant_order_id", bankn_id);
            data.put("razorpay_payment_id", CommonValidation.getNonNullStringCustom(source, ""));
            data.put("TXNAMOUNT", amt);
            data.put("PAYMENTMODE", CommonValidation.getNonNullStringCustom("Razorpay", ""));
            data.put("CURRENCY", CommonValidation.getNonNullStringCustom(currency, ""));
            data.put("TXNDATE", CommonValidation.getNonNullStringCustom(currentDate, ""));
            // STATUS is always sent as TXN_SUCCESS because this method is only reached after
            // Checkout reported success.
            data.put("STATUS", CommonValidation.getNonNullStringCustom("TXN_SUCCESS", ""));
            data.put("RESPCODE", CommonValidation.getNonNullStringCustom("", ""));
            data.put("RESPMSG", CommonValidation.getNonNullStringCustom("", ""));
            data.put("GATEWAYNAME", CommonValidation.getNonNullStringCustom("Razorpay", ""));
            data.put("BANKTXNID", CommonValidation.getNonNullStringCustom(bankn_id, ""));
            data.put("BANKNAME", CommonValidation.getNonNullStringCustom("", "N/A"));
            data.put("razorpay_signature", CommonValidation.getNonNullStringCustom(paymentData.getSignature(), ""));

            data.put("installmentno", installment);
            data.put("installment_number", installment);
            data.put("installmentamt", amt);
            data.put("install_no_array", install_no);
            data.put("totalinstallmentno[]", installment);
            data.put("date", currentDate);
            data.put("mop", payment);
            data.put("childbarcode", barcode);
            data.put("class", class_);
            data.put("student_barcode", barcode);
            data.put("username", username);
            data.put("mobileos", AppConfig.Android);
            data.put("usertype", usertype);
            data.put("name", username);
            data.put("department", usertype);
            data.put("installmentno", installment);
            data.put("receipt_no", receipt_no);
            data.put("installmentamt", amt);
            data.put("penalty", "0");
            data.put("payamount", amt);
            data.put("totfeespaid", amt);
            data.put("merchant_total", amt);
            data.put("date", currentDate);
            data.put("mop", "cash");
            data.put("ids", iddd);
            data.put("cashnote", "");
            data.put("dddbname", CommonValidation.getNonNullStringCustom("0", ""));
            data.put("ddno", CommonValidation.getNonNullStringCustom("0", ""));
            data.put("dddate", CommonValidation.getNonNullStringCustom(currentDate, ""));
            data.put("ddnote", "");
            data.put("cdbname", CommonValidation.getNonNullStringCustom(payment, ""));
            data.put("cchequeno", CommonValidation.getNonNullStringCustom("0", ""));
            data.put("cchequedate", CommonValidation.getNonNullStringCustom("0", ""));
            data.put("chequenote", "");
            data.put("reconciliation", "0");
            data.put("rdbname", CommonValidation.getNonNullStringCustom("0", ""));
            data.put("rifsc", CommonValidation.getNonNullStringCustom("0", ""));
            data.put("rtgsdate", CommonValidation.getNonNullStringCustom("0", ""));
            data.put("rtgsnote", "");
            data.put("nrefid", CommonValidation.getNonNullStringCustom("0", ""));
            data.put("neftdate", CommonValidation.getNonNullStringCustom("0", ""));
            data.put("neftnote", "");
            data.put("othernote", "");
            data.put("mobileos", AppConfig.Android);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        Call<AdminFeesInstallmentJSONResponse> call = fees.inserttotalpayment(data);
        call.enqueue(new Callback<AdminFeesInstallmentJSONResponse>() {
            @Override
            public void onResponse(Call<AdminFeesInstallmentJSONResponse> call, Response<AdminFeesInstallmentJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {

                    if (response.body().getError()) {
                        Intent intent = new Intent();
                        intent.putExtra("dataSent", "no");
                        intent.putExtra("class", class_);
                        intent.putExtra("installment", installment);
                        intent.putExtra("TXNDATE", CommonValidation.getNonNullStringCustom(currentDate, ""));
                        // source is the field filled above, so the caller receives the transfer
                        // sources, or the payment id, as its transaction id.
                        intent.putExtra("TXNID", CommonValidation.getNonNullStringCustom(source, ""));
                        intent.putExtra("TXNAMOUNT", amt);
                        setResult(8, intent);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("dataSent", "yes");
                        intent.putExtra("class", class_);
                        intent.putExtra("installment", installment);
                        intent.putExtra("TXNDATE", currentDate);
                        intent.putExtra("TXNID", CommonValidation.getNonNullStringCustom(source, ""));
                        intent.putExtra("TXNAMOUNT", amt);
                        setResult(8, intent);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminFeesInstallmentJSONResponse> call, Throwable t) {
                Log.d("payment Error", "" + t.getMessage());
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Intent intent = new Intent();
                intent.putExtra("dataSent", "no");
                intent.putExtra("class", class_);
                intent.putExtra("installment", installment);
                setResult(8, intent);
                // payment_bundle is null on this path unless a Paytm response arrived earlier,
                // hence the check.
                if (payment_bundle != null) {
                    intent.putExtras(payment_bundle);
                }
                finish();
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Handles payment names that are neither Paytm nor Razorpay. It posts the installment as a
     * collection to inserttotalpayment/ and, on success, registers it through
     * payment_idfor_module_insert with the name "Razorpay". A server error flag is ignored without
     * a message and the activity stays open.
     */
    private void insertfees_collection() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        Retrofit retrofit = CommonNetworking.getRetroClient(context, AppConfig.fees_rest_api + "inserttotalpayment/", false);
        ApiInterfaceStudentFees fees = retrofit.create(ApiInterfaceStudentFees.class);
        String dddbname = CommonValidation.getNonNullStringCustom("0", "");
        String ddno = CommonValidation.getNonNullStringCustom("0", "");
        String receipt_no = CommonValidation.getNonNullStringCustom("0", "");
        String cashnote = CommonValidation.getNonNullStringCustom("0", "");
        // Builds the same joined id and installment strings as the gateway methods. Only iddd is
        // sent in this request.
        for (int i = 0; i < feedata.size(); i++) {
            if (i == 0) {
                demo = feedata.get(i).getFillamt();
                iddd = feedata.get(i).getId();
                install_no = install_no + installment;
            } else {
                demo = demo + "`~`" + feedata.get(i).getFillamt();
                iddd = iddd + "`-`" + feedata.get(i).getId();
                install_no = install_no + "`-`" + installment;
            }
        }
        Map<String, String> data = new HashMap<>();
        data.put("requestfrom", AppConfig.requestfrom);
        data.put("branch", branch);
        data.put("academicyear", academicyear);
        data.put("username", username);
        data.put("mobileos", AppConfig.Android);
        data.put("usertype", usertype);
        data.put("name", username);
        data.put("department", usertype);
        data.put("installmentno", installment);
        data.put("receipt_no", receipt_no);
        data.put("installmentamt", amt);
        data.put("penalty", "0");
        data.put("payamount", amt);
        data.put("totfeespaid", amt);
        data.put("date", currentDate);
        data.put("mop", "cash");
        data.put("childbarcode", barcode);
        data.put("ids", iddd);
        data.put("cashnote", cashnote);
        data.put("dddbname", dddbname);
        data.put("ddno", ddno);
        data.put("dddate", CommonValidation.getNonNullStringCustom(currentDate, ""));
        data.put("ddnote", "");
        data.put("cdbname", CommonValidation.getNonNullStringCustom("Razorpay", ""));
        data.put("cchequeno", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("cchequedate", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("chequenote", "");
        data.put("reconciliation", "0");
        data.put("rdbname", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("rifsc", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("rrefid", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("rtgsdate", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("rtgsnote", "");
        data.put("nrefid", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("neftdate", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("neftnote", "");
        data.put("othernote", "");

        Call<AdminFeesInstallmentJSONResponse> call = fees.inserttotalpayment(data);
        call.enqueue(new Callback<AdminFeesInstallmentJSONResponse>() {
            @Override
            public void onResponse(Call<AdminFeesInstallmentJSONResponse> call, Response<AdminFeesInstallmentJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    if (response.body().getError()) {

                    } else {
                        // The name passed here decides which result payment_idfor_module_insert
                        // returns, so "Razorpay" leads to the RESULT_OK branch.
                        payment_idfor_module_insert("Razorpay");
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminFeesInstallmentJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Posts the same collection fields to bindmypayment/, with payment_name as cdbname. On
     * success, a Paytm name returns result code 8 with the Paytm bundle, and any other name
     * returns RESULT_OK. Both carry dataSent "yes". A server error flag or a failure leaves the
     * activity open with no result.
     */
    private void payment_idfor_module_insert(final String payment_name) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        Retrofit retrofit = CommonNetworking.getRetroClient(context, AppConfig.mobile_common_api + "bindmypayment/", false);
        ApiInterfaceStudentFees fees = retrofit.create(ApiInterfaceStudentFees.class);
        String dddbname = CommonValidation.getNonNullStringCustom("0", "");
        String ddno = CommonValidation.getNonNullStringCustom("0", "");
        String receipt_no = CommonValidation.getNonNullStringCustom("0", "");
        String cashnote = CommonValidation.getNonNullStringCustom("0", "");
        for (int i = 0; i < feedata.size(); i++) {
            if (i == 0) {
                demo = feedata.get(i).getFillamt();
                iddd = feedata.get(i).getId();
                install_no = install_no + installment;
            } else {
                demo = demo + "`~`" + feedata.get(i).getFillamt();
                iddd = iddd + "`-`" + feedata.get(i).getId();
                install_no = install_no + "`-`" + installment;
            }
        }
        Map<String, String> data = new HashMap<>();
        data.put("requestfrom", AppConfig.requestfrom);
        data.put("branch", branch);
        data.put("academicyear", academicyear);
        data.put("username", username);
        data.put("mobileos", AppConfig.Android);
        data.put("usertype", usertype);
        data.put("name", username);
        data.put("department", usertype);
        data.put("installmentno", installment);
        data.put("receipt_no", receipt_no);
        data.put("installmentamt", amt);
        data.put("penalty", "0");
        data.put("payamount", amt);
        data.put("totfeespaid", amt);
        data.put("date", currentDate);
        data.put("mop", "cash");
        data.put("childbarcode", barcode);
        data.put("ids", iddd);
        data.put("cashnote", cashnote);
        data.put("dddbname", dddbname);
        data.put("ddno", ddno);
        data.put("dddate", CommonValidation.getNonNullStringCustom(currentDate, ""));
        data.put("ddnote", "");
        data.put("cdbname", CommonValidation.getNonNullStringCustom(payment_name, ""));
        data.put("cchequeno", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("cchequedate", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("chequenote", "");
        data.put("reconciliation", "0");
        data.put("rdbname", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("rifsc", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("rrefid", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("rtgsdate", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("rtgsnote", "");
        data.put("nrefid", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("neftdate", CommonValidation.getNonNullStringCustom("0", ""));
        data.put("neftnote", "");
        data.put("othernote", "");

        Call<AdminFeesInstallmentJSONResponse> call = fees.inserttotalpayment(data);
        call.enqueue(new Callback<AdminFeesInstallmentJSONResponse>() {
            @Override
            public void onResponse(Call<AdminFeesInstallmentJSONResponse> call, Response<AdminFeesInstallmentJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    if (response.body().getError()) {

                    } else {
                        // The Paytm branch needs payment_bundle, which is only set after
                        // onTransactionResponse has run.
                        if (payment_name.equalsIgnoreCase("Paytm")) {
                            Intent intent = new Intent();
                            intent.putExtra("dataSent", "yes");
                            intent.putExtra("class", class_);
                            intent.putExtra("installment", installment);
                            setResult(8, intent);
                            intent.putExtras(payment_bundle);
                            finish();
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("dataSent", "yes");
                            // RESULT_OK differs from the code 8 used elsewhere, so the caller must
                            // handle both codes to see every recorded payment.
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<AdminFeesInstallmentJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Entry point for Paytm. isroute "1" asks for split routing. The merchant list is fetched and,
     * with one account or none, paytm_isRoute is reset to "0" so no split is built. With several
     * accounts the per-account amounts are fetched and passed on. Any other value fetches the
     * merchant configuration with route "0". Both paths also set isRoute, which onPaymentSuccess
     * reads.
     */
    public void getdetailsforpaytmpayment(final Context context, String isroute) {
        isRoute = isroute;
        paytm_isRoute = isroute;
        if (isroute.equalsIgnoreCase("1")) {
            getdetailsforrazorpaypayment(context, "1", "Paytm", new CommonTPResponseListener() {
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> m_id, List<String> m_key) {
                    if (isReceived) {
                        if (m_id.size() <= 1) {
                            paytm_isRoute = "0";
                            // The id list is passed twice because no split amounts are needed once
                            // routing is turned off.
                            passparametertppaytm(pay_data, m_id, m_id);
                        } else {
                            getfeescollectedwithmid(context, "Paytm", new CommonTPResponseListener() {
                                @Override
                                public void onResponseReceived(Boolean isReceived, List<String> s, List<String> m_amt) {
                                    if (isReceived) {
                                        // s holds the split merchant ids and m_amt their rupee
                                        // amounts, in matching order, which test pairs by index.
                                        passparametertppaytm(pay_data, s, m_amt);
                                    }
                                }
                            });
                        }

                    }
                }
            });


        } else {
            getdetailsforrazorpaypayment(context, "0", "Paytm", new CommonTPResponseListener() {
                @Override
                public void onResponseReceived(Boolean isReceived, List<String> m_id, List<String> m_key) {
                    if (isReceived) {
                        passparametertppaytm(pay_data, m_id, m_id);
                    }
                }
            });

        }


    }

    /**
     * Builds the Paytm order from the first merchant row in pay_data. When routing is on and there
     * are several accounts, test fills split through a listener it calls before returning, so
     * split is ready before generateCheckSum runs. With one account split keeps its previous
     * value, which starts empty.
     */
    private void passparametertppaytm(List<AdminInstallmentJSONData> pay_data, List<String> m_list, List<String> amt_list) {


        if (paytm_isRoute.equals("1") && m_list.size() > 1) {
            test(context, pay_data, m_list, amt_list, new CommonUsernameResponseListener() {
                @Override
                public void onResponseReceived(Boolean isReceived, String result) {
                    split = result;
                }
            });
        }

        // pay_data must hold at least one row. An empty list throws here, and a null field throws
        // NullPointerException.
        final String MID = pay_data.get(0).getMerchantMid();
        final String merchantKey = pay_data.get(0).getMerchantKey();
        String WEBSITE = pay_data.get(0).getWebsite();
        String INDUSTRY_TYPE_ID = pay_data.get(0).getIndustryType();
        final String TRANSACTION_STATUS_URL = pay_data.get(0).getTransactionStatusUrl();
        String TRANSACTION_URL = pay_data.get(0).getTransactionUrl();
        Paytm1 Paytm = new Paytm1();
        // A fresh order id is stored in order_id so that ApiPaymentReponse later records the same
        // id the gateway saw.
        order_id = Paytm.generateInt();
        String CHANNEL_ID = Paytm.generateString();
        // A status URL containing "stage" selects the staging callback host.
        // initializePaytmPayment uses the same test to choose the staging service, so the two
        // always match.
        if (TRANSACTION_STATUS_URL.contains("stage")) {
            CALLBACK_URL = "https://securegw-stage.paytm.in/theia/paytmCallback?ORDER_ID=" + order_id;
        } else {
            CALLBACK_URL = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + order_id;
        }
        generateCheckSum(new Paytm1(MID, "WAP", amt, WEBSITE, order_id, CHANNEL_ID, CALLBACK_URL, INDUSTRY_TYPE_ID), merchantKey, TRANSACTION_STATUS_URL, TRANSACTION_URL, split);
    }

    /**
     * Builds the splitSettlementInfo JSON for Paytm from parallel lists of merchant ids and rupee
     * amounts. Each amount is converted to the smallest unit, so "250.5" becomes 25050.0, and
     * amounts of 0 or less are skipped. The listener is called once, synchronously, with the JSON
     * text. amt_list must be at least as long as m_list and hold numeric strings, or get or
     * parseFloat throws.
     */
    private void test(Context context, List<AdminInstallmentJSONData> pay_data, List<String> m_list, List<String> amt_list, CommonUsernameResponseListener commonUsernameResponseListener) {
        JSONObject mainobject, object;
        JSONArray object_array = null;
        mainobject = new JSONObject();
        object_array = new JSONArray();
        object = new JSONObject();
        JSONArray split_array = new JSONArray();
        for (int i = 0; i < m_list.size(); i++) {
            float f_amt = Float.parseFloat(amt_list.get(i));
            if (f_amt > 0) {
                JSONObject obj2 = new JSONObject();
                try {
                    obj2.put("account", m_list.get(i));
                    obj2.put("amount", (f_amt) * 100);
                    obj2.put("currency", "INR");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                split_array = new JSONArray();
                split_array.put(obj2);
            }
            try {
                object.put("splitMethod", "AMOUNT");
                object.put("splitInfo", split_array);
                object_array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                mainobject.put("splitSettlementInfo", object_array);
                Log.d("paytmop", String.valueOf(mainobject));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        commonUsernameResponseListener.onResponseReceived(true, String.valueOf(mainobject));


    }


    /**
     * Asks the server at MobileCommon/PaytmChecksumAndroid/ for the checksum of this order.
     * merchantKey is sent there instead of being used on the device. The split JSON and
     * paytm_isRoute are sent with the order fields and the student's branch, year and class. On
     * success the payment starts through initializePaytmPayment. Any failure or empty body shows
     * "Failure" and leaves the user on the list.
     */
    public void generateCheckSum(final Paytm1 paytm, final String merchantKey, final String TRANSACTION_STATUS_URL, final String TRANSACTION_URL, final String split) {
        String methodname = "MobileCommon/PaytmChecksumAndroid/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, methodname, false);
        AdminPantryApiInterface api = retrofit.create(AdminPantryApiInterface.class);
        final String MID = paytm.getmId();
        final String ORDER_ID = paytm.getOrderId();
        final String CUST_ID = paytm.getCustId();
        final String CHANNEL_ID = paytm.getChannelId();
        final String TXN_AMOUNT = paytm.getTxnAmount();
        final String WEBSITE = paytm.getWebsite();
        final String CALLBACK_URL = paytm.getCallBackUrl();
        final String INDUSTRY_TYPE_ID = paytm.getIndustryTypeId();
        Call<ChecksumModel> call = api.getChecksum(AppConfig.requestfrom, branch,academicyear,class_,paytm.getmId(), merchantKey, paytm.getOrderId(), paytm.getCustId(), paytm.getChannelId(), paytm.getTxnAmount(), paytm.getWebsite(), paytm.getCallBackUrl(), paytm.getIndustryTypeId(), split, paytm_isRoute);
        call.enqueue(new Callback<ChecksumModel>() {

            @Override
            public void onResponse(Call<ChecksumModel> call, Response<ChecksumModel> response) {
                // A null body is treated like an HTTP failure, which avoids dereferencing it for
                // the checksum.
                if (response.isSuccessful() && response.body() != null) {
                    initializePaytmPayment(response.body().getChecksumHash(), paytm, TRANSACTION_STATUS_URL, split);
                } else {
                    Toast.makeText(PaymentoptionActivity.this, "Failure", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ChecksumModel> call, Throwable t) {
                Toast.makeText(PaymentoptionActivity.this, "Failure", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Chooses the staging or production Paytm service from the status URL and fills the order
     * parameters together with the server checksum. It then starts the transaction with this
     * activity as the callback, so the outcome arrives in onTransactionResponse or one of the
     * error callbacks.
     */
    private void initializePaytmPayment(String checksumHash, Paytm1 paytm, String TRANSACTION_STATUS_URL, String split) {
        PaytmPGService Service = null;
        if (TRANSACTION_STATUS_URL.contains("stage")) {
            Service = PaytmPGService.getStagingService("");
        } else {
            Service = PaytmPGService.getProductionService();
        }

        //creating a hashmap and adding all the values required
        HashMap<String, String> paramMap = new HashMap<>();
        // These values must be the same ones sent to generateCheckSum, because the checksum was
        // computed over them.
        paramMap.put("MID", paytm.getmId());
        paramMap.put("ORDER_ID", paytm.getOrderId());
        paramMap.put("CUST_ID", paytm.getCustId());
        paramMap.put("CHANNEL_ID", paytm.getChannelId());
        paramMap.put("TXN_AMOUNT", paytm.getTxnAmount());
        paramMap.put("WEBSITE", paytm.getWebsite());
        paramMap.put("CALLBACK_URL", paytm.getCallBackUrl());
        paramMap.put("CHECKSUMHASH", checksumHash);
        paramMap.put("INDUSTRY_TYPE_ID", paytm.getIndustryTypeId());
        if (split != "") {
            paramMap.put("", split);
        }

        PaytmOrder Order = new PaytmOrder(paramMap);
        Service.initialize(Order, null);
        Service.startPaymentTransaction(this, true, true, this);
    }

    /**
     * Fetches merchant configuration for Razorpay when paymentt equals "Reazorepay" ignoring case,
     * and for Paytm otherwise, with raoute placed in the URL path. On success it stores the rows
     * in pay_data and reports their merchant ids and keys in matching order. On a server error
     * flag it reports false with empty lists. The listener is not called for an unsuccessful HTTP
     * status, or for failures other than timeouts.
     */
    public List<AdminInstallmentJSONData> getdetailsforrazorpaypayment(final Context context, final String raoute, String paymentt, final CommonTPResponseListener commonResponseListener) {
        List<String> m_id = new ArrayList<>(), m_key = new ArrayList<>();

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String razorepay = paymentt.equalsIgnoreCase("Reazorepay") ? AppConfig.mobile_common_api + "getdetailsforrazorepay/" + raoute + "/" :
                AppConfig.mobile_common_api + "getdetailsforpaytm/" + raoute + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, razorepay, false);
        ApiInterfaceStudentFees fees = retrofit.create(ApiInterfaceStudentFees.class);
        Map<String, String> data = new HashMap<>();
        data.put("requestfrom", AppConfig.requestfrom);
        data.put("branch", branch);
        data.put("academicyear", academicyear);
        data.put("username", username);
        data.put("mobileos", AppConfig.Android);
        data.put("usertype", usertype);
        data.put("classdiv", class_);

        Call<AdminFeesInstallmentJSONResponse> call = fees.inserttotalpayment(data);
        call.enqueue(new Callback<AdminFeesInstallmentJSONResponse>() {
            @Override
            public void onResponse(Call<AdminFeesInstallmentJSONResponse> call, Response<AdminFeesInstallmentJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {

                    if (response.body().getError()) {
                        Toast.makeText(PaymentoptionActivity.this, "Data not found", Toast.LENGTH_SHORT).show();
                        commonResponseListener.onResponseReceived(false, m_id, m_key);
                    } else {
                        if (paymentt.equalsIgnoreCase("Reazorepay")) {
                            // pay_data is replaced here, and passparametertppaytm later reads it.
                            // A response without the matching details list makes the loop below
                            // throw.
                            pay_data = response.body().getRazorpay_details();
                        } else {
                            pay_data = response.body().getPaytm_details();
                        }
                        for (int i = 0; i < pay_data.size(); i++) {
                            m_id.add(pay_data.get(i).getMerchantMid());
                            m_key.add(pay_data.get(i).getMerchantKey());
                        }
                        commonResponseListener.onResponseReceived(true, m_id, m_key);
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminFeesInstallmentJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                    commonResponseListener.onResponseReceived(false, m_id, m_key);
                }
            }
        });

        // Returns pay_data as it stood when the request was queued, because the callback above has
        // not run yet. Callers must use the listener to get this request's rows.
        return pay_data;
    }

    /**
     * Fetches how the installment amount is split across merchant accounts. installment, barcode
     * and amt go into the URL path, so installment 2 and amount 1250.50 give
     * getfeesdetails/2/{barcode}/1250.50/. For Razorpay the split strings come straight from the
     * response for MultiplePaymentRoute to parse, and the second list stays empty. For Paytm the
     * mids and amounts are read into two parallel lists.
     */
    public void getfeescollectedwithmid(final Context context, final String paytment, final CommonTPResponseListener commonResponseListener) {
        List<String> m_id = new ArrayList<>(), m_key = new ArrayList<>();
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String razorepay = paytment.equalsIgnoreCase("Reazorepay") ? AppConfig.mobile_common_api + "getfeesdetails/" + installment + "/" + barcode + "/" + amt + "/"
                : AppConfig.mobile_common_api + "getpaytmfeesdetails/" + installment + "/" + barcode + "/" + amt + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, razorepay, false);
        ApiInterfaceStudentFees fees = retrofit.create(ApiInterfaceStudentFees.class);
        Map<String, String> data = new HashMap<>();
        data.put("requestfrom", AppConfig.requestfrom);
        data.put("branch", branch);
        data.put("academicyear", academicyear);
        data.put("username", username);
        data.put("mobileos", AppConfig.Android);
        data.put("usertype", usertype);
        data.put("classdiv", class_);

        Call<AdminFeesInstallmentJSONResponse> call = fees.inserttotalpayment(data);
        call.enqueue(new Callback<AdminFeesInstallmentJSONResponse>() {
            @Override
            public void onResponse(Call<AdminFeesInstallmentJSONResponse> call, Response<AdminFeesInstallmentJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {

                    List<String> s = new ArrayList<>();
                    // This local list hides the amt field inside the callback, so amt below refers
                    // to the split amounts, not the payment amount.
                    List<String> amt = new ArrayList<>();
                    if (paytment.equalsIgnoreCase("Reazorepay")) {
                        s = response.body().getRazorpay_details_with_split();
                    } else {
                        List<FeeDataAssignData> details_with_split = response.body().getPaytm_details_with_split();
                        for (int i = 0; i < details_with_split.size(); i++) {
                            s.add(details_with_split.get(i).getMid());
                            amt.add(details_with_split.get(i).getAmount());
                        }
                    }
                    // The error flag only changes the boolean passed to the listener. The lists
                    // read above are passed either way.
                    if (response.body().getError()) {
                        commonResponseListener.onResponseReceived(false, s, amt);
                    } else {
                        commonResponseListener.onResponseReceived(true, s, amt);
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminFeesInstallmentJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                    // Only a timeout reaches the listener, and then with empty lists, so callers
                    // guarded by isReceived stop there.
                    commonResponseListener.onResponseReceived(false, m_id, m_key);
                }
            }
        });

    }

}
