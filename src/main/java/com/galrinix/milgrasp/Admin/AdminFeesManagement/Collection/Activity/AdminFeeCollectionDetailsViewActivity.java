/*
 * Shows one student's fees in three panels: assigned installments with totals, payment history and
 * discount categories. Three tab labels switch between the panels. The student comes from the
 * signed-in session, and any intent extras then override it. When online, the assigned-fees
 * request runs first, and its callback starts the payment-history request whether it succeeds or
 * fails; each successful list is shown and written to the Realm cache. When offline, both lists
 * are read back from that cache by student barcode. The tab methods read the same list fields the
 * loaders fill, so a panel appears only when its list has rows.
 */
package com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Adapter.AdminCollectionFeesDashAdapter;
import com.galrinix.milgrasp.Admin.AdminFeesManagement.Collection.Adapter.StudentFeesDiscountAdapter;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.ApiInterfaceStudentFees;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.FeeDataAssignData;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.FeeDataAssignJsonResponse;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.MyPaymentHistoryData;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.MyPaymentHistoryJsonResponse;
import com.galrinix.milgrasp.Admin.StudentFeesManagement.StudentFeesHistoryAdapter;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Screen activity; each instance binds its views and starts loading in onCreate.
 */
public class AdminFeeCollectionDetailsViewActivity extends AppCompatActivity {

