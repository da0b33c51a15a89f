/*
 * Runs fee collection for one student, identified by the intent's barcode, across up to twelve
 * installment rows. On create it fetches the total fee, amount paid, next receipt number and
 * installment numbers, and fills the installment spinner. Each selection fetches per-installment
 * totals, due dates and earlier payments, shows the chosen rows and prefills each amount with its
 * remaining balance, keeping the totals current. Next opens a payment-mode list held in datalist,
 * which the adapter hands back through cardFeesFinal. Submit requires the mode amounts to match
 * the amount total, then getpassfeesdata fetches values that inserttotalpayment posts.
 */
package com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Activity;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.galrinix.milgrasp.Admin.AdminFeesManagement.AdminFeesDashJSONResponse;
import com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Model.AdminFeesInstallmentJSONResponse;
import com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Model.AdminInstallmentJSONData;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.ApiInterfaceStudentFees;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The activity is also the adapter's listener: the instance stored in feeInstallmentView is passed
 * to AdminFeesInstallmentModeAdapter when Next is pressed, and the adapter's callback arrives in
 * cardFeesFinal. Most state lives in fields rather than locals because the network callbacks, text
 * watchers and click handlers all read and write it at different times.
 */
public class FeeInstallmentView extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, AdminFeesInstallmentModeAdapter.OnClickSize {
    /**
     * Holds this activity so the anonymous click handler that builds the payment-mode adapter can
     * pass the activity itself as the adapter's listener argument; inside that handler, a bare
     * this would be the handler object.
     */
    FeeInstallmentView feeInstallmentView;
    Context context;
    UserDataSQLite userDataSQLite;
    /**
     * barcode and studentname come from the starting intent, and barcode is sent with every
     * request this screen makes. branch, academicyear, username and usertype are read once from
     * the local session store in onCreate and reused for all requests.
     */
    String branch, academicyear, username, usertype, barcode,studentname, demo;
    Button btn_next;
    CardView card_step1;
    /**
     * et_tv_amount and et_tv_penalty hold the summed amount and penalty across the rows;
     * et_tv_amount1 to 12 and et_tv_penalty1 to 12 are the per-row inputs. The totals are
     * rewritten by SetValuesinTotal whenever a row field changes, and et_tv_amount is the value
     * the submit check compares against.
     */
    EditText et_fill_date,et_tv_amount,et_tv_penalty,et_receipt_no1,et_tv_amount1,et_tv_amount2,et_tv_amount3,et_tv_amount4,et_tv_amount5,et_tv_amount6,et_tv_amount7,et_tv_amount8,et_tv_amount9,et_tv_amount10,et_tv_amount11,et_tv_amount12,et_tv_penalty1,et_tv_penalty2,et_tv_penalty3,et_tv_penalty4,et_tv_penalty5,et_tv_penalty6,et_tv_penalty7,et_tv_penalty8,et_tv_penalty9,et_tv_penalty10,et_tv_penalty11,et_tv_penalty12;
    /**
     * Filled with today's year, month and day each time the date field is tapped, and used as the
     * date the picker opens on.
     */
    int mYear, mMonth, mDay;
    int i = 0;
    int count;
    ProgressDialog progressDialog;
    LinearLayout lin_payment_mode,lin_main,lin_main2,nodatafoundiew,lin_button,lin1,lin2,lin3,lin_back,lin4,lin5,lin6,lin7,lin8,lin9,lin10,lin11,lin12;
    HorizontalScrollView horizontalScrollView;
    MultiSpinnerSerachWithoutSection sp_installment;
    /**
     * Per row, tv_tot_installment_amount holds the installment total, tv_pre_amt_paid the amount
     * already paid, tv_remaining_paid their difference and tv_penalty_paid the paid penalty.
     * tv_remaining_paid is also the ceiling each row's amount watcher enforces. tv_fill_total
     * shows amount plus penalty and is the figure sent as the payment total.
     */
    TextView submit,tv_add_mod,tv_temp,tv_amount_dash,tv_penalty_dash,tv_tot_fee,tv_tot_fee_paid,tv_tot_installment_amount,tv_tot_installment_amount2,tv_tot_installment_amount3,tv_tot_installment_amount4,tv_tot_installment_amount5,tv_tot_installment_amount6,tv_tot_installment_amount7,tv_tot_installment_amount8,tv_tot_installment_amount9,tv_tot_installment_amount10,tv_tot_installment_amount11,tv_tot_installment_amount12,tv_due_date,tv_remaining_paid_1,tv_remaining_paid_2,tv_remaining_paid_3,tv_remaining_paid_4,tv_remaining_paid_5,tv_remaining_paid_6,tv_remaining_paid_7,tv_remaining_paid_8,tv_remaining_paid_9,tv_remaining_paid_10,tv_remaining_paid_11,tv_remaining_paid_12,tv_pre_amt_paid1,tv_pre_amt_paid2,tv_pre_amt_paid3,tv_pre_amt_paid4,tv_pre_amt_paid5,tv_pre_amt_paid6,tv_pre_amt_paid7,tv_pre_amt_paid8,tv_pre_amt_paid9,tv_pre_amt_paid10,tv_pre_amt_paid11,tv_pre_amt_paid12,tv_penalty_paid1,tv_penalty_paid2,tv_penalty_paid3,tv_penalty_paid4,tv_penalty_paid5,tv_penalty_paid6,tv_penalty_paid7,tv_penalty_paid8,tv_penalty_paid9,tv_penalty_paid10,tv_penalty_paid11,tv_penalty_paid12,tv_due_date2,tv_due_date3,tv_due_date4,tv_due_date5,tv_due_date6,tv_due_date7,tv_due_date8,tv_due_date9,tv_due_date10,tv_due_date11,tv_due_date12,tv_receipt_no1,tv_fill_total,tv_penalty_2,tv_till_amount_final;
    RelativeLayout linafterinit,lin_scroll;
    /**
     * Set from tv_fill_total when Submit is tapped and overwritten by UpdateValue.
     */
    Double temp = 0.0;
    private AdminFeesInstallmentModeAdapter modeadapter;
    LinearLayoutManager layoutManagermode;
    Toolbar toolbar;
    RecyclerView recycler_payment_mode;
    private List<AdminInstallmentJSONData> data;
    /**
     * actualfees, totalfeespaid and receipt_no are taken from the first response, with null values
     * replaced by "0". receipt_no is kept as the fallback when the receipt field is empty at
     * submission.
     */
    String actualfees, totalfeespaid, installment, receipt_no;
    List<String> list;
    List<Integer> instal;
    JSONArray jsonArray;
    /**
     * returnlist is replaced by the list the first request reports back, so after loading it holds
     * the same entries as list.
     */
    List<String> install_list, returnlist;
    /**
     * notback is "1" while the payment-mode panel is showing and "0" otherwise; the Up button uses
     * it to choose between going back a step and closing the screen. select_install holds the
     * spinner's selected text, where "Select" means nothing chosen. The pass_ strings are filled
     * by getpassfeesdata and sent by inserttotalpayment.
     */
    String notback = "0",reconciliationdd="0",reconciliationcheque="0",select_install="",pass_install_no_array="", pass_ids="", pass_values="", pass_pre_paid="", pass_remaining="", pass_over_all_remaining="";
    /**
     * paidinstallamt starts at "0" and is what every row's paid-penalty view shows. install_amt
     * and install_due_date are overwritten by each matched row from 2 to 12, so after the row loop
     * they hold the values of the last such row handled.
     */
    String paidamt = "",install_amt="0",install_no="0",install_due_date="0",insttime="",featureid="",paidinstallamt="0";

    /**
     * amount to amount12 hold the accepted amount text of rows 1 to 12, written by the row
     * watchers, including the capped value when an entry exceeded the remaining balance. The
     * totals are computed from the fields themselves, not from these strings.
     */
    String amount="0",amount2="0",amount3="0",amount4="0",amount5="0",amount6="0",amount7="0",amount8="0",amount9="0",amount10="0",amount11="0",amount12="0";
    /**
     * penalty_amt to penalty_amt12 receive the penalty text of rows 1 to 12 from the penalty
     * watchers.
     */
    String penalty_amt="0",penalty_amt2="0",penalty_amt3="0",penalty_amt4="0",penalty_amt5="0",penalty_amt6="0",penalty_amt7="0",penalty_amt8="0",penalty_amt9="0",penalty_amt10="0",penalty_amt11="0",penalty_amt12="0";
    /**
     * Amounts already paid on installments 1 to 12, taken from the second result list of the
     * installment request and defaulting to "0". Each row subtracts its value from the installment
     * total to get the remaining balance.
     */
    String amt1="0",amt2="0",amt3="0",amt4="0",amt5="0",amt6="0",amt7="0",amt8="0",amt9="0",amt10="0",amt11="0",amt12="0";
    /**
     * The request builders in checkrecepit and inserttotalpayment each declare their own local map
     * named map, which hides this field inside those methods.
     */
    Map<String,String> map = new HashMap<>();
    /**
     * Payment-mode rows. Next seeds it with one blank row, the Up button clears it, cardFeesFinal
     * replaces it with the adapter's list, and Submit and inserttotalpayment read its amounts,
     * penalties and bank details.
     */
    List<PaymentDetailsData> datalist = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout holds both steps: the installment table under linafterinit and lin_scroll,
        // and the payment-mode panel under lin_payment_mode and lin_main2, which are switched by
        // visibility.
        setContentView(R.layout.fee_collection_management);
        // The two extras identify the student; barcode is sent with every request and studentname
        // only appears in the toolbar title.
        Intent intent=getIntent();
        if(intent!=null)
        {
            barcode=intent.getStringExtra("barcode");
            studentname=intent.getStringExtra("student");
        }
        context = this;
        feeInstallmentView = this;
        // Session values are read once here and reused by every request, so a change to the
        // session while the screen is open is not picked up.
        userDataSQLite = new UserDataSQLite(this);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        usertype = userDataSQLite.getUsertype();
        // list is created before the first request so the response handler can insert its results
        // into it by position.
        list = new ArrayList<>();
        returnlist = new ArrayList<>();
        // One progress dialog is shared by all requests; each request shows it on start and
        // dismisses it in both its response and failure paths.
        progressDialog = new ProgressDialog(context);
        tv_tot_fee = (TextView) findViewById(R.id.tv_tot_fee);
        tv_tot_fee_paid = (TextView) findViewById(R.id.tv_tot_fee_paid);
        tv_receipt_no1 = (TextView) findViewById(R.id.tv_receipt_no1);
        tv_temp = (TextView) findViewById(R.id.tv_temp);
        tv_fill_total = (TextView) findViewById(R.id.tv_fill_total);
        lin_scroll = (RelativeLayout) findViewById(R.id.lin_scroll);
        lin_main = (LinearLayout) findViewById(R.id.lin_main);
        lin_main2 = (LinearLayout) findViewById(R.id.lin_main2);
        tv_amount_dash=(TextView)findViewById(R.id.tv_amount_dash);
        tv_penalty_dash=(TextView)findViewById(R.id.tv_penalty_dash);

        // Due-date views for rows 1 to 12, filled from the installment response; a missing date
        // shows "0".
        tv_due_date=(TextView)findViewById(R.id.tv_due_date);
        tv_due_date2=(TextView)findViewById(R.id.tv_due_date2);
        tv_due_date3=(TextView)findViewById(R.id.tv_due_date3);
        tv_due_date4=(TextView)findViewById(R.id.tv_due_date4);
        tv_due_date5=(TextView)findViewById(R.id.tv_due_date5);
        tv_due_date6=(TextView)findViewById(R.id.tv_due_date6);
        tv_due_date7=(TextView)findViewById(R.id.tv_due_date7);
        tv_due_date8=(TextView)findViewById(R.id.tv_due_date8);
        tv_due_date9=(TextView)findViewById(R.id.tv_due_date9);
        tv_due_date10=(TextView)findViewById(R.id.tv_due_date10);
        tv_due_date11=(TextView)findViewById(R.id.tv_due_date11);
        tv_due_date12=(TextView)findViewById(R.id.tv_due_date12);

        // Row containers for installments 1 to 12. All start hidden after a reset and only the
        // rows whose numbers were selected are made visible.
        lin1 = (LinearLayout) findViewById(R.id.lin1);
        lin2 = (LinearLayout) findViewById(R.id.lin2);
        lin3 = (LinearLayout) findViewById(R.id.lin3);
        lin4 = (LinearLayout) findViewById(R.id.lin4);
        lin5 = (LinearLayout) findViewById(R.id.lin5);
        lin6 = (LinearLayout) findViewById(R.id.lin6);
        lin7 = (LinearLayout) findViewById(R.id.lin7);
        lin8 = (LinearLayout) findViewById(R.id.lin8);
        lin9 = (LinearLayout) findViewById(R.id.lin9);
        lin10 = (LinearLayout) findViewById(R.id.lin10);
        lin11 = (LinearLayout) findViewById(R.id.lin11);
        lin12 = (LinearLayout) findViewById(R.id.lin12);