    /**
     * These are the lists for assigned fees, payment history and discounts; each gets its own
     * vertical layout manager in onCreate.
     */
    private RecyclerView recycler_view_fee_assign, recycler_view_fee_history, recycler_view_fee_dis;
    /**
     * These layout managers are static, so every instance of this activity shares them instead of
     * holding its own.
     */
    private static LinearLayoutManager layoutManagerFee_history,  layoutManagerFeeAssign, layoutManagerFee_dis;
    TextView tv_total_amt, tvClass,tvName, tvRoll_no, tvGr_no, tvProfile, tv_remaining, tv_actual, tv_assigned, tv_discount, tv_collected;
    /**
     * from defaults to "activity" and getIntentData may replace it with the "from" extra. name,
     * barcode and classname identify the student sent with the API calls, and barcode is also the
     * key for offline cache lookups.
     */
    String branch,message,usertype,username,academicyear,name,barcode,classname,from="activity",burl,studentname;
    FirstTimeSession firstTimeSession;
    private AdminCollectionFeesDashAdapter studentFeesassignAdapter;
    /**
     * setAdapterAssigned writes these rupee totals: actual fees, assigned fees and collected, plus
     * the derived discount (actual minus assigned) and remaining (assigned minus collected).
     */
    float assignedi=0,actual=0,disc_1=0,coll_1=0,reminig=0;
    ProgressDialog progressDialog;
    Context context;
    LinearLayout nodatafoundview;
    /**
     * These static lists hold the latest server or cache result; the adapters and tab methods read
     * them, and the header reads the first row of data_assigned and data_discount.
     */
    private static List<FeeDataAssignData> data_assigned, data_profile,data_discount;
    private static List<MyPaymentHistoryData> data_payment;
    private StudentFeesDiscountAdapter studentFeeDiscountAdapter;
    private StudentFeesHistoryAdapter studentFeeHistoryAdapter;
    LinearLayout lin_view_fee_assign, lin_view_my_fee_history, lin_view_my_fee_discount;
    TextView tv_my_fee_assigne, tv_my_fee_history, tv_my_fee_discount_ctg;
    CommonSpinner commonSpinner;
    Toolbar toolbar;
    ImageView student_image;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.admin_fees_collection_indeails_view);
        context = this;

        // Session data is read before intent extras, so a barcode, class or studentname extra
        // replaces the value taken from the session.
        getSessionData(savedInstanceState);
        getIntentData();
        /*Toolbar Start*/
        toolbar= (Toolbar)findViewById(R.id.toolbar);
        if (toolbar != null)
        {
            setSupportActionBar(toolbar);
            // The title uses name after both sources have been applied; a name X gives "X Fees
            // Details".
            getSupportActionBar().setTitle(name+" Fees Details");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
        tv_total_amt = (TextView)findViewById(R.id.tv_total_amt);
        tv_remaining = (TextView)findViewById(R.id.tv_remaining);
        tv_actual = (TextView)findViewById(R.id.tv_actual);
        tv_discount = (TextView)findViewById(R.id.tv_discount);
        tv_assigned = (TextView)findViewById(R.id.tv_assigned);
        tv_collected = (TextView)findViewById(R.id.tv_collected);
        tvName= (TextView)findViewById(R.id.tvName);
        tvClass=findViewById(R.id.tvClass);
        tvRoll_no=findViewById(R.id.tvRoll_no);
        tvGr_no=findViewById(R.id.tvGr_no);
        tvProfile=findViewById(R.id.tvProfile);
        firstTimeSession = new FirstTimeSession(this);
        progressDialog = new ProgressDialog(context);
        commonSpinner=new CommonSpinner(context);

        burl = CommonSubdomain.getSubdomain(context);
        // data_assigned starts as an empty list, so size checks see zero rather than null before
        // any response. The profile and discount lists start null, and the discount tab and header
        // check for that.
        data_assigned = new ArrayList<>();
        data_profile = null;
        data_discount = null;

        recycler_view_fee_assign = (RecyclerView) findViewById(R.id.recycler_view_fee_assign);
        recycler_view_fee_assign.setHasFixedSize(true);
        recycler_view_fee_assign.setLayoutManager(layoutManagerFeeAssign = new LinearLayoutManager(this));
        // Nested scrolling is turned off on each list, so no list runs its own nested scroll.
        recycler_view_fee_assign.setNestedScrollingEnabled(false);

        recycler_view_fee_history = (RecyclerView) findViewById(R.id.recycler_view_my_fee_history);
        recycler_view_fee_history.setHasFixedSize(true);
        recycler_view_fee_history.setLayoutManager(layoutManagerFee_history = new LinearLayoutManager(this));
        recycler_view_fee_history.setNestedScrollingEnabled(false);



        recycler_view_fee_dis = (RecyclerView) findViewById(R.id.recycler_view_my_fee_dis);
        recycler_view_fee_dis.setHasFixedSize(true);
        recycler_view_fee_dis.setLayoutManager(layoutManagerFee_dis = new LinearLayoutManager(this));
        recycler_view_fee_dis.setNestedScrollingEnabled(false);

        nodatafoundview = (LinearLayout) findViewById(R.id.nodatafoundview);

        lin_view_fee_assign = (LinearLayout) findViewById(R.id.lin_view_fee_assign);
        lin_view_my_fee_history = (LinearLayout) findViewById(R.id.lin_view_my_fee_history);
        lin_view_my_fee_discount = (LinearLayout) findViewById(R.id.lin_view_my_fee_discount);
        tv_my_fee_history = (TextView) findViewById(R.id.tv_my_fee_history);
        tv_my_fee_assigne = (TextView) findViewById(R.id.tv_my_fee_assigne);
        tv_my_fee_discount_ctg = (TextView) findViewById(R.id.tv_my_fee_discount_ctg);

        student_image = (ImageView) findViewById(R.id.student_image);

        // The three tab labels only change which panel is visible; none of them starts a new load.
        tv_my_fee_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                OnclicktoPaymentHistory();
            }
        });


        tv_my_fee_discount_ctg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                OnclicktoPaymentDiscount();
            }
        });

        tv_my_fee_assigne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                OnclicktoAssigne();
            }
        });

        // Loading starts only after every view and list field is bound, because the loaders and
        // their callbacks write into those views.
        initData();
    }

    /*Initial Data Function Start*/
    public void initData()
    {
        // Connectivity chooses the source: network requests when online, the Realm cache when not.
        if (CommonInternetChecker.isOnline(context))
        {
            getFeeAssignData();

        }
        else
        {
            getFeesAssignedDataOffline();

        }
    }

    public void getFeesAssignedDataOffline()
    {
        // Reads the cached assigned-fee rows whose studentbarcode matches the current student; the
        // online path stores these rows.
        data_assigned= (List<FeeDataAssignData>) CommonRealmAdmin.getOffline(context,CommonRealmAdmin.feesAssignedToStudent,"studentbarcode",barcode);
        // History is loaded and shown before the assigned adapter is set. If history is empty, its
        // switch to the assigned tab runs first, and setAdapterAssigned then fills that panel.
        getFeesPaymentHistoryDataOffline();
        setAdapterAssigned();
    }

    public void getFeesPaymentHistoryDataOffline()
    {
        // The same lookup against the payment-history cache, keyed by studentbarcode.
        data_payment= (List<MyPaymentHistoryData>) CommonRealmAdmin.getOffline(context,CommonRealmAdmin.feesPaymentHistory,"studentbarcode",barcode);
        setAdapterHistory();
    }

    /**
     * Fills branch, user type, username and academic year from the local user store, then chooses
     * which student to show.
     */
    public void getSessionData(Bundle savedInstanceState)
    {
        UserDataSQLite sqLite = new UserDataSQLite(context);
        branch= sqLite.getBranch();
        usertype=sqLite.getUsertype();
        username=sqLite.getUsername();
        academicyear=sqLite.getAcademicyear();
        // from still holds its default "activity" here, because getIntentData runs after this
        // method.
        if (from.equals("activity"))
        {
            // A parent views a selected child, so the parent drawer is set up and name, barcode
            // and class come from the selected-child session.
            if (usertype.equals("Parent"))
            {
                CommonDrawerParent commonDrawerParent = new CommonDrawerParent(this, savedInstanceState);
                commonDrawerParent.setupDrawer();
                SessionSelectedChild sessionSelectedChild=new SessionSelectedChild(context);
                name = sessionSelectedChild.getSelectedChildname();
                barcode = sessionSelectedChild.getSelectedChildBarcode();
                classname = sessionSelectedChild.getSelectedChildClass();
            }
            else
            {
                // Any other user type views its own record from the user store.
                name = sqLite.getName();
                barcode = sqLite.getBarcode();
                classname = sqLite.getClassdiv();

            }
        }
    }

    public void getIntentData()
    {
        // Each extra replaces its field only when present; absent extras leave the session values
        // in place.
        Intent intent = getIntent();
        if (intent!=null)
        {
            if (intent.hasExtra("from"))
            {
                from=intent.getStringExtra("from");
            }
            if (intent.hasExtra("barcode"))
            {
                barcode = intent.getStringExtra("barcode");
            }
            if (intent.hasExtra("class"))
            {
                classname = intent.getStringExtra("class");
            }
            if (intent.hasExtra("studentname"))
            {
                name = intent.getStringExtra("studentname");
            }
        }

    }

    public void getFeeAssignData()
    {
        // One of the two callbacks below dismisses the dialog shown here.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String URL = AppConfig.fees_rest_api + "bindfeesinstallmentbystudent/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, URL,false);
        ApiInterfaceStudentFees apiService = retrofit.create(ApiInterfaceStudentFees.class);

        // Sends the request origin, branch, academic year, username and user type, along with the
        // student's name, barcode and class.
        Call<FeeDataAssignJsonResponse> call = apiService.getFeeAssignData(AppConfig.requestfrom,branch,academicyear,username,usertype,name,barcode,barcode,classname);

        call.enqueue(new Callback<FeeDataAssignJsonResponse>() {
            @Override
            public void onResponse(Call<FeeDataAssignJsonResponse> call, Response<FeeDataAssignJsonResponse> response) {

                // The history request starts before this dialog is dismissed and whatever the
                // response status, so one entry point loads both lists in turn.
                getFeeHistoryData();
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if (response.isSuccessful()) {
                    Log.d("api", "isSuccessful - success");
                    // A successful HTTP response can still carry an error flag in its body; when
                    // it is set, the assigned list is hidden and the no-data view is shown.
                    Boolean isError = response.body().getError();
                    if (isError) {
                        Log.d("api", "isError - true");
                        CommonValidation.hideRecyclerView(recycler_view_fee_assign, nodatafoundview);
                    }
                    else {
                        Log.d("api", "isError - false");
                        // The body carries three lists: assigned rows, a profile list, and
                        // discount rows whose first entry also supplies the profile name in the
                        // header.
                        data_assigned = response.body().getResult();
                        data_profile = response.body().getResult2();
                        data_discount = response.body().getResult3();
                        setAdapterAssigned();
                        setAdapterDiscount();
                        // Only the assigned rows are cached here. The profile and discount lists
                        // are not stored, so data_discount stays null on the offline path and the
                        // discount tab shows the no-data view.
                        CommonRealmAdmin.storeOffline(data_assigned,CommonRealmAdmin.feesAssignedToStudent);

                    }
                } else {
                    Log.d("api", "isSuccessful - failed");
                }
            }

            @Override
            public void onFailure(Call<FeeDataAssignJsonResponse> call, Throwable t) {
                Log.d("api", "onFailure - failed");
                // getMessage() can return null, so it is passed to Log.d through String.valueOf.
                Log.d("Error" ,String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonValidation.hideRecyclerView(recycler_view_fee_assign, nodatafoundview);
                // A timeout shows a slow-connection notice; other failures are only logged.
                if(t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
                // History is still requested after a failure, so the history panel gets its own
                // attempt.
                getFeeHistoryData();
            }
        });
    }

    /*My Payment History*/
    public void getFeeHistoryData() {
        // Shows the loading dialog again for the history request; it is dismissed on failure or
        // when the HTTP status is successful.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String URL = AppConfig.fees_rest_api + "ppfetch/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, URL,false);
        ApiInterfaceStudentFees apiService = retrofit.create(ApiInterfaceStudentFees.class);

        // Requests the student's payments by barcode and class; unlike the assigned-fee call, this
        // one sends no student name.
        Call<MyPaymentHistoryJsonResponse> call = apiService.getFeeHistoryData(AppConfig.requestfrom,branch,academicyear,username,usertype,barcode,classname);

        call.enqueue(new Callback<MyPaymentHistoryJsonResponse>() {
            @Override
            public void onResponse(Call<MyPaymentHistoryJsonResponse> call, Response<MyPaymentHistoryJsonResponse> response) {
                if (response.isSuccessful()) {
                    Log.d("api", "isSuccessful - success");
                    Boolean isError = response.body().getError();
                    // The dialog is dismissed as soon as the body is read, before the error flag
                    // is checked.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    if (isError) {
                        Log.d("api", "isError - true");
                        CommonValidation.hideRecyclerView(recycler_view_fee_history, nodatafoundview);
                    }
                    else {
                        Log.d("api", "isError - false");
                        data_payment = response.body().getResult();
                        setAdapterHistory();
                        // The new list is cached so getFeesPaymentHistoryDataOffline can show it
                        // later without a connection.
                        CommonRealmAdmin.storeOffline(data_payment,CommonRealmAdmin.feesPaymentHistory);

                    }
                } else {
                    Log.d("api", "isSuccessful - failed");
                }
            }

            @Override
            public void onFailure(Call<MyPaymentHistoryJsonResponse> call, Throwable t) {
                Log.d("api", "onFailure - failed");
                Log.d("Error" ,String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonValidation.hideRecyclerView(recycler_view_fee_history, nodatafoundview);
                if(t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Binds the assigned list, then uses the same rows to compute the five totals and fill the
     * student header.
     */
    public void setAdapterAssigned()
    {
        // An empty list hides the recycler and leaves the totals and header as they were.
        if (data_assigned.size() == 0)
        {

            CommonValidation.hideRecyclerView(recycler_view_fee_assign, nodatafoundview);
        }
        else
        {
            CommonValidation.showRecyclerView(recycler_view_fee_assign, nodatafoundview);

            //            Make sure you assign a adapter with data to the RecyclerView. Otherwise, onCreateViewHolder will not be called. 
            studentFeesassignAdapter = new AdminCollectionFeesDashAdapter(context, data_assigned);
            recycler_view_fee_assign.setAdapter(studentFeesassignAdapter);
            // Each row adds to the running float fields: actualfees to actual, assignedfees to
            // assignedi, and paidfees to coll_1.
            for(int i=0;i<data_assigned.size();i++)
            {
                FeeDataAssignData itemBean = data_assigned.get(i);
                // A null fee string counts as "0", so a row without a value adds nothing instead
                // of failing in parseFloat.
                String feesAmount = CommonValidation.isNull(itemBean.getActualfees())?"0":itemBean.getActualfees();
                String feesDiscount = CommonValidation.isNull(itemBean.getAssignedfees())?"0":itemBean.getAssignedfees();
                if (itemBean.getPaidfees() != null) {
                    // A null paidfees adds nothing; otherwise its intValue is added, so any
                    // fractional part is dropped.
                    coll_1 += (float) itemBean.getPaidfees().intValue();
                } else
                    coll_1 += 0;

                actual+=Float.parseFloat(feesAmount);
                assignedi+=Float.parseFloat(feesDiscount);
            }

            if(data_assigned.size()!=0)
            {
                // The header fields come only from the first assigned row.
                tvClass.setText(CommonValidation.getNonNullStringCustom("Class: "+data_assigned.get(0).get_class(),""));
                tvName.setText(CommonValidation.getNonNullStringCustom("Student Name: "+data_assigned.get(0).getFirstname()+" "+data_assigned.get(0).getLastname(),""));
                tvRoll_no.setText(CommonValidation.getNonNullStringCustom("Roll No: "+data_assigned.get(0).getRollno(),""));
                tvGr_no.setText(CommonValidation.getNonNullStringCustom("Gr No: "+data_assigned.get(0).getGrno(),""));
                CommonPicasso.showImageWithPicasso(context, student_image, data_assigned.get(0).getsPic(), 60, 60,CommonPicasso.user);
            }
            else
            {
                tvClass.setText(CommonValidation.getNonNullStringCustom("Class: N/A",""));
                tvName.setText(CommonValidation.getNonNullStringCustom("Student Name: N/A",""));
                tvRoll_no.setText(CommonValidation.getNonNullStringCustom("Roll No: N/A",""));
                tvGr_no.setText(CommonValidation.getNonNullStringCustom("Gr No: N/A",""));
                student_image.setVisibility(View.GONE);

            }
            // The profile line uses the first discount row when one exists and shows N/A
            // otherwise.
            if(data_discount != null && data_discount.size()!=0)
                tvProfile.setText(CommonValidation.getNonNullStringCustom("Profile: "+data_discount.get(0).getProfilename(),""));
            else
                tvProfile.setText("Profile: N/A");

            // Example: rows with actual 1000 and 500, assigned 900 and 500, and paid 400 and null
            // give actual 1500, assigned 1400 and collected 400, so discount is 100 and remaining
            // is 1000.
            disc_1 = actual - assignedi;
            reminig = assignedi - coll_1;
            // Each amount is shown after the rupee sign, and a float prints with a decimal part,
            // so 400 appears as 400.0.
            tv_collected.setText("\u20B9 " + coll_1);
            tv_discount.setText("\u20B9 " + disc_1);
            tv_actual.setText("\u20B9" + actual);
            tv_assigned.setText("\u20B9 " + assignedi);
            tv_remaining.setText("\u20B9 " + reminig);
        }
    }

    /**
     * Binds the payment-history list; an empty list hides the recycler and switches to the
     * assigned tab.
     */
    public void setAdapterHistory()
    {
        if (data_payment.size() == 0)
        {
            CommonValidation.hideRecyclerView(recycler_view_fee_history, nodatafoundview);
            // Switches the visible panel to the assigned tab instead of the empty history panel.
            OnclicktoAssigne();
        }
        else
        {

            CommonValidation.showRecyclerView(recycler_view_fee_history, nodatafoundview);
            //            Make sure you assign a adapter with data to the RecyclerView. Otherwise, onCreateViewHolder will not be called. 
            studentFeeHistoryAdapter = new StudentFeesHistoryAdapter(context, data_payment);

            recycler_view_fee_history.setAdapter(studentFeeHistoryAdapter);
            for (int i=0; i<data_payment.size();i++)
            {
                MyPaymentHistoryData itemBean = data_payment.get(i);
                String m = CommonValidation.isNull(itemBean.getFeespaid())?"0":itemBean.getFeespaid();
                Float.parseFloat(m);
            }
        }
    }


    /**
     * Binds the discount list; it is called only after a successful assigned-fee response has set
     * data_discount.
     */
    public void setAdapterDiscount()
    {
        if (data_discount.size() == 0) {
            // show No Message Found when data set is empty
            CommonValidation.hideRecyclerView(recycler_view_fee_dis, nodatafoundview);
            // As in the empty-history case, an empty discount list switches the view to the
            // assigned tab.
            OnclicktoAssigne();
        }
        else {
            CommonValidation.showRecyclerView(recycler_view_fee_dis, nodatafoundview);
            //            Make sure you assign a adapter with data to the RecyclerView. Otherwise, onCreateViewHolder will not be called. 
            studentFeeDiscountAdapter = new StudentFeesDiscountAdapter(context, data_discount);

            recycler_view_fee_dis.setAdapter(studentFeeDiscountAdapter);

        }

    }


    /**
     * Assigned tab: hides the other two panels, shows the assigned panel (or the no-data view if
     * data_assigned is empty) and marks this tab active.
     */
    private void OnclicktoAssigne() {
        lin_view_my_fee_history.setVisibility(View.GONE);
        lin_view_my_fee_discount.setVisibility(View.GONE);
        if (data_assigned.size() > 0) {
            lin_view_fee_assign.setVisibility(View.VISIBLE);
            nodatafoundview.setVisibility(View.GONE);
        } else {
            lin_view_fee_assign.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
        }
        // Inactive tabs get the white outline and border_color text; the active tab gets the blue
        // outline and primary_dark text.
        tv_my_fee_history.setBackgroundResource(R.drawable.btn_rounded_outline_in_white);
        tv_my_fee_discount_ctg.setBackgroundResource(R.drawable.btn_rounded_outline_in_white);
        tv_my_fee_assigne.setBackgroundResource(R.drawable.btn_rounded_outline_in_blue);
        tv_my_fee_history.setTextColor(getResources().getColor(R.color.border_color));
        tv_my_fee_discount_ctg.setTextColor(getResources().getColor(R.color.border_color));
        tv_my_fee_assigne.setTextColor(getResources().getColor(R.color.primary_dark));
    }

    /**
     * Discount tab, following the same pattern, with a null check because data_discount stays null
     * until a successful online load.
     */
    private void OnclicktoPaymentDiscount() {
        lin_view_fee_assign.setVisibility(View.GONE);
        lin_view_my_fee_history.setVisibility(View.GONE);
        if (data_discount != null && data_discount.size() > 0) {
            lin_view_my_fee_discount.setVisibility(View.VISIBLE);
            nodatafoundview.setVisibility(View.GONE);
        } else {
            lin_view_my_fee_discount.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
        }
        tv_my_fee_assigne.setBackgroundResource(R.drawable.btn_rounded_outline_in_white);
        tv_my_fee_history.setBackgroundResource(R.drawable.btn_rounded_outline_in_white);
        tv_my_fee_discount_ctg.setBackgroundResource(R.drawable.btn_rounded_outline_in_blue);
        tv_my_fee_history.setTextColor(getResources().getColor(R.color.border_color));
        tv_my_fee_assigne.setTextColor(getResources().getColor(R.color.border_color));
        tv_my_fee_discount_ctg.setTextColor(getResources().getColor(R.color.primary_dark));
    }


    /**
     * History tab, following the same pattern; data_payment is null until one of the history
     * loaders fills it, hence the null check.
     */
    private void OnclicktoPaymentHistory() {
        lin_view_fee_assign.setVisibility(View.GONE);
        lin_view_my_fee_discount.setVisibility(View.GONE);
        if (data_payment != null && data_payment.size() > 0) {
            lin_view_my_fee_history.setVisibility(View.VISIBLE);
            nodatafoundview.setVisibility(View.GONE);
        } else {
            lin_view_my_fee_history.setVisibility(View.GONE);
            nodatafoundview.setVisibility(View.VISIBLE);
        }
        tv_my_fee_assigne.setBackgroundResource(R.drawable.btn_rounded_outline_in_white);
        tv_my_fee_discount_ctg.setBackgroundResource(R.drawable.btn_rounded_outline_in_white);
        tv_my_fee_history.setBackgroundResource(R.drawable.btn_rounded_outline_in_blue);
        tv_my_fee_discount_ctg.setTextColor(getResources().getColor(R.color.border_color));
        tv_my_fee_assigne.setTextColor(getResources().getColor(R.color.border_color));
        tv_my_fee_history.setTextColor(getResources().getColor(R.color.primary_dark));
    }

//***********************************************************************
//                          Option Menu & Item Click Event
//***********************************************************************
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's up arrow finishes this activity, returning to the screen that launched it.
        if(item.getItemId() == android.R.id.home)
        {
            finish();
        }
        // The item is still passed to the superclass, so other menu handling is kept.
        return  super.onOptionsItemSelected(item);
    }

    public void AddTutorial() {

    }

}