        // Remaining-balance views, each set to installment total minus amount already paid and
        // read back by the row's amount watcher as its upper limit.
        tv_remaining_paid_1=(TextView)findViewById(R.id.tv_remaining_paid_1);
        tv_remaining_paid_2=(TextView)findViewById(R.id.tv_remaining_paid_2);
        tv_remaining_paid_3=(TextView)findViewById(R.id.tv_remaining_paid_3);
        tv_remaining_paid_4=(TextView)findViewById(R.id.tv_remaining_paid_4);
        tv_remaining_paid_5=(TextView)findViewById(R.id.tv_remaining_paid_5);
        tv_remaining_paid_6=(TextView)findViewById(R.id.tv_remaining_paid_6);
        tv_remaining_paid_7=(TextView)findViewById(R.id.tv_remaining_paid_7);
        tv_remaining_paid_8=(TextView)findViewById(R.id.tv_remaining_paid_8);
        tv_remaining_paid_9=(TextView)findViewById(R.id.tv_remaining_paid_9);
        tv_remaining_paid_10=(TextView)findViewById(R.id.tv_remaining_paid_10);
        tv_remaining_paid_11=(TextView)findViewById(R.id.tv_remaining_paid_11);
        tv_remaining_paid_12=(TextView)findViewById(R.id.tv_remaining_paid_12);

        // Installment total views for rows 1 to 12, from the one-to-twelve amount fields of the
        // first result entry.
        tv_tot_installment_amount=(TextView)findViewById(R.id.tv_tot_installment_amount);
        tv_tot_installment_amount2=(TextView)findViewById(R.id.tv_tot_installment_amount2);
        tv_tot_installment_amount3=(TextView)findViewById(R.id.tv_tot_installment_amount3);
        tv_tot_installment_amount4=(TextView)findViewById(R.id.tv_tot_installment_amount4);
        tv_tot_installment_amount5=(TextView)findViewById(R.id.tv_tot_installment_amount5);
        tv_tot_installment_amount6=(TextView)findViewById(R.id.tv_tot_installment_amount6);
        tv_tot_installment_amount7=(TextView)findViewById(R.id.tv_tot_installment_amount7);
        tv_tot_installment_amount8=(TextView)findViewById(R.id.tv_tot_installment_amount8);
        tv_tot_installment_amount9=(TextView)findViewById(R.id.tv_tot_installment_amount9);
        tv_tot_installment_amount10=(TextView)findViewById(R.id.tv_tot_installment_amount10);
        tv_tot_installment_amount11=(TextView)findViewById(R.id.tv_tot_installment_amount11);
        tv_tot_installment_amount12=(TextView)findViewById(R.id.tv_tot_installment_amount12);

        // et_tv_penalty is the penalty total; et_tv_penalty1 to 12 take the penalty typed for each
        // row.
        et_tv_penalty=(EditText)findViewById(R.id.et_tv_penalty);
        et_tv_penalty1=(EditText)findViewById(R.id.et_tv_penalty1);
        et_tv_penalty2=(EditText)findViewById(R.id.et_tv_penalty2);
        et_tv_penalty3=(EditText)findViewById(R.id.et_tv_penalty3);
        et_tv_penalty4=(EditText)findViewById(R.id.et_tv_penalty4);
        et_tv_penalty5=(EditText)findViewById(R.id.et_tv_penalty5);
        et_tv_penalty6=(EditText)findViewById(R.id.et_tv_penalty6);
        et_tv_penalty7=(EditText)findViewById(R.id.et_tv_penalty7);
        et_tv_penalty8=(EditText)findViewById(R.id.et_tv_penalty8);
        et_tv_penalty9=(EditText)findViewById(R.id.et_tv_penalty9);
        et_tv_penalty10=(EditText)findViewById(R.id.et_tv_penalty10);
        et_tv_penalty11=(EditText)findViewById(R.id.et_tv_penalty11);
        et_tv_penalty12=(EditText)findViewById(R.id.et_tv_penalty12);


        // Views for the amount already paid per installment, filled from amt1 to amt12.
        tv_pre_amt_paid1=(TextView)findViewById(R.id.tv_pre_amt_paid_1);
        tv_pre_amt_paid2=(TextView)findViewById(R.id.tv_pre_amt_paid_2);
        tv_pre_amt_paid3=(TextView)findViewById(R.id.tv_pre_amt_paid_3);
        tv_pre_amt_paid4=(TextView)findViewById(R.id.tv_pre_amt_paid_4);
        tv_pre_amt_paid5=(TextView)findViewById(R.id.tv_pre_amt_paid_5);
        tv_pre_amt_paid6=(TextView)findViewById(R.id.tv_pre_amt_paid_6);
        tv_pre_amt_paid7=(TextView)findViewById(R.id.tv_pre_amt_paid_7);
        tv_pre_amt_paid8=(TextView)findViewById(R.id.tv_pre_amt_paid_8);
        tv_pre_amt_paid9=(TextView)findViewById(R.id.tv_pre_amt_paid_9);
        tv_pre_amt_paid10=(TextView)findViewById(R.id.tv_pre_amt_paid_10);
        tv_pre_amt_paid11=(TextView)findViewById(R.id.tv_pre_amt_paid_11);
        tv_pre_amt_paid12=(TextView)findViewById(R.id.tv_pre_amt_paid_12);

        // Paid-penalty views per row, each filled with paidinstallamt.
        tv_penalty_paid1=(TextView)findViewById(R.id.tv_penalty_paid_1);
        tv_penalty_paid2=(TextView)findViewById(R.id.tv_penalty_paid_2);
        tv_penalty_paid3=(TextView)findViewById(R.id.tv_penalty_paid_3);
        tv_penalty_paid4=(TextView)findViewById(R.id.tv_penalty_paid_4);
        tv_penalty_paid5=(TextView)findViewById(R.id.tv_penalty_paid_5);
        tv_penalty_paid6=(TextView)findViewById(R.id.tv_penalty_paid_6);
        tv_penalty_paid7=(TextView)findViewById(R.id.tv_penalty_paid_7);
        tv_penalty_paid8=(TextView)findViewById(R.id.tv_penalty_paid_8);
        tv_penalty_paid9=(TextView)findViewById(R.id.tv_penalty_paid_9);
        tv_penalty_paid10=(TextView)findViewById(R.id.tv_penalty_paid_10);
        tv_penalty_paid11=(TextView)findViewById(R.id.tv_penalty_paid_11);
        tv_penalty_paid12=(TextView)findViewById(R.id.tv_penalty_paid_12);

        // et_tv_amount is the amount total; et_tv_amount1 to 12 are prefilled with each row's
        // remaining balance and can be lowered but not raised above it.
        et_tv_amount=(EditText) findViewById(R.id.et_tv_amount);
        et_tv_amount1=(EditText)findViewById(R.id.et_tv_amount1);
        et_tv_amount2=(EditText)findViewById(R.id.et_tv_amount2);
        et_tv_amount3=(EditText)findViewById(R.id.et_tv_amount3);
        et_tv_amount4=(EditText)findViewById(R.id.et_tv_amount4);
        et_tv_amount5=(EditText)findViewById(R.id.et_tv_amount5);
        et_tv_amount6=(EditText)findViewById(R.id.et_tv_amount6);
        et_tv_amount7=(EditText)findViewById(R.id.et_tv_amount7);
        et_tv_amount8=(EditText)findViewById(R.id.et_tv_amount8);
        et_tv_amount9=(EditText)findViewById(R.id.et_tv_amount9);
        et_tv_amount10=(EditText)findViewById(R.id.et_tv_amount10);
        et_tv_amount11=(EditText)findViewById(R.id.et_tv_amount11);
        et_tv_amount12=(EditText)findViewById(R.id.et_tv_amount12);

        et_fill_date=(EditText)findViewById(R.id.et_fill_date);
        tv_add_mod = (TextView) findViewById(R.id.tv_add_mod);
        sp_installment = (MultiSpinnerSerachWithoutSection) findViewById(R.id.sp_installment);
        lin_payment_mode = (LinearLayout) findViewById(R.id.lin_payment_mode);
        linafterinit=(RelativeLayout) findViewById(R.id.linafterinit);
        nodatafoundiew = (LinearLayout) findViewById(R.id.nodatafoundview);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title is built from the student extra.
        getSupportActionBar().setTitle("Fees of " + studentname);
        // The Up arrow is handled in onOptionsItemSelected, where it either steps back from the
        // payment-mode panel or closes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        et_receipt_no1 = (EditText) findViewById(R.id.et_receipt_no1);
        lin_back = (LinearLayout) findViewById(R.id.lin_back);
        card_step1 = (CardView) findViewById(R.id.card_step1);
        btn_next = (Button) findViewById(R.id.btn_next);
        submit = (TextView) findViewById(R.id.submit);
        lin_button = (LinearLayout) findViewById(R.id.lin_button);

        // The payment-mode list gets its layout manager here, but its adapter is only attached
        // when Next is pressed.
        recycler_payment_mode = (RecyclerView) findViewById(R.id.recycler_payment_mode);
        recycler_payment_mode.setHasFixedSize(true);
        layoutManagermode = new LinearLayoutManager(this);
        recycler_payment_mode.setLayoutManager(layoutManagermode);
        new CommonDrawerOther(this, savedInstanceState).setupDrawer();
        // Runs after every view is bound, because the response handlers it starts write straight
        // into these views.
        initOnCreate();
    }

    /**
     * Starts loading only when the device reports a connection; offline nothing is requested and
     * the screen stays unfilled. On success the response list fills the fee, paid and receipt
     * fields from positions 0, 1 and 3, and the installment numbers are joined for the spinner.
     */
    public void initOnCreate() {
        context = this;
        if (CommonInternetChecker.isOnline(this)) {
            bindfeesdatabybarcode(barcode, new CommonResponseListenerInt() {
                @Override
                public void onResponseRecieved(Boolean isRecieved, List<String> response, List<Integer> response1) {
                    // On a false result nothing is shown and the spinner is left unset.
                    if (isRecieved) {
                        returnlist = response;
                        tv_tot_fee.setText(returnlist.get(0));
                        tv_tot_fee_paid.setText(returnlist.get(1));
                        et_receipt_no1.setText(returnlist.get(3));
                        String installment = "";
                        // Joins the installment numbers with commas, adding the comma to every
                        // entry but the last. For [1, 2, 3] the string grows "1,", "1,2," and then
                        // "1,2,3", and SetSpinner is called once on the last entry. An empty list
                        // never reaches the else branch, so the spinner is never set.
                        for (int i = 0; i < response1.size(); i++) {
                            if (i < response1.size() - 1) {
                                installment = installment + String.valueOf(response1.get(i)) + ",";
                            } else {
                                String lastValue = String.valueOf(response1.get(i));
                                installment = installment + lastValue;
                                SetSpinner(installment);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Posts the session values and barcode to the fees endpoint "bindfeesdatabybarcode2/" and
     * reports back through the listener with the success flag, the collected strings and the
     * installment numbers. Retrofit runs the callbacks on the main thread on Android, so they may
     * touch views directly.
     */
    private void bindfeesdatabybarcode(String barcode, final CommonResponseListenerInt CommonResponseListenerInt) {


        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.fees_rest_api + "bindfeesdatabybarcode2/";
        final Retrofit retroClient = CommonNetworking.getRetroClient(context, url, false);
        ApiInterfaceStudentFees apiinterface = retroClient.create(ApiInterfaceStudentFees.class);

        Call<AdminFeesDashJSONResponse> call = apiinterface.getfeesdata(AppConfig.requestfrom, branch, academicyear, usertype, username, barcode);
        call.enqueue(new Callback<AdminFeesDashJSONResponse>() {
            @Override
            public void onResponse(Call<AdminFeesDashJSONResponse> call, Response<AdminFeesDashJSONResponse> response) {
                // Dismissed before the body is examined so the dialog also closes for unsuccessful
                // HTTP responses; in that case neither branch runs and the listener is never
                // called.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        CommonResponseListenerInt.onResponseRecieved(false, list, instal);
                    } else {
                        // Null fields from the server become "0" so the views always show a
                        // number.
                        actualfees = CommonValidation.getNonNullStringCustom(response.body().getActualfees(), "0");
                        totalfeespaid = CommonValidation.getNonNullStringCustom(response.body().getTotalfeespaid(), "0");
                        instal = response.body().getInstallment();
                        receipt_no = CommonValidation.getNonNullStringCustom(response.body().getReceipt_no(), "0");
                        // Positions are fixed: 0 is the actual fee, 1 the amount paid, 2 the
                        // installment field and 3 the receipt number. initOnCreate reads positions
                        // 0, 1 and 3.
                        list.add(0, actualfees);
                        list.add(1, totalfeespaid);
                        list.add(2, installment);
                        list.add(3, receipt_no);
                        CommonResponseListenerInt.onResponseRecieved(true, list, instal);
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminFeesDashJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));

                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // The listener is told about the failure with the success flag false, so the
                // caller's check on that flag covers both paths.
                CommonResponseListenerInt.onResponseRecieved(false, list, instal);

                // Only a timeout gets a visible message; other failures are only logged.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");

                }
            }
        });
    }

    /**
     * Fills the installment spinner from the comma-joined numbers through the shared spinner
     * helper, then listens for selections. Each selection resets all rows and either leaves the
     * table hidden or requests data for the chosen installments.
     */
    private void SetSpinner(String installment) {
        new CommonSpinner(context).getFeesInstallmentSpinnerWithoutSection(sp_installment, "add", "" + installment,false);

        sp_installment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The selected item's text is a comma-joined list of installment numbers, or
                // "Select" when nothing is chosen.
                select_install = CommonValidation.getNonNullStringCustom(sp_installment.getSelectedItem().toString(),"");

                // With nothing chosen the table is hidden, every row and total is zeroed by the
                // reset, and SetValuesinTotal brings the summary views back to 0.0.
                if(select_install.equals("Select"))
                {

                    lin_scroll.setVisibility(View.GONE);
                    EditTextValuesReset();

                    SetValuesinTotal();
                }
                else
                {
                    // The reset must come first so rows and amounts from the previous selection
                    // are hidden and zeroed; otherwise their leftover amounts would still be
                    // summed into the totals.
                    EditTextValuesReset();
                    // Splits the selection into numbers, so "1,3" becomes ["1", "3"]. The list is
                    // kept in listinstallment because Submit sends it again.
                    listinstallment = CommonString.getListFromCommaString(select_install);
                    bindinstallmentdata(listinstallment);
                    linafterinit.setVisibility(View.VISIBLE);
                    lin_scroll.setVisibility(View.VISIBLE);

                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }
    /**
     * Installment numbers of the current selection, set on every non-placeholder selection and
     * passed to getpassfeesdata when Submit is tapped.
     */
    List<String> listinstallment;
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // In the payment-mode step, Up returns to the installment table: the mode rows are
        // cleared, the adapter redraws empty, the panels swap back and notback goes to "0".
        // modeadapter is set whenever notback is "1", because the Next handler creates it in the
        // same step that sets notback. Otherwise Up closes the screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                if(notback.equalsIgnoreCase("1")) {
                    datalist.clear();
                    modeadapter.notifyDataSetChanged();
                    linafterinit.setVisibility(View.VISIBLE);
                    lin_payment_mode.setVisibility(View.GONE);
                    lin_main2.setVisibility(View.GONE);
                    notback = "0";
                }
                else{
                    finish();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the chosen installment numbers to "bindinstallmentdataNew/". The first result list's
     * first entry holds each installment's total and due date, and the second list's first entry
     * holds amounts already paid. Rows are filled, totals computed, row watchers registered, then
     * SetValuesinTotal and EditTextValuesChanges run. On a failure or an error flag the table
     * keeps its reset state.
     */
    private void bindinstallmentdata(final List<String> installmentno) {

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.fees_rest_api + "bindinstallmentdataNew/";
        final Retrofit retroClient = CommonNetworking.getRetroClient(context, url, false);
        ApiInterfaceStudentFees apiinterface = retroClient.create(ApiInterfaceStudentFees.class);

        Call<AdminFeesInstallmentJSONResponse> call = apiinterface.getinstallmentDetails(AppConfig.requestfrom, branch, academicyear, username, usertype, barcode, installmentno);
        call.enqueue(new Callback<AdminFeesInstallmentJSONResponse>() {
            @Override
            public void onResponse(Call<AdminFeesInstallmentJSONResponse> call, Response<AdminFeesInstallmentJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    if(!response.body().getError()) {
                        // This local data hides the field of the same name; only the response's
                        // lists are used here.
                        List<AdminInstallmentJSONData> data = response.body().getResult();
                        List<AdminInstallmentJSONData> data2 = response.body().getResult1();
                        // When the second list is empty, amt1 to amt12 keep their earlier values,
                        // which are "0" until a response has set them.
                        if(data2.size()!=0)
                        {
                            amt1=CommonValidation.getNonNullStringCustom(data2.get(0).getAmt_1(),"0");
                            amt2=CommonValidation.getNonNullStringCustom(data2.get(0).getAmt_2(),"0");
                            amt3=CommonValidation.getNonNullStringCustom(data2.get(0).getAmt_3(),"0");
                            amt4=CommonValidation.getNonNullStringCustom(data2.get(0).getAmt_4(),"0");
                            amt5=CommonValidation.getNonNullStringCustom(data2.get(0).getAmt_5(),"0");
                            amt6=CommonValidation.getNonNullStringCustom(data2.get(0).getAmt_6(),"0");
                            amt7=CommonValidation.getNonNullStringCustom(data2.get(0).getAmt_7(),"0");
                            amt8=CommonValidation.getNonNullStringCustom(data2.get(0).getAmt_8(),"0");
                            amt9=CommonValidation.getNonNullStringCustom(data2.get(0).getAmt_9(),"0");
                            amt10=CommonValidation.getNonNullStringCustom(data2.get(0).getAmt_10(),"0");
                            amt11=CommonValidation.getNonNullStringCustom(data2.get(0).getAmt_11(),"0");
                            amt12=CommonValidation.getNonNullStringCustom(data2.get(0).getAmt_12(),"0");

                        }
                        // Each selected number picks its row by exact string match on "1" to "12";
                        // the row is shown and filled, and its amount field is prefilled with the
                        // remaining balance.
                        for (int i = 0; i < installmentno.size(); i++) {
                            String str = installmentno.get(i);
                            if(str.equals("1"))
                            {
                              // Row 1 example: an installment total of 5000 with 2000 already paid
                              // gives remaining 3000.0, which is shown and put in et_tv_amount1.
                              // The text carries ".0" because a double is joined to a string.
                              lin1.setVisibility(View.VISIBLE);
                              tv_tot_installment_amount.setText(CommonValidation.getNonNullStringCustom(data.get(0).getOneamount(),"0"));
                              tv_due_date.setText(CommonValidation.getNonNullStringCustom(data.get(0).getOnedue(),"0"));
                              tv_pre_amt_paid1.setText(amt1);
                              double remaining=Double.parseDouble(CommonValidation.getNonNullStringCustom(data.get(0).getOneamount(),"0")) - Double.parseDouble(amt1);
                              tv_remaining_paid_1.setText(""+remaining);
                              tv_penalty_paid1.setText(paidinstallamt);
                              et_tv_amount1.setText(CommonValidation.getNonNullStringCustom(""+remaining,"0"));
                            }
                            else if(str.equals("2"))
                            {
                                // Rows 2 to 12 also store their total and due date in install_amt
                                // and install_due_date before filling their views.
                                install_amt=CommonValidation.getNonNullStringCustom(data.get(0).getTwoamount(),"0");
                                install_due_date=CommonValidation.getNonNullStringCustom(data.get(0).getTwodue(),"0");

                                lin2.setVisibility(View.VISIBLE);
                                tv_tot_installment_amount2.setText(CommonValidation.getNonNullStringCustom(data.get(0).getTwoamount(),"0"));
                                tv_due_date2.setText(CommonValidation.getNonNullStringCustom(data.get(0).getTwodue(),"0"));
                                tv_penalty_paid2.setText(paidinstallamt);
                                tv_pre_amt_paid2.setText(amt2);
                                double remaining=Double.parseDouble(CommonValidation.getNonNullStringCustom(data.get(0).getTwoamount(),"0")) - Double.parseDouble(amt2);
                                tv_remaining_paid_2.setText(""+remaining);
                                et_tv_amount2.setText(CommonValidation.getNonNullStringCustom(""+remaining,"0"));
                            }
                            else if(str.equals("3"))
                            {
                                // Row 3 example: a total of 1500 with 1500 already paid leaves
                                // remaining 0.0, so the prefilled amount is 0.0 and the watcher
                                // later allows at most 0.
                                install_amt=CommonValidation.getNonNullStringCustom(data.get(0).getThreeamount(),"0");
                                install_due_date=CommonValidation.getNonNullStringCustom(data.get(0).getThreedue(),"0");
                                lin3.setVisibility(View.VISIBLE);
                                tv_tot_installment_amount3.setText(CommonValidation.getNonNullStringCustom(data.get(0).getThreeamount(),"0"));
                                tv_due_date3.setText(CommonValidation.getNonNullStringCustom(data.get(0).getThreedue(),"0"));
                                tv_penalty_paid3.setText(paidinstallamt);

                                tv_pre_amt_paid3.setText(amt3);
                                double remaining=Double.parseDouble(CommonValidation.getNonNullStringCustom(data.get(0).getThreeamount(),"0")) - Double.parseDouble(amt3);
                                tv_remaining_paid_3.setText(""+remaining);
                                et_tv_amount3.setText(CommonValidation.getNonNullStringCustom(""+remaining,"0"));
                            }
                            else if(str.equals("4"))
                            {
                                install_amt=CommonValidation.getNonNullStringCustom(data.get(0).getFouramount(),"0");
                                install_due_date=CommonValidation.getNonNullStringCustom(data.get(0).getFourdue(),"0");
                                lin4.setVisibility(View.VISIBLE);
                                tv_tot_installment_amount4.setText(CommonValidation.getNonNullStringCustom(data.get(0).getFouramount(),"0"));
                                tv_due_date4.setText(CommonValidation.getNonNullStringCustom(data.get(0).getFourdue(),"0"));
                                tv_penalty_paid4.setText(paidinstallamt);
                                tv_tot_installment_amount4.setText(install_amt);
                                tv_due_date4.setText(install_due_date);
                                tv_penalty_paid4.setText(paidinstallamt);
                                tv_pre_amt_paid4.setText(amt4);
                                double remaining=Double.parseDouble(CommonValidation.getNonNullStringCustom(data.get(0).getFouramount(),"0")) - Double.parseDouble(amt4);
                                tv_remaining_paid_4.setText(""+remaining);
                                et_tv_amount4.setText(CommonValidation.getNonNullStringCustom(""+remaining,"0"));
                            }
                            else if(str.equals("5"))
                            {
                                install_amt=CommonValidation.getNonNullStringCustom(data.get(0).getFiveamount(),"0");
                                install_due_date=CommonValidation.getNonNullStringCustom(data.get(0).getFivedue(),"0");
                                lin5.setVisibility(View.VISIBLE);
                                tv_tot_installment_amount5.setText(CommonValidation.getNonNullStringCustom(data.get(0).getFiveamount(),"0"));
                                tv_due_date5.setText(CommonValidation.getNonNullStringCustom(data.get(0).getFivedue(),"0"));
                                tv_penalty_paid5.setText(paidinstallamt);
                                tv_pre_amt_paid5.setText(amt5);
                                double remaining=Double.parseDouble(CommonValidation.getNonNullStringCustom(data.get(0).getFiveamount(),"0")) - Double.parseDouble(amt5);
                                tv_remaining_paid_5.setText(""+remaining);
                                et_tv_amount5.setText(CommonValidation.getNonNullStringCustom(""+remaining,"0"));
                            }
                            else if(str.equals("6"))
                            {
                                install_amt=CommonValidation.getNonNullStringCustom(data.get(0).getSixamount(),"0");
                                install_due_date=CommonValidation.getNonNullStringCustom(data.get(0).getSixdue(),"0");
                                lin6.setVisibility(View.VISIBLE);
                                tv_tot_installment_amount6.setText(CommonValidation.getNonNullStringCustom(data.get(0).getSixamount(),"0"));
                                tv_due_date6.setText(CommonValidation.getNonNullStringCustom(data.get(0).getSixdue(),"0"));
                                tv_penalty_paid6.setText(paidinstallamt);
                                tv_pre_amt_paid6.setText(amt6);
                                double remaining=Double.parseDouble(CommonValidation.getNonNullStringCustom(data.get(0).getSixamount(),"0")) - Double.parseDouble(amt6);
                                tv_remaining_paid_6.setText(""+remaining);
                                et_tv_amount6.setText(CommonValidation.getNonNullStringCustom(""+remaining,"0"));
                            }
                            else if(str.equals("7"))
                            {
                                install_amt=CommonValidation.getNonNullStringCustom(data.get(0).getSevenamount(),"0");
                                install_due_date=CommonValidation.getNonNullStringCustom(data.get(0).getSevendue(),"0");
                                lin7.setVisibility(View.VISIBLE);
                                tv_tot_installment_amount7.setText(CommonValidation.getNonNullStringCustom(data.get(0).getSevenamount(),"0"));
                                tv_due_date7.setText(CommonValidation.getNonNullStringCustom(data.get(0).getSevendue(),"0"));
                                tv_penalty_paid7.setText(paidinstallamt);
                                tv_pre_amt_paid7.setText(amt7);
                                double remaining=Double.parseDouble(CommonValidation.getNonNullStringCustom(data.get(0).getSevenamount(),"0")) - Double.parseDouble(amt7);
                                tv_remaining_paid_7.setText(""+remaining);
                                et_tv_amount7.setText(CommonValidation.getNonNullStringCustom(""+remaining,"0"));
                            }
                            else if(str.equals("8"))
                            {
                                install_amt=CommonValidation.getNonNullStringCustom(data.get(0).getEightamount(),"0");
                                install_due_date=CommonValidation.getNonNullStringCustom(data.get(0).getEightdue(),"0");
                                lin8.setVisibility(View.VISIBLE);
                                tv_tot_installment_amount8.setText(CommonValidation.getNonNullStringCustom(data.get(0).getEightamount(),"0"));
                                tv_due_date8.setText(CommonValidation.getNonNullStringCustom(data.get(0).getEightdue(),"0"));
                                tv_penalty_paid8.setText(paidinstallamt);
                                tv_pre_amt_paid8.setText(amt8);
                                double remaining=Double.parseDouble(CommonValidation.getNonNullStringCustom(data.get(0).getEightamount(),"0")) - Double.parseDouble(amt8);
                                tv_remaining_paid_8.setText(""+remaining);
                                et_tv_amount8.setText(CommonValidation.getNonNullStringCustom(""+remaining,"0"));
                            }
                            else if(str.equals("9"))
                            {
                                install_amt=CommonValidation.getNonNullStringCustom(data.get(0).getNineamount(),"0");
                                install_due_date=CommonValidation.getNonNullStringCustom(data.get(0).getNinedue(),"0");
                                lin9.setVisibility(View.VISIBLE);
                                tv_tot_installment_amount9.setText(CommonValidation.getNonNullStringCustom(data.get(0).getNineamount(),"0"));
                                tv_due_date9.setText(CommonValidation.getNonNullStringCustom(data.get(0).getNinedue(),"0"));
                                tv_penalty_paid9.setText(paidinstallamt);
                                tv_pre_amt_paid9.setText(amt9);
                                double remaining=Double.parseDouble(CommonValidation.getNonNullStringCustom(data.get(0).getNineamount(),"0")) - Double.parseDouble(amt9);
                                tv_remaining_paid_9.setText(""+remaining);
                                et_tv_amount9.setText(CommonValidation.getNonNullStringCustom(""+remaining,"0"));
                            }
                            else if(str.equals("10"))
                            {
                                install_amt=CommonValidation.getNonNullStringCustom(data.get(0).getTenamount(),"0");
                                install_due_date=CommonValidation.getNonNullStringCustom(data.get(0).getTendue(),"0");
                                lin10.setVisibility(View.VISIBLE);
                                tv_tot_installment_amount10.setText(CommonValidation.getNonNullStringCustom(data.get(0).getTenamount(),"0"));
                                tv_due_date10.setText(CommonValidation.getNonNullStringCustom(data.get(0).getTendue(),"0"));
                                tv_penalty_paid10.setText(paidinstallamt);
                                tv_pre_amt_paid10.setText(amt10);
                                double remaining=Double.parseDouble(CommonValidation.getNonNullStringCustom(data.get(0).getTenamount(),"0")) - Double.parseDouble(amt10);
                                tv_remaining_paid_10.setText(""+remaining);
                                et_tv_amount10.setText(CommonValidation.getNonNullStringCustom(""+remaining,"0"));
                            }
                            else if(str.equals("11"))
                            {
                                install_amt=CommonValidation.getNonNullStringCustom(data.get(0).getElevenamount(),"0");
                                install_due_date=CommonValidation.getNonNullStringCustom(data.get(0).getElevendue(),"0");
                                lin11.setVisibility(View.VISIBLE);
                                tv_tot_installment_amount11.setText(CommonValidation.getNonNullStringCustom(data.get(0).getElevenamount(),"0"));
                                tv_due_date11.setText(CommonValidation.getNonNullStringCustom(data.get(0).getElevendue(),"0"));
                                tv_penalty_paid11.setText(paidinstallamt);
                                tv_pre_amt_paid11.setText(amt11);
                                double remaining=Double.parseDouble(CommonValidation.getNonNullStringCustom(data.get(0).getElevenamount(),"0")) - Double.parseDouble(amt11);
                                tv_remaining_paid_11.setText(""+remaining);
                                et_tv_amount11.setText(CommonValidation.getNonNullStringCustom(""+remaining,"0"));
                            }
                            else if(str.equals("12"))
                            {
                                // Twelve is the last row handled; a selected number outside "1" to
                                // "12" matches no branch and shows nothing, but still counts as an
                                // iteration for the total step below.
                                install_amt=CommonValidation.getNonNullStringCustom(data.get(0).getTwelveamount(),"0");
                                install_due_date=CommonValidation.getNonNullStringCustom(data.get(0).getTwelvedue(),"0");
                                lin12.setVisibility(View.VISIBLE);
                                tv_tot_installment_amount12.setText(CommonValidation.getNonNullStringCustom(data.get(0).getTwelveamount(),"0"));
                                tv_due_date12.setText(CommonValidation.getNonNullStringCustom(data.get(0).getTwelvedue(),"0"));
                                tv_penalty_paid12.setText(paidinstallamt);
                                tv_pre_amt_paid12.setText(amt12);
                                double remaining=Double.parseDouble(CommonValidation.getNonNullStringCustom(data.get(0).getTwelveamount(),"0")) - Double.parseDouble(amt12);
                                tv_remaining_paid_12.setText(""+remaining);
                                et_tv_amount12.setText(CommonValidation.getNonNullStringCustom(""+remaining,"0"));
                            }

                            // Totals are computed once, on the last iteration, after every
                            // selected row is filled. Hidden rows still hold the "0" from the
                            // reset, so reading all twelve fields sums only the chosen rows. Rows
                            // 1 and 3 with remaining 3000.0 and 1500.0 give amount 4500.0, and
                            // with no penalties the total is 4500.0. An empty selection never
                            // reaches this step.
                            if(i==installmentno.size()-1) {
                                String str01 = CommonValidation.getNonNullStringCustom(et_tv_amount1.getText().toString(), "0");
                                String str02 = CommonValidation.getNonNullStringCustom(et_tv_amount2.getText().toString(), "0");
                                String str03 = CommonValidation.getNonNullStringCustom(et_tv_amount3.getText().toString(), "0");
                                String str04 = CommonValidation.getNonNullStringCustom(et_tv_amount4.getText().toString(), "0");
                                String str05 = CommonValidation.getNonNullStringCustom(et_tv_amount5.getText().toString(), "0");
                                String str06 = CommonValidation.getNonNullStringCustom(et_tv_amount6.getText().toString(), "0");
                                String str07 = CommonValidation.getNonNullStringCustom(et_tv_amount7.getText().toString(), "0");
                                String str08 = CommonValidation.getNonNullStringCustom(et_tv_amount8.getText().toString(), "0");
                                String str09 = CommonValidation.getNonNullStringCustom(et_tv_amount9.getText().toString(), "0");
                                String str010 = CommonValidation.getNonNullStringCustom(et_tv_amount10.getText().toString(), "0");
                                String str011 = CommonValidation.getNonNullStringCustom(et_tv_amount11.getText().toString(), "0");
                                String str012 = CommonValidation.getNonNullStringCustom(et_tv_amount12.getText().toString(), "0");

                                String str1 = CommonValidation.getNonNullStringCustom(et_tv_penalty.getText().toString(), "0");
                                String str2 = CommonValidation.getNonNullStringCustom(et_tv_penalty2.getText().toString(), "0");

                                String str3 = CommonValidation.getNonNullStringCustom(et_tv_penalty3.getText().toString(), "0");
                                String str4 = CommonValidation.getNonNullStringCustom(et_tv_penalty4.getText().toString(), "0");
                                String str5 = CommonValidation.getNonNullStringCustom(et_tv_penalty5.getText().toString(), "0");
                                String str6 = CommonValidation.getNonNullStringCustom(et_tv_penalty6.getText().toString(), "0");
                                String str7 = CommonValidation.getNonNullStringCustom(et_tv_penalty7.getText().toString(), "0");
                                String str8 = CommonValidation.getNonNullStringCustom(et_tv_penalty8.getText().toString(), "0");
                                String str9 = CommonValidation.getNonNullStringCustom(et_tv_penalty9.getText().toString(), "0");
                                String str10 = CommonValidation.getNonNullStringCustom(et_tv_penalty10.getText().toString(), "0");
                                String str11 = CommonValidation.getNonNullStringCustom(et_tv_penalty11.getText().toString(), "0");
                                String str12 = CommonValidation.getNonNullStringCustom(et_tv_penalty12.getText().toString(), "0");

                                // Each value falls back to "0" when CommonValidation.isNull holds
                                // for it, so parseDouble is always given some text.
                                String str_1 = CommonValidation.isNull(str01) ? "0" : str01;
                                String str_2 = CommonValidation.isNull(str02) ? "0" : str02;
                                String str_3 = CommonValidation.isNull(str03) ? "0" : str03;
                                String str_4 = CommonValidation.isNull(str04) ? "0" : str04;
                                String str_5 = CommonValidation.isNull(str05) ? "0" : str05;
                                String str_6 = CommonValidation.isNull(str06) ? "0" : str06;
                                String str_7 = CommonValidation.isNull(str07) ? "0" : str07;
                                String str_8 = CommonValidation.isNull(str08) ? "0" : str08;
                                String str_9 = CommonValidation.isNull(str09) ? "0" : str09;
                                String str_10 = CommonValidation.isNull(str010) ? "0" : str010;
                                String str_11 = CommonValidation.isNull(str011) ? "0" : str011;
                                String str_12 = CommonValidation.isNull(str012) ? "0" : str012;

                                String str10_1 = CommonValidation.isNull(str1) ? "0" : str1;
                                String str10_2 = CommonValidation.isNull(str2) ? "0" : str2;

                                String str10_3 = CommonValidation.isNull(str3) ? "0" : str3;
                                String str10_4 = CommonValidation.isNull(str4) ? "0" : str4;

                                String str10_5 = CommonValidation.isNull(str5) ? "0" : str5;

                                String str10_6 = CommonValidation.isNull(str6) ? "0" : str6;

                                String str10_7 = CommonValidation.isNull(str7) ? "0" : str7;

                                String str10_8 = CommonValidation.isNull(str8) ? "0" : str8;

                                String str10_9 = CommonValidation.isNull(str9) ? "0" : str9;

                                String str10_10 = CommonValidation.isNull(str10) ? "0" : str10;

                                String str10_11 = CommonValidation.isNull(str11) ? "0" : str11;

                                String str10_12 = CommonValidation.isNull(str12) ? "0" : str12;

                                // Sums the twelve amount values and the twelve penalty values read
                                // above, then writes both totals and their sum to the fields and
                                // summary views.
                                double finalPrice = Double.parseDouble(str_1) + Double.parseDouble(str_2) + Double.parseDouble(str_3) + Double.parseDouble(str_4) + Double.parseDouble(str_5) + Double.parseDouble(str_6) + Double.parseDouble(str_7) + Double.parseDouble(str_8) + Double.parseDouble(str_9)+ Double.parseDouble(str_10) + Double.parseDouble(str_11) + Double.parseDouble(str_12);
                                double penalty=Double.parseDouble(str10_1)+Double.parseDouble(str10_2)+Double.parseDouble(str10_3)+Double.parseDouble(str10_4)+Double.parseDouble(str10_5)+Double.parseDouble(str10_6)+Double.parseDouble(str10_7)+Double.parseDouble(str10_8)+Double.parseDouble(str10_9)+Double.parseDouble(str10_10)+Double.parseDouble(str10_11)+Double.parseDouble(str10_12);



                                et_tv_amount.setText(String.valueOf(finalPrice));
                                et_tv_penalty.setText(String.valueOf(penalty));

                                tv_amount_dash.setText(String.valueOf(finalPrice));
                                tv_penalty_dash.setText(String.valueOf(penalty));

                                String fees_totl=String.valueOf(penalty+finalPrice);
                                tv_fill_total.setText(fees_totl);

                            }


                        }
                        // Keeps row 1's amount within its remaining balance. An entry at or below
                        // the balance is accepted; a larger one shows a toast and puts the balance
                        // back in the field. That setText fires this watcher again, which now
                        // passes the check. With remaining 3000.0, typing 3500 leaves "3000.0" in
                        // the field and in amount.
                        et_tv_amount1.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                double remaining_data_maining = Double.parseDouble(CommonValidation.getNonNullStringCustom(tv_remaining_paid_1.getText().toString(), "0"));

                                    if (remaining_data_maining >= Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_amount1.getText().toString(), "0"))) {
                                        amount = CommonValidation.getNonNullStringCustom(et_tv_amount1.getText().toString(), "0");
                                    } else {

                                        Toast.makeText(FeeInstallmentView.this, "Amount is Greater then Remaining Amount", Toast.LENGTH_SHORT).show();
                                        et_tv_amount1.setText(""+remaining_data_maining);
                                        amount = String.valueOf(remaining_data_maining);
                                    }




                                // Runs after either branch so the totals always reflect the
                                // field's final text.
                                SetValuesinTotal();
                            }
                        });

                        // Row 2 follows the same rule against tv_remaining_paid_2. With remaining
                        // 1200.0, an entry of 800 is kept as "800"; an entry of 1250 is replaced
                        // by "1200.0".
                        et_tv_amount2.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                double remaining_data_maining = Double.parseDouble(CommonValidation.getNonNullStringCustom(tv_remaining_paid_2.getText().toString(), "0"));

                                if(remaining_data_maining >= Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_amount2.getText().toString(), "0"))){
                                    amount2 = CommonValidation.getNonNullStringCustom(et_tv_amount2.getText().toString(), "0");
                                }else{
                                    Toast.makeText(FeeInstallmentView.this, "Amount is Greater then Remaining Amount", Toast.LENGTH_SHORT).show();
                                    et_tv_amount2.setText(""+remaining_data_maining);
                                    amount2 = String.valueOf(remaining_data_maining);
                                }
                                SetValuesinTotal();
                            }
                        });

                        // Row 3 watcher. The check uses >=, so an entry exactly equal to the
                        // balance, such as 1500 against 1500.0, is accepted unchanged.
                        et_tv_amount3.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                double remaining_data_maining = Double.parseDouble(CommonValidation.getNonNullStringCustom(tv_remaining_paid_3.getText().toString(), "0"));
                                if(remaining_data_maining >= Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_amount3.getText().toString(), "0"))){
                                    amount3 = CommonValidation.getNonNullStringCustom(et_tv_amount3.getText().toString(), "0");
                                }else{
                                    Toast.makeText(FeeInstallmentView.this, "Amount is Greater then Remaining Amount", Toast.LENGTH_SHORT).show();
                                    et_tv_amount3.setText(""+remaining_data_maining);
                                    amount3 = String.valueOf(remaining_data_maining);
                                }
                                SetValuesinTotal();
                            }
                        });

                        et_tv_amount4.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                double remaining_data_maining = Double.parseDouble(CommonValidation.getNonNullStringCustom(tv_remaining_paid_4.getText().toString(), "0"));
                                if(remaining_data_maining >= Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_amount4.getText().toString(), "0"))){
                                    amount4 = CommonValidation.getNonNullStringCustom(et_tv_amount4.getText().toString(), "0");
                                }else{
                                    Toast.makeText(FeeInstallmentView.this, "Amount is Greater then Remaining Amount", Toast.LENGTH_SHORT).show();
                                    et_tv_amount4.setText(""+remaining_data_maining);
                                    amount4 = String.valueOf(remaining_data_maining);
                                }
                                SetValuesinTotal();
                            }
                        });

                        et_tv_amount5.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                double remaining_data_maining = Double.parseDouble(CommonValidation.getNonNullStringCustom(tv_remaining_paid_5.getText().toString(), "0"));
                                if(remaining_data_maining >= Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_amount5.getText().toString(), "0"))){
                                    amount5 = CommonValidation.getNonNullStringCustom(et_tv_amount5.getText().toString(), "0");
                                }else{
                                    Toast.makeText(FeeInstallmentView.this, "Amount is Greater then Remaining Amount", Toast.LENGTH_SHORT).show();
                                    et_tv_amount5.setText(""+remaining_data_maining);
                                    amount5 = String.valueOf(remaining_data_maining);
                                }
                                SetValuesinTotal();
                            }
                        });

                        et_tv_amount6.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                double remaining_data_maining = Double.parseDouble(CommonValidation.getNonNullStringCustom(tv_remaining_paid_6.getText().toString(), "0"));
                                if(remaining_data_maining >= Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_amount6.getText().toString(), "0"))){
                                    amount6 = CommonValidation.getNonNullStringCustom(et_tv_amount6.getText().toString(), "0");
                                }else{
                                    Toast.makeText(FeeInstallmentView.this, "Amount is Greater then Remaining Amount", Toast.LENGTH_SHORT).show();
                                    et_tv_amount6.setText(""+remaining_data_maining);
                                    amount6 = String.valueOf(remaining_data_maining);
                                }
                                SetValuesinTotal();
                            }
                        });

                        et_tv_amount7.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                double remaining_data_maining = Double.parseDouble(CommonValidation.getNonNullStringCustom(tv_remaining_paid_7.getText().toString(), "0"));
                                if(remaining_data_maining >= Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_amount7.getText().toString(), "0"))){
                                    amount7 = CommonValidation.getNonNullStringCustom(et_tv_amount7.getText().toString(), "0");
                                }else{
                                    Toast.makeText(FeeInstallmentView.this, "Amount is Greater then Remaining Amount", Toast.LENGTH_SHORT).show();
                                    et_tv_amount7.setText(""+remaining_data_maining);
                                    amount7 = String.valueOf(remaining_data_maining);
                                }
                                SetValuesinTotal();
                            }
                        });

                        et_tv_amount8.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                double remaining_data_maining = Double.parseDouble(CommonValidation.getNonNullStringCustom(tv_remaining_paid_8.getText().toString(), "0"));
                                if(remaining_data_maining >= Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_amount8.getText().toString(), "0"))){
                                    amount8 = CommonValidation.getNonNullStringCustom(et_tv_amount8.getText().toString(), "0");
                                }else{
                                    Toast.makeText(FeeInstallmentView.this, "Amount is Greater then Remaining Amount", Toast.LENGTH_SHORT).show();
                                    et_tv_amount8.setText(""+remaining_data_maining);
                                    amount8 = String.valueOf(remaining_data_maining);
                                }
                                SetValuesinTotal();
                            }
                        });

                        et_tv_amount9.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                double remaining_data_maining = Double.parseDouble(CommonValidation.getNonNullStringCustom(tv_remaining_paid_9.getText().toString(), "0"));
                                if(remaining_data_maining >= Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_amount9.getText().toString(), "0"))){
                                    amount9 = CommonValidation.getNonNullStringCustom(et_tv_amount9.getText().toString(), "0");
                                }else{
                                    Toast.makeText(FeeInstallmentView.this, "Amount is Greater then Remaining Amount", Toast.LENGTH_SHORT).show();
                                    et_tv_amount9.setText(""+remaining_data_maining);
                                    amount9 = String.valueOf(remaining_data_maining);
                                }
                                SetValuesinTotal();
                            }
                        });

                        et_tv_amount10.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                double remaining_data_maining = Double.parseDouble(CommonValidation.getNonNullStringCustom(tv_remaining_paid_10.getText().toString(), "0"));
                                if(remaining_data_maining >= Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_amount10.getText().toString(), "0"))){
                                    amount10 = CommonValidation.getNonNullStringCustom(et_tv_amount10.getText().toString(), "0");
                                }else{
                                    Toast.makeText(FeeInstallmentView.this, "Amount is Greater then Remaining Amount", Toast.LENGTH_SHORT).show();
                                    et_tv_amount10.setText(""+remaining_data_maining);
                                    amount10 = String.valueOf(remaining_data_maining);
                                }
                                SetValuesinTotal();
                            }
                        });

                        et_tv_amount11.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                double remaining_data_maining = Double.parseDouble(CommonValidation.getNonNullStringCustom(tv_remaining_paid_11.getText().toString(), "0"));
                                if(remaining_data_maining >= Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_amount11.getText().toString(), "0"))){
                                    amount11 = CommonValidation.getNonNullStringCustom(et_tv_amount11.getText().toString(), "0");
                                }else{
                                    Toast.makeText(FeeInstallmentView.this, "Amount is Greater then Remaining Amount", Toast.LENGTH_SHORT).show();
                                    et_tv_amount11.setText(""+remaining_data_maining);
                                    amount11 = String.valueOf(remaining_data_maining);
                                }
                                SetValuesinTotal();
                            }
                        });

                        // Row 12 watcher, the last of the twelve amount watchers; each updates
                        // only its own amount field and string before recomputing the totals.
                        et_tv_amount12.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                double remaining_data_maining = Double.parseDouble(CommonValidation.getNonNullStringCustom(tv_remaining_paid_12.getText().toString(), "0"));
                                if(remaining_data_maining >= Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_amount12.getText().toString(), "0"))){
                                    amount12 = CommonValidation.getNonNullStringCustom(et_tv_amount12.getText().toString(), "0");
                                }else{
                                    Toast.makeText(FeeInstallmentView.this, "Amount is Greater then Remaining Amount", Toast.LENGTH_SHORT).show();
                                    et_tv_amount12.setText(""+remaining_data_maining);
                                    amount12 = String.valueOf(remaining_data_maining);
                                }
                                SetValuesinTotal();
                            }
                        });

                        // Penalties have no upper limit: the text is stored in penalty_amt through
                        // getNonNullStringCustom with "0" as fallback, and the totals are
                        // recomputed.
                        et_tv_penalty1.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                penalty_amt = CommonValidation.getNonNullStringCustom(et_tv_penalty1.getText().toString(), "0");
                                SetValuesinTotal();
                            }
                        });

                        // Row 2 penalty. An entry of 50 with amounts totalling 2000.0 makes the
                        // grand total 2050.0 once SetValuesinTotal runs.
                        et_tv_penalty2.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                penalty_amt2 = CommonValidation.getNonNullStringCustom(et_tv_penalty2.getText().toString(), "0");
                                SetValuesinTotal();
                            }
                        });

                        et_tv_penalty3.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                penalty_amt3 = CommonValidation.getNonNullStringCustom(et_tv_penalty3.getText().toString(), "0");
                                SetValuesinTotal();
                            }
                        });

                        et_tv_penalty4.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                penalty_amt4 = CommonValidation.getNonNullStringCustom(et_tv_penalty4.getText().toString(), "0");
                                SetValuesinTotal();
                            }
                        });

                        et_tv_penalty5.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                penalty_amt5 = CommonValidation.getNonNullStringCustom(et_tv_penalty5.getText().toString(), "0");
                                SetValuesinTotal();
                            }
                        });

                        et_tv_penalty6.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                penalty_amt6 = CommonValidation.getNonNullStringCustom(et_tv_penalty6.getText().toString(), "0");
                                SetValuesinTotal();
                            }
                        });

                        et_tv_penalty7.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                penalty_amt7 = CommonValidation.getNonNullStringCustom(et_tv_penalty7.getText().toString(), "0");
                                SetValuesinTotal();
                            }
                        });

                        et_tv_penalty8.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                penalty_amt8 = CommonValidation.getNonNullStringCustom(et_tv_penalty8.getText().toString(), "0");
                                SetValuesinTotal();
                            }
                        });

                        et_tv_penalty9.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                penalty_amt9 = CommonValidation.getNonNullStringCustom(et_tv_penalty9.getText().toString(), "0");
                                SetValuesinTotal();
                            }
                        });

                        et_tv_penalty10.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                penalty_amt10 = CommonValidation.getNonNullStringCustom(et_tv_penalty10.getText().toString(), "0");
                                SetValuesinTotal();
                            }
                        });

                        et_tv_penalty11.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                penalty_amt11 = CommonValidation.getNonNullStringCustom(et_tv_penalty11.getText().toString(), "0");
                                SetValuesinTotal();
                            }
                        });

                        et_tv_penalty12.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }
                            @Override
                            public void afterTextChanged(Editable s) {
                                penalty_amt12 = CommonValidation.getNonNullStringCustom(et_tv_penalty12.getText().toString(), "0");
                                SetValuesinTotal();
                            }
                        });

                        // Each edit of the receipt number sends it for a duplicate check, so
                        // typing "105" sends "1", "10" and "105" in turn.
                        et_receipt_no1.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                String str = CommonValidation.getNonNullStringCustom(s.toString(), "0");
                                checkrecepit(str);
                            }
                        });

                        String str2 = CommonValidation.getNonNullStringCustom(et_tv_penalty.getText().toString(), "");

                        // Summary views are refreshed from the filled rows before
                        // EditTextValuesChanges sets the date and attaches the step buttons.
                        SetValuesinTotal();
                        EditTextValuesChanges();
                    }

                }
            }

            @Override
            public void onFailure(Call<AdminFeesInstallmentJSONResponse> call, Throwable t) {
                // On failure the dialog is closed and the table stays hidden and zeroed from the
                // reset that ran before this request.
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Posts the receipt number with branch, year and request source to "receiptno_check/". When
     * the server sets its error flag, the receipt field shows an error that the number is taken.
     * Other outcomes change nothing on screen.
     */
    private void checkrecepit(String receiptno) {
        String url = AppConfig.fees_rest_api + "receiptno_check/";
        final Retrofit retroClient = CommonNetworking.getRetroClient(context, url, false);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        ApiInterfaceStudentFees apiinterface = retroClient.create(ApiInterfaceStudentFees.class);
        Map<String, String> map = new HashMap<>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("branch", branch);
        map.put("academicyear", academicyear);
        map.put("receiptno", receiptno);
        Call<AdminFeesInstallmentJSONResponse> call = apiinterface.inserttotalpayment(map);
        call.enqueue(new Callback<AdminFeesInstallmentJSONResponse>() {
            @Override
            public void onResponse(Call<AdminFeesInstallmentJSONResponse> call, Response<AdminFeesInstallmentJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        et_receipt_no1.setError("This receipt no is already taken, choose another one");
                    }

                }

            }

            // Like the success path, the failure path dismisses the progress dialog shown above.
            @Override
            public void onFailure(Call<AdminFeesInstallmentJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Rebuilds the totals from the twelve row amount fields and twelve row penalty fields, reading
     * each on every call. Rows 2 at 1200.0 and 5 at 800 with penalty 50 on row 5 give amount
     * 2000.0, penalty 50.0 and total 2050.0. Double.parseDouble throws NumberFormatException on
     * text that is not a number.
     */
    private void SetValuesinTotal() {
        double final_amount=Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_amount1.getText().toString(),"0"));
        final_amount=final_amount+Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_amount2.getText().toString(),"0"));
        final_amount=final_amount+Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_amount3.getText().toString(),"0"));
        final_amount=final_amount+Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_amount4.getText().toString(),"0"));
        final_amount=final_amount+Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_amount5.getText().toString(),"0"));
        final_amount=final_amount+Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_amount6.getText().toString(),"0"));
        final_amount=final_amount+Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_amount7.getText().toString(),"0"));
        final_amount=final_amount+Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_amount8.getText().toString(),"0"));
        final_amount=final_amount+Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_amount9.getText().toString(),"0"));
        final_amount=final_amount+Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_amount10.getText().toString(),"0"));
        final_amount=final_amount+Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_amount11.getText().toString(),"0"));
        final_amount=final_amount+Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_amount12.getText().toString(),"0"));

        double penalty=Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_penalty1.getText().toString(),"0"));
        penalty=penalty+ Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_penalty2.getText().toString(),"0"));
        penalty=penalty+Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_penalty3.getText().toString(),"0"));
        penalty=penalty+Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_penalty4.getText().toString(),"0"));
        penalty=penalty+Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_penalty5.getText().toString(),"0"));
        penalty=penalty+Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_penalty6.getText().toString(),"0"));
        penalty=penalty+Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_penalty7.getText().toString(),"0"));
        penalty=penalty+Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_penalty8.getText().toString(),"0"));
        penalty=penalty+Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_penalty9.getText().toString(),"0"));
        penalty=penalty+Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_penalty10.getText().toString(),"0"));
        penalty=penalty+Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_penalty11.getText().toString(),"0"));
        penalty=penalty+Double.parseDouble(CommonValidation.getNonNullStringCustom(et_tv_penalty12.getText().toString(),"0"));

        // Both the editable totals and the summary views get the same numbers; et_tv_amount is
        // later checked by Submit, and tv_fill_total becomes the amount sent.
        et_tv_amount.setText(String.valueOf(final_amount));
        et_tv_penalty.setText(String.valueOf(penalty));
        tv_amount_dash.setText(String.valueOf(final_amount));
        tv_penalty_dash.setText(String.valueOf(penalty));
        tv_fill_total.setText(String.valueOf(final_amount+penalty));

    }

    /**
     * Recomputes the totals from the row fields, sets the collection date to today, and attaches
     * the date, add-mode, Next and Submit click handlers. It runs after each successful
     * installment fetch; setOnClickListener replaces any earlier handler, so each view keeps one.
     */
    private void EditTextValuesChanges() {

        String str01 = CommonValidation.getNonNullStringCustom(et_tv_amount1.getText().toString(), "0");
        String str02 = CommonValidation.getNonNullStringCustom(et_tv_amount2.getText().toString(), "0");
        String str03 = CommonValidation.getNonNullStringCustom(et_tv_amount3.getText().toString(), "0");
        String str04 = CommonValidation.getNonNullStringCustom(et_tv_amount4.getText().toString(), "0");
        String str05 = CommonValidation.getNonNullStringCustom(et_tv_amount5.getText().toString(), "0");
        String str06 = CommonValidation.getNonNullStringCustom(et_tv_amount6.getText().toString(), "0");
        String str07 = CommonValidation.getNonNullStringCustom(et_tv_amount7.getText().toString(), "0");
        String str08 = CommonValidation.getNonNullStringCustom(et_tv_amount8.getText().toString(), "0");
        String str09 = CommonValidation.getNonNullStringCustom(et_tv_amount9.getText().toString(), "0");
        String str010 = CommonValidation.getNonNullStringCustom(et_tv_amount10.getText().toString(), "0");
        String str011 = CommonValidation.getNonNullStringCustom(et_tv_amount11.getText().toString(), "0");
        String str012 = CommonValidation.getNonNullStringCustom(et_tv_amount12.getText().toString(), "0");

        String str1 = CommonValidation.getNonNullStringCustom(et_tv_penalty.getText().toString(), "0");
        String str2 = CommonValidation.getNonNullStringCustom(et_tv_penalty2.getText().toString(), "0");

        String str3 = CommonValidation.getNonNullStringCustom(et_tv_penalty3.getText().toString(), "0");
        String str4 = CommonValidation.getNonNullStringCustom(et_tv_penalty4.getText().toString(), "0");
        String str5 = CommonValidation.getNonNullStringCustom(et_tv_penalty5.getText().toString(), "0");
        String str6 = CommonValidation.getNonNullStringCustom(et_tv_penalty6.getText().toString(), "0");
        String str7 = CommonValidation.getNonNullStringCustom(et_tv_penalty7.getText().toString(), "0");
        String str8 = CommonValidation.getNonNullStringCustom(et_tv_penalty8.getText().toString(), "0");
        String str9 = CommonValidation.getNonNullStringCustom(et_tv_penalty9.getText().toString(), "0");
        String str10 = CommonValidation.getNonNullStringCustom(et_tv_penalty10.getText().toString(), "0");
        String str11 = CommonValidation.getNonNullStringCustom(et_tv_penalty11.getText().toString(), "0");
        String str12 = CommonValidation.getNonNullStringCustom(et_tv_penalty12.getText().toString(), "0");

        String str_1 = CommonValidation.isNull(str01) ? "0" : str01;
        String str_2 = CommonValidation.isNull(str02) ? "0" : str02;
        String str_3 = CommonValidation.isNull(str03) ? "0" : str03;
        String str_4 = CommonValidation.isNull(str04) ? "0" : str04;
        String str_5 = CommonValidation.isNull(str05) ? "0" : str05;
        String str_6 = CommonValidation.isNull(str06) ? "0" : str06;
        String str_7 = CommonValidation.isNull(str07) ? "0" : str07;
        String str_8 = CommonValidation.isNull(str08) ? "0" : str08;
        String str_9 = CommonValidation.isNull(str09) ? "0" : str09;
        String str_10 = CommonValidation.isNull(str010) ? "0" : str010;
        String str_11 = CommonValidation.isNull(str011) ? "0" : str011;
        String str_12 = CommonValidation.isNull(str012) ? "0" : str012;


        String str10_1 = CommonValidation.isNull(str1) ? "0" : str1;
        String str10_2 = CommonValidation.isNull(str2) ? "0" : str2;

        String str10_3 = CommonValidation.isNull(str3) ? "0" : str3;
        String str10_4 = CommonValidation.isNull(str4) ? "0" : str4;
        String str10_5 = CommonValidation.isNull(str5) ? "0" : str5;
        String str10_6 = CommonValidation.isNull(str6) ? "0" : str6;
        String str10_7 = CommonValidation.isNull(str7) ? "0" : str7;
        String str10_8 = CommonValidation.isNull(str8) ? "0" : str8;
        String str10_9 = CommonValidation.isNull(str9) ? "0" : str9;
        String str10_10 = CommonValidation.isNull(str10) ? "0" : str10;
        String str10_11 = CommonValidation.isNull(str11) ? "0" : str11;
        String str10_12 = CommonValidation.isNull(str12) ? "0" : str12;



        double finalPrice = Double.parseDouble(str_1) + Double.parseDouble(str_2) + Double.parseDouble(str_3) + Double.parseDouble(str_4) + Double.parseDouble(str_5) + Double.parseDouble(str_6) + Double.parseDouble(str_7) + Double.parseDouble(str_8) + Double.parseDouble(str_9)+Double.parseDouble(str_10) + Double.parseDouble(str_11) + Double.parseDouble(str_12);
        double penalty=Double.parseDouble(str10_1)+Double.parseDouble(str10_2)+Double.parseDouble(str10_3)+Double.parseDouble(str10_4)+Double.parseDouble(str10_5)+Double.parseDouble(str10_6)+Double.parseDouble(str10_7)+Double.parseDouble(str10_8)+Double.parseDouble(str10_9)+Double.parseDouble(str10_10)+Double.parseDouble(str10_11)+Double.parseDouble(str10_12);

        et_tv_amount.setText(String.valueOf(finalPrice));
        et_tv_penalty.setText(String.valueOf(penalty));

        tv_amount_dash.setText(String.valueOf(finalPrice));
        tv_penalty_dash.setText(String.valueOf(penalty));

        String fees_totl=String.valueOf(penalty+finalPrice);
        tv_fill_total.setText(fees_totl);

        //total part end

        final Calendar c = Calendar.getInstance();
        // Today's date in day/month/year form with zero padding, so the fifth of March shows as
        // "05/03/" followed by the four-digit year.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String currentDate = sdf.format(c.getTime());
        et_fill_date.setText(currentDate);

        et_fill_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The field is cleared before the picker opens and gets its date back when the
                // picker is cancelled, so a cancel never leaves the collection date empty.
                final String shownDate = et_fill_date.getText().toString();
                et_fill_date.setText("");

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // The picker opens on today's date.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // date is the picked date as display text, simple_date the same date as a
                        // Date used for comparison.
                        String date = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                        String date_1 = et_fill_date.getText().toString();
                        Date simple_date = CommonDate.getDateObjectFromInt(dayOfMonth, monthOfYear, year);


                        // Because the field is cleared when the picker opens, date_1 is normally
                        // empty and the picked date is used as is. When the field has a date, a
                        // picked date before it shows a toast and the field keeps its date.
                        if (!CommonValidation.isNull(date_1)) {


                            Date date1 = CommonDate.getDateObjectFromString(date_1);

                            if (simple_date.before(date1)) {
                                CommonToast.enterValidDate(context);
                                et_fill_date.setText(date_1);
                            } else {
                                et_fill_date.setText(date);
                            }
                        } else {
                            et_fill_date.setText(date);
                        }
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        et_fill_date.setText(shownDate);
                    }
                });
                datePickerDialog.show();

            }
        });

        // Adds a payment-mode row through the adapter. modeadapter is created by Next, so this
        // handler relies on Next having run first.
        tv_add_mod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modeadapter.addItem(datalist);
            }
        });

        // Goes to the payment-mode step unless the spinner shows "Select". It swaps the panels,
        // sets notback to "1" so Up steps back, adds one blank mode row to datalist and builds a
        // new adapter with the current amount and penalty totals. Up clears datalist, so stepping
        // back and pressing Next again starts from one blank row.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(select_install.equals("Select"))
                {
                    Toast.makeText(context, "Select Installment", Toast.LENGTH_SHORT).show();
                }
                else {
                    linafterinit.setVisibility(View.GONE);
                    lin_payment_mode.setVisibility(View.VISIBLE);
                    lin_main2.setVisibility(View.VISIBLE);
                    notback = "1";
                    List<String> reflist = new ArrayList<>();
                    reflist.add("1");
                    PaymentDetailsData data = new PaymentDetailsData(0);
                    data.setPayment_mod("");
                    data.setBank_name("");
                    data.setFees_amt("");
                    data.setPenalty("");
                    datalist.add(data);
                    // The adapter gets this activity as listener, the one-entry list ["1"],
                    // datalist, and the amount and penalty totals as text, each defaulting to "0".
                    modeadapter = new AdminFeesInstallmentModeAdapter(feeInstallmentView,context, reflist, datalist, CommonValidation.getNonNullStringCustom(et_tv_amount.getText().toString(), "0"), CommonValidation.getNonNullStringCustom(et_tv_penalty.getText().toString(), "0"));
                    recycler_payment_mode.setAdapter(modeadapter);
                }

              }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stores the grand total as a Double before the mode amounts are checked.
                temp = Double.valueOf(tv_fill_total.getText().toString());

                double amount_sum = 0,penalty_sum=0;
                // Sums the amount and penalty of every mode row, counting empty values as "0".
                for (int i = 0;i< datalist.size();i++)
                {
                    amount_sum += Double.parseDouble(CommonValidation.getNonNullStringCustom(datalist.get(i).getFees_amt(),"0"));
                    penalty_sum += Double.parseDouble(CommonValidation.getNonNullStringCustom(datalist.get(i).getPenalty(),"0"));
                }

                // Only the amount sum is compared, and it must equal the amount total exactly.
                // Modes of 2500 and 2000 against a total of "4500.0" pass and start the submission
                // chain; 2500 and 1900 show the mismatch toast and nothing is sent.
                if(amount_sum== Double.parseDouble(et_tv_amount.getText().toString())){
                    getpassfeesdata(listinstallment);
                    }else{
                    Toast.makeText(context, "Your Amount Mismatch ", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Posts the session values, barcode and installment numbers to an endpoint whose path carries
     * the barcode and grand total, so a total of "4500.0" becomes the segment "4500.0/". From the
     * first result entry it stores ids, values, prepaid, remaining, overall remaining and the
     * installment number array, then calls inserttotalpayment.
     */
    public void getpassfeesdata(final List<String> installmentno) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.mobile_common_api + "getfeesdetails1/"+barcode+"/"+tv_fill_total.getText().toString()+"/";
        final Retrofit retroClient = CommonNetworking.getRetroClient(context, url, false);
        ApiInterfaceStudentFees apiinterface = retroClient.create(ApiInterfaceStudentFees.class);

        Call<AdminFeesInstallmentJSONResponse> call = apiinterface.getinstallmentDetailsnew(AppConfig.requestfrom,branch,academicyear,username,usertype,barcode,installmentno);
        call.enqueue(new Callback<AdminFeesInstallmentJSONResponse>() {
            @Override
            public void onResponse(Call<AdminFeesInstallmentJSONResponse> call, Response<AdminFeesInstallmentJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    if (!response.body().getError()) {

                        List<AdminInstallmentJSONData> data = response.body().getResult();

                        // Every pass reads entry 0. With an empty result the loop is skipped, the
                        // pass_ strings keep their previous values, which start as "", and
                        // inserttotalpayment still runs.
                        for (int i = 0; i < data.size(); i++) {

                            pass_ids = data.get(0).getIds();
                            pass_values = data.get(0).getValues();
                            pass_pre_paid = data.get(0).getPrepaid();
                            pass_remaining = data.get(0).getRemaining();
                            pass_over_all_remaining = data.get(0).getOverallremaining();
                            pass_install_no_array = data.get(0).getInstall_no_array();
                        }
                        // Submission only goes ahead when the server reports no error; an error or
                        // an unsuccessful response just closes the dialog.
                        inserttotalpayment(pass_ids,installmentno);
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminFeesInstallmentJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Builds the payment and posts it to "inserttotalpayment2/": the mode rows become a JSON array
     * and the form carries the session values, receipt number, totals, collection date and the
     * pass_ strings from getpassfeesdata. On success the server message is shown and the screen
     * closes.
     */
    private void inserttotalpayment(String pass_ids, List<String> installmentno) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.fees_rest_api + "inserttotalpayment2/";
        Retrofit retroClient = CommonNetworking.getRetroClient(context, url, false);
        ApiInterfaceStudentFees apiinterfaceStudentFees = retroClient.create(ApiInterfaceStudentFees.class);

        // The collection date is sent as shown in the date field, which EditTextValuesChanges sets
        // to today unless changed.
        String collection_date = (et_fill_date.getText().toString());
        collection_date = CommonValidation.getNonNullStringCustom(collection_date, "");

        // A new array each call, so a repeated submit does not carry entries from an earlier
        // attempt.
        jsonArray = new JSONArray();
        for (int i = 0; i < datalist.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            // Each index from 0 to 11 has its own branch that reads datalist at that same index,
            // so the array holds the rows in list order. Every object has mop, recon_check,
            // amount, penalty, bankname, refno, date, note and an empty remark; empty amounts and
            // penalties are sent as "0". A row at index 12 or later matches no branch and is left
            // out.
            if (i == 0) {
                try {

                    jsonObject.put("mop", CommonValidation.getNonNullStringCustom(datalist.get(0).getPayment_mod(),""));
                    jsonObject.put("recon_check", CommonValidation.getNonNullStringCustom(datalist.get(0).getReconciliation(),""));
                    jsonObject.put("amount", CommonValidation.getNonNullStringCustom(datalist.get(0).getFees_amt(),"0"));
                    jsonObject.put("penalty", CommonValidation.getNonNullStringCustom(datalist.get(0).getPenalty(),"0"));
                    jsonObject.put("bankname", CommonValidation.getNonNullStringCustom(datalist.get(0).getBank_name(),""));
                    jsonObject.put("refno", CommonValidation.getNonNullStringCustom(datalist.get(0).getRef_no(),""));
                    jsonObject.put("date", CommonValidation.getNonNullStringCustom(datalist.get(0).getDate(),""));
                    jsonObject.put("note", CommonValidation.getNonNullStringCustom(datalist.get(0).getNotes(),""));
                    jsonObject.put("remark", "");
                    jsonArray.put(jsonObject);

                } catch (JSONException e) {
                    // If a put fails, jsonArray.put is skipped and that mode row is not sent.
                    e.printStackTrace();
                }
                new JSONObject();
            }

            JSONObject jsonObject2 = new JSONObject();
            if (i == 1) {
                try {

                    jsonObject2.put("mop", CommonValidation.getNonNullStringCustom(datalist.get(1).getPayment_mod(),""));
                    jsonObject2.put("recon_check", CommonValidation.getNonNullStringCustom(datalist.get(1).getReconciliation(),""));
                    jsonObject2.put("amount", CommonValidation.getNonNullStringCustom(datalist.get(1).getFees_amt(),"0"));
                    jsonObject2.put("penalty", CommonValidation.getNonNullStringCustom(datalist.get(1).getPenalty(),"0"));
                    jsonObject2.put("bankname", CommonValidation.getNonNullStringCustom(datalist.get(1).getBank_name(),""));
                    jsonObject2.put("refno", CommonValidation.getNonNullStringCustom(datalist.get(1).getRef_no(),""));
                    jsonObject2.put("date", CommonValidation.getNonNullStringCustom(datalist.get(1).getDate(),""));
                    jsonObject2.put("note", CommonValidation.getNonNullStringCustom(datalist.get(1).getNotes(),""));
                    jsonObject2.put("remark", "");
                    jsonArray.put(jsonObject2);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new JSONObject();
            }

            JSONObject jsonObject3 = new JSONObject();
            if (i == 2) {
                try {

                    jsonObject3.put("mop", CommonValidation.getNonNullStringCustom(datalist.get(2).getPayment_mod(),""));
                    jsonObject3.put("recon_check", CommonValidation.getNonNullStringCustom(datalist.get(2).getReconciliation(),""));
                    jsonObject3.put("amount", CommonValidation.getNonNullStringCustom(datalist.get(2).getFees_amt(),"0"));
                    jsonObject3.put("penalty", CommonValidation.getNonNullStringCustom(datalist.get(2).getPenalty(),"0"));
                    jsonObject3.put("bankname", CommonValidation.getNonNullStringCustom(datalist.get(2).getBank_name(),""));
                    jsonObject3.put("refno", CommonValidation.getNonNullStringCustom(datalist.get(2).getRef_no(),""));
                    jsonObject3.put("date", CommonValidation.getNonNullStringCustom(datalist.get(2).getDate(),""));
                    jsonObject3.put("note", CommonValidation.getNonNullStringCustom(datalist.get(2).getNotes(),""));
                    jsonObject3.put("remark", "");
                    jsonArray.put(jsonObject3);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new JSONObject();
            }

            JSONObject jsonObject4 = new JSONObject();
            if (i == 3) {
                try {

                    jsonObject4.put("mop", CommonValidation.getNonNullStringCustom(datalist.get(3).getPayment_mod(),""));
                    jsonObject4.put("recon_check", CommonValidation.getNonNullStringCustom(datalist.get(3).getReconciliation(),""));
                    jsonObject4.put("amount", CommonValidation.getNonNullStringCustom(datalist.get(3).getFees_amt(),"0"));
                    jsonObject4.put("penalty", CommonValidation.getNonNullStringCustom(datalist.get(3).getPenalty(),"0"));
                    jsonObject4.put("bankname", CommonValidation.getNonNullStringCustom(datalist.get(3).getBank_name(),""));
                    jsonObject4.put("refno", CommonValidation.getNonNullStringCustom(datalist.get(3).getRef_no(),""));
                    jsonObject4.put("date", CommonValidation.getNonNullStringCustom(datalist.get(3).getDate(),""));
                    jsonObject4.put("note", CommonValidation.getNonNullStringCustom(datalist.get(3).getNotes(),""));
                    jsonObject4.put("remark", "");
                    jsonArray.put(jsonObject4);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new JSONObject();
            }

            JSONObject jsonObject5 = new JSONObject();
            if (i == 4) {
                try {

                    jsonObject5.put("mop", CommonValidation.getNonNullStringCustom(datalist.get(4).getPayment_mod(),""));
                    jsonObject5.put("recon_check", CommonValidation.getNonNullStringCustom(datalist.get(4).getReconciliation(),""));
                    jsonObject5.put("amount", CommonValidation.getNonNullStringCustom(datalist.get(4).getFees_amt(),"0"));
                    jsonObject5.put("penalty", CommonValidation.getNonNullStringCustom(datalist.get(4).getPenalty(),"0"));
                    jsonObject5.put("bankname", CommonValidation.getNonNullStringCustom(datalist.get(4).getBank_name(),""));
                    jsonObject5.put("refno", CommonValidation.getNonNullStringCustom(datalist.get(4).getRef_no(),""));
                    jsonObject5.put("date", CommonValidation.getNonNullStringCustom(datalist.get(4).getDate(),""));
                    jsonObject5.put("note", CommonValidation.getNonNullStringCustom(datalist.get(4).getNotes(),""));
                    jsonObject5.put("remark", "");
                    jsonArray.put(jsonObject5);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new JSONObject();
            }

            JSONObject jsonObject6 = new JSONObject();
            if (i == 5) {
                try {

                    jsonObject6.put("mop", CommonValidation.getNonNullStringCustom(datalist.get(5).getPayment_mod(),""));
                    jsonObject6.put("recon_check", CommonValidation.getNonNullStringCustom(datalist.get(5).getReconciliation(),""));
                    jsonObject6.put("amount", CommonValidation.getNonNullStringCustom(datalist.get(5).getFees_amt(),"0"));
                    jsonObject6.put("penalty", CommonValidation.getNonNullStringCustom(datalist.get(5).getPenalty(),"0"));
                    jsonObject6.put("bankname", CommonValidation.getNonNullStringCustom(datalist.get(5).getBank_name(),""));
                    jsonObject6.put("refno", CommonValidation.getNonNullStringCustom(datalist.get(5).getRef_no(),""));
                    jsonObject6.put("date", CommonValidation.getNonNullStringCustom(datalist.get(5).getDate(),""));
                    jsonObject6.put("note", CommonValidation.getNonNullStringCustom(datalist.get(5).getNotes(),""));
                    jsonObject6.put("remark", "");
                    jsonArray.put(jsonObject6);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new JSONObject();
            }

            JSONObject jsonObject7 = new JSONObject();
            if (i == 6) {
                try {

                    jsonObject7.put("mop", CommonValidation.getNonNullStringCustom(datalist.get(6).getPayment_mod(),""));
                    jsonObject7.put("recon_check", CommonValidation.getNonNullStringCustom(datalist.get(6).getReconciliation(),""));
                    jsonObject7.put("amount", CommonValidation.getNonNullStringCustom(datalist.get(6).getFees_amt(),"0"));
                    jsonObject7.put("penalty", CommonValidation.getNonNullStringCustom(datalist.get(6).getPenalty(),"0"));
                    jsonObject7.put("bankname", CommonValidation.getNonNullStringCustom(datalist.get(6).getBank_name(),""));
                    jsonObject7.put("refno", CommonValidation.getNonNullStringCustom(datalist.get(6).getRef_no(),""));
                    jsonObject7.put("date", CommonValidation.getNonNullStringCustom(datalist.get(6).getDate(),""));
                    jsonObject7.put("note", CommonValidation.getNonNullStringCustom(datalist.get(6).getNotes(),""));
                    jsonObject7.put("remark", "");
                    jsonArray.put(jsonObject7);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new JSONObject();
            }

            JSONObject jsonObject8 = new JSONObject();
            if (i == 7) {
                try {

                    jsonObject8.put("mop", CommonValidation.getNonNullStringCustom(datalist.get(7).getPayment_mod(),""));
                    jsonObject8.put("recon_check", CommonValidation.getNonNullStringCustom(datalist.get(7).getReconciliation(),""));
                    jsonObject8.put("amount", CommonValidation.getNonNullStringCustom(datalist.get(7).getFees_amt(),"0"));
                    jsonObject8.put("penalty", CommonValidation.getNonNullStringCustom(datalist.get(7).getPenalty(),"0"));
                    jsonObject8.put("bankname", CommonValidation.getNonNullStringCustom(datalist.get(7).getBank_name(),""));
                    jsonObject8.put("refno", CommonValidation.getNonNullStringCustom(datalist.get(7).getRef_no(),""));
                    jsonObject8.put("date", CommonValidation.getNonNullStringCustom(datalist.get(7).getDate(),""));
                    jsonObject8.put("note", CommonValidation.getNonNullStringCustom(datalist.get(7).getNotes(),""));
                    jsonObject8.put("remark", "");
                    jsonArray.put(jsonObject8);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new JSONObject();
            }

            JSONObject jsonObject9 = new JSONObject();
            if (i == 8) {
                try {

                    jsonObject9.put("mop", CommonValidation.getNonNullStringCustom(datalist.get(8).getPayment_mod(),""));
                    jsonObject9.put("recon_check", CommonValidation.getNonNullStringCustom(datalist.get(8).getReconciliation(),""));
                    jsonObject9.put("amount", CommonValidation.getNonNullStringCustom(datalist.get(8).getFees_amt(),"0"));
                    jsonObject9.put("penalty", CommonValidation.getNonNullStringCustom(datalist.get(8).getPenalty(),"0"));
                    jsonObject9.put("bankname", CommonValidation.getNonNullStringCustom(datalist.get(8).getBank_name(),""));
                    jsonObject9.put("refno", CommonValidation.getNonNullStringCustom(datalist.get(8).getRef_no(),""));
                    jsonObject9.put("date", CommonValidation.getNonNullStringCustom(datalist.get(8).getDate(),""));
                    jsonObject9.put("note", CommonValidation.getNonNullStringCustom(datalist.get(8).getNotes(),""));
                    jsonObject9.put("remark", "");
                    jsonArray.put(jsonObject9);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new JSONObject();
            }

            JSONObject jsonObject10 = new JSONObject();
            if (i == 9) {
                try {

                    jsonObject10.put("mop", CommonValidation.getNonNullStringCustom(datalist.get(9).getPayment_mod(),""));
                    jsonObject10.put("recon_check", CommonValidation.getNonNullStringCustom(datalist.get(9).getReconciliation(),""));
                    jsonObject10.put("amount", CommonValidation.getNonNullStringCustom(datalist.get(9).getFees_amt(),"0"));
                    jsonObject10.put("penalty", CommonValidation.getNonNullStringCustom(datalist.get(9).getPenalty(),"0"));
                    jsonObject10.put("bankname", CommonValidation.getNonNullStringCustom(datalist.get(9).getBank_name(),""));
                    jsonObject10.put("refno", CommonValidation.getNonNullStringCustom(datalist.get(9).getRef_no(),""));
                    jsonObject10.put("date", CommonValidation.getNonNullStringCustom(datalist.get(9).getDate(),""));
                    jsonObject10.put("note", CommonValidation.getNonNullStringCustom(datalist.get(9).getNotes(),""));
                    jsonObject10.put("remark", "");
                    jsonArray.put(jsonObject10);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new JSONObject();
            }

            JSONObject jsonObject11 = new JSONObject();
            if (i == 10) {
                try {

                    jsonObject11.put("mop", CommonValidation.getNonNullStringCustom(datalist.get(10).getPayment_mod(),""));
                    jsonObject11.put("recon_check", CommonValidation.getNonNullStringCustom(datalist.get(10).getReconciliation(),""));
                    jsonObject11.put("amount", CommonValidation.getNonNullStringCustom(datalist.get(10).getFees_amt(),"0"));
                    jsonObject11.put("penalty", CommonValidation.getNonNullStringCustom(datalist.get(10).getPenalty(),"0"));
                    jsonObject11.put("bankname", CommonValidation.getNonNullStringCustom(datalist.get(10).getBank_name(),""));
                    jsonObject11.put("refno", CommonValidation.getNonNullStringCustom(datalist.get(10).getRef_no(),""));
                    jsonObject11.put("date", CommonValidation.getNonNullStringCustom(datalist.get(10).getDate(),""));
                    jsonObject11.put("note", CommonValidation.getNonNullStringCustom(datalist.get(10).getNotes(),""));
                    jsonObject11.put("remark", "");
                    jsonArray.put(jsonObject11);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new JSONObject();
            }

            JSONObject jsonObject12 = new JSONObject();
            if (i == 11) {
                try {

                    jsonObject12.put("mop", CommonValidation.getNonNullStringCustom(datalist.get(11).getPayment_mod(),""));
                    jsonObject12.put("recon_check", CommonValidation.getNonNullStringCustom(datalist.get(11).getReconciliation(),""));
                    jsonObject12.put("amount", CommonValidation.getNonNullStringCustom(datalist.get(11).getFees_amt(),"0"));
                    jsonObject12.put("penalty", CommonValidation.getNonNullStringCustom(datalist.get(11).getPenalty(),"0"));
                    jsonObject12.put("bankname", CommonValidation.getNonNullStringCustom(datalist.get(11).getBank_name(),""));
                    jsonObject12.put("refno", CommonValidation.getNonNullStringCustom(datalist.get(11).getRef_no(),""));
                    jsonObject12.put("date", CommonValidation.getNonNullStringCustom(datalist.get(11).getDate(),""));
                    jsonObject12.put("note", CommonValidation.getNonNullStringCustom(datalist.get(11).getNotes(),""));
                    jsonObject12.put("remark", "");
                    jsonArray.put(jsonObject12);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new JSONObject();
            }

            String pay_install_nos = "";
            for(int j=0;j<installmentno.size();j++) {
                if (j < installmentno.size()-1) {
                    pay_install_nos = pay_install_nos + String.valueOf(installmentno.get(j)) + ",";
                }
                else{
                    String lastValue = String.valueOf(installmentno.get(j));
                    pay_install_nos = pay_install_nos + lastValue;
                }
            }
        }

        // The form sends username also as name and usertype also as department. installmentno is
        // the spinner text, while install_no_array comes from getpassfeesdata.
        Map<String, String> map = new HashMap<>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("branch", branch);
        map.put("academicyear", academicyear);
        map.put("username", username);
        map.put("mobileos",AppConfig.Android);
        map.put("usertype", usertype);
        map.put("name", username);
        map.put("department",usertype);
        map.put("installmentno",select_install);
        // The receipt number is read from et_receipt_no1, so edits checked with the server are
        // sent. An empty field falls back to the value fetched at load time.
        map.put("receipt_no", CommonValidation.getNonNullStringCustom(et_receipt_no1.getText().toString(), receipt_no));
        map.put("install_no_array",pass_install_no_array);
        // installmentamt and payamount are both the grand total of amount plus penalty; penalty
        // sends the penalty total on its own.
        map.put("installmentamt", CommonValidation.getNonNullStringCustom(tv_fill_total.getText().toString(),"0"));
        map.put("penalty", CommonValidation.getNonNullStringCustom(et_tv_penalty.getText().toString(),"0"));
        map.put("payamount", CommonValidation.getNonNullStringCustom(tv_fill_total.getText().toString(),"0"));
        map.put("date",collection_date);
        // The payment rows travel as one JSON string, for example two rows for cash and cheque
        // become a two-object array.
        map.put("mopdata",jsonArray.toString());
        map.put("studentbarcode",barcode);
        map.put("ids",pass_ids);
        map.put("values",pass_values);
        map.put("prepaid",pass_pre_paid);
        map.put("remaining",pass_remaining);
        map.put("overallremaining",pass_over_all_remaining);

        // The installment numbers go with the call alongside the form map.
        Call<AdminFeesInstallmentJSONResponse> call = apiinterfaceStudentFees.inserttotalpayment2(installmentno,map);
        call.enqueue(new Callback<AdminFeesInstallmentJSONResponse>() {
            @Override
            public void onResponse(Call<AdminFeesInstallmentJSONResponse> call, Response<AdminFeesInstallmentJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    // An error flag shows the no-data view and a toast and leaves the screen open;
                    // success shows the server's message and closes the screen. An unsuccessful
                    // HTTP response only closes the dialog.
                    if (response.body().getError()) {
                        nodatafoundiew.setVisibility(View.VISIBLE);
                        Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(FeeInstallmentView.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }

            }

            @Override
            public void onFailure(Call<AdminFeesInstallmentJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A failed request also shows the no-data view, with a message only for a timeout.
                nodatafoundiew.setVisibility(View.VISIBLE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }
    
    /**
     * Writes temp into the first view and totalamt plus temp into the second, then keeps temp in
     * the field. With temp 150.0 and totalamt 4500, the views show "150.0" and "4650.0".
     */
    public void UpdateValue(TextView tv_amt_2, Double temp, TextView btn_show, double totalamt) {
        tv_amt_2.setText(String.valueOf(temp));
        btn_show.setText(String.valueOf(totalamt + temp));
        this.temp = temp;
    }


    /**
     * Returns the table to its empty state: the table and every row are hidden and each row
     * amount, row penalty and total is set to "0". Once the row watchers are registered, these
     * setText calls fire them, so the totals are recomputed along the way.
     */
    private void EditTextValuesReset() {

        lin_scroll.setVisibility(View.GONE);

        lin1.setVisibility(View.GONE);
        lin2.setVisibility(View.GONE);
        lin3.setVisibility(View.GONE);
        lin4.setVisibility(View.GONE);
        lin5.setVisibility(View.GONE);
        lin6.setVisibility(View.GONE);
        lin7.setVisibility(View.GONE);
        lin8.setVisibility(View.GONE);
        lin9.setVisibility(View.GONE);
        lin10.setVisibility(View.GONE);
        lin11.setVisibility(View.GONE);
        lin12.setVisibility(View.GONE);







        et_tv_amount1.setText("0");
        et_tv_penalty1.setText("0");

        et_tv_amount2.setText("0");
        et_tv_penalty2.setText("0");

        et_tv_amount3.setText("0");
        et_tv_penalty3.setText("0");

        et_tv_amount4.setText("0");
        et_tv_penalty4.setText("0");

        et_tv_amount5.setText("0");
        et_tv_penalty5.setText("0");

        et_tv_amount6.setText("0");
        et_tv_penalty6.setText("0");

        et_tv_amount7.setText("0");
        et_tv_penalty7.setText("0");

        et_tv_amount8.setText("0");
        et_tv_penalty8.setText("0");

        et_tv_amount9.setText("0");
        et_tv_penalty9.setText("0");

        et_tv_amount10.setText("0");
        et_tv_penalty10.setText("0");

        et_tv_amount11.setText("0");
        et_tv_penalty11.setText("0");

        et_tv_amount12.setText("0");
        et_tv_penalty12.setText("0");

        // Totals are cleared last so they end at "0" after the row fields have been zeroed.
        et_tv_amount.setText("0");
        et_tv_penalty.setText("0");

        tv_fill_total.setText("0");


    }


    /**
     * Called by the payment-mode adapter; datalist takes the adapter's step list, so Submit and
     * the JSON builder read the mode rows as edited in the list.
     */
    @Override
    public void cardFeesFinal(List<PaymentDetailsData> module, String type) {
        datalist = modeadapter.getStepList();
    }

    @Override
    public void onRefresh() {

    }
}
