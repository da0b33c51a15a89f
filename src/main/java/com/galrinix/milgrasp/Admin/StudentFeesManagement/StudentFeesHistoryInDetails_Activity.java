/*
 * Shows one fee installment in detail: totals, payment mode and date come from the launching
 * intent, and a list of per-module rows is loaded below them. When the device is online the rows
 * come from the server and are then cached in Realm; offline they are read back from Realm by
 * installment id. The static data list is shared by the network callback, the offline load,
 * setAdapter and setByText, and setAdapter works on whatever the last load left there.
 * getSessionData must run before the user-type check and before any request, because it fills the
 * branch, user type, username and academic year that both use.
 */
package com.galrinix.milgrasp.Admin.StudentFeesManagement;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonInternetChecker;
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

import io.realm.Realm;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StudentFeesHistoryInDetails_Activity extends AppCompatActivity {
    public static String TAG = StudentFeesHistoryInDetails_Activity.class.getSimpleName();
    private static LinearLayoutManager layoutManagerFeeAssign;
    private StudentFeesHistoryInDetailsAdapter studentFeesDetailsAdapter;
    Context context;
    /**
     * Static, so it outlives this activity instance and is shared with any other instance of it.
     */
    private static List<StudentFeesHistoryInDetailsData> data;
    FirstTimeSession firstTimeSession;
    ProgressDialog progressDialog;
    Button btnreload;

    CommonSpinner commonSpinner;
    TextView tv_by;
    LinearLayout nodatafoundview;
    String academicyear,branch,usertype,name,classname,barcode,username;
    String from,date,installment = "",id,mop;
    String amount,burl,note = "";
    private RecyclerView recycler_view_fee_assign;
    TextView tv_amt,tv_mop,tv_date,tv_module,tv_payable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_student_fee_history_indeatils);

        from = "activity";
        context=this;

        // The launching intent must carry extras; getExtras returns null when it has none.
        Bundle extras= getIntent().getExtras();

        amount = extras.getString("amount");
        date = extras.getString("date");
        mop = extras.getString("mop");
        id = extras.getString("id");
        note = extras.getString("note");
        installment = extras.getString("installment");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // An installment extra of "2" gives the title "Inst. 2 Fees Payment".
        getSupportActionBar().setTitle("Inst. "+installment+" Fees Payment");

        // Realm has to be initialised before the offline path in initData reads from it.
        Realm.init(context);
        firstTimeSession=new FirstTimeSession(this);
        progressDialog=new ProgressDialog(context);
        commonSpinner=new CommonSpinner(this);

        tv_module=(TextView)findViewById(R.id.tv_module);
        // The totals line reuses the row layout's ids and shows "Total" with the full amount from
        // the intent.
        tv_module.setText("Total");

        tv_payable=(TextView)findViewById(R.id.tv_payable);
        tv_payable.setText("₹"+amount);
        tv_by=(TextView)findViewById(R.id.tv_by);

        // Must come before the usertype check below, which would throw if usertype were still
        // null.
        getSessionData();

        // Only a parent account takes name, barcode and class from the selected child; for other
        // user types classname stays null and is sent to the server as it is.
        if(usertype.equals("Parent")) {
            SessionSelectedChild sessionSelectedChild = new SessionSelectedChild(context);
            name = sessionSelectedChild.getSelectedChildname();
            barcode = sessionSelectedChild.getSelectedChildBarcode();
            classname = sessionSelectedChild.getSelectedChildClass();
        }

        recycler_view_fee_assign = (RecyclerView)findViewById(R.id.recycler_view_fee_history);
        recycler_view_fee_assign.setHasFixedSize(true);
        layoutManagerFeeAssign = new LinearLayoutManager(this);
        recycler_view_fee_assign.setLayoutManager(layoutManagerFeeAssign);
        tv_amt=(TextView)findViewById(R.id.tv_amt);
        tv_mop=(TextView)findViewById(R.id.tv_mop);
        tv_date=(TextView)findViewById(R.id.tv_date);
        tv_amt.setText("₹"+amount);
        tv_mop.setText(mop);
        tv_date.setText(date);
        nodatafoundview=(LinearLayout)findViewById(R.id.nodatafoundview);
        btnreload=(Button)findViewById(R.id.btnreload);
        // Reload runs initData again, so the connectivity check decides afresh between the server
        // and the cache.
        btnreload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initData();

            }
        });

        initData();

    }

    public void initData(){
        // Online leads to a server fetch; offline loads cached rows whose fcid equals the
        // installment id passed in the intent.
        if(CommonInternetChecker.isOnline(context)) {
            getFeeAssignData();
        }
        else{
            // The cast is unchecked; the cache lookup must return rows of
            // StudentFeesHistoryInDetailsData.
            data = (List<StudentFeesHistoryInDetailsData>) CommonRealmAdmin.getOffline(StudentFeesHistoryInDetails_Activity.this,
                    CommonRealmAdmin.feesPaidInstallmentDetails,
                    "fcid",id);
            setAdapter();

        }
    }
    public void getSessionData(){

        UserDataSQLite userDataSQLite=new UserDataSQLite(context);
        branch=userDataSQLite.getBranch();
        usertype=userDataSQLite.getUsertype();
        username=userDataSQLite.getUsername();
        academicyear=userDataSQLite.getAcademicyear();
        burl= CommonSubdomain.getSubdomain(context);
    }
    public void getFeeAssignData() {

        // The dialog is shown before the request and dismissed on every callback path below.
        CommonProgressDialog.showProgressDialog(progressDialog,CommonFeature.loading);
        String url = AppConfig.fees_rest_api+"ppfetchrowtbl/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url,false);
        ApiInterfaceStudentFees apiInterface = retrofit.create(ApiInterfaceStudentFees.class);
        // Arguments go in the order the interface method declares: request source, branch,
        // academic year, installment id, username, user type and class.
        Call<FeeDataAssignJsonResponse> call = apiInterface.getFeeHistoryDetails(AppConfig.requestfrom,branch, academicyear,id,username,usertype,classname);
        call.enqueue(new Callback<FeeDataAssignJsonResponse>() {
            @Override
            public void onResponse(Call<FeeDataAssignJsonResponse> call, Response<FeeDataAssignJsonResponse> response) {
                // A non-success HTTP response dismisses the progress dialog and leaves the list
                // unchanged.
                if(response.isSuccessful()) {
                    // A successful response is expected to have a body. When its error flag is
                    // true, the no-data view is shown and data keeps whatever it held before.
                    Boolean error = response.body().getError();
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    if(error){
                        CommonValidation.hideRecyclerView(recycler_view_fee_assign,nodatafoundview);
                    }
                    else {
                        data= response.body().getFeedetails();
                        // The fresh rows are shown first and only then written to the Realm cache
                        // for later offline viewing.
                        setAdapter();
                        CommonRealmAdmin.storeOffline(data,CommonRealmAdmin.feesPaidInstallmentDetails);
                    }
                }
                else {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                }
            }
            @Override
            public void onFailure(Call<FeeDataAssignJsonResponse> call, Throwable t) {
                // A failure with no message is logged as "null".
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Any network failure shows the no-data view; a timeout also flashes a
                // slow-connection message.
                CommonValidation.hideRecyclerView(recycler_view_fee_assign,nodatafoundview);
                if(t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }
    public void setAdapter(){
        // data must be non-null here. An empty list shows the no-data view and leaves the paid-by
        // text unchanged.
        if(data.size() == 0){
            CommonValidation.hideRecyclerView(recycler_view_fee_assign,nodatafoundview);
        }
        else{
            CommonValidation.showRecyclerView(recycler_view_fee_assign,nodatafoundview);
            // Runs only when at least one row exists, which setByText needs because it reads
            // data.get(0).
            setByText();
            // Each load builds a new adapter over the current list instead of notifying the old
            // one.
            studentFeesDetailsAdapter= new StudentFeesHistoryInDetailsAdapter(context,data);
            recycler_view_fee_assign.setAdapter(studentFeesDetailsAdapter);
        }
    }

    public void AddTutorial(){
    }
    public void setByText(){
        // The first row's designation must be non-null. "Parent" gives "Paid"; "Teacher", for
        // example, gives "Collected".
        String actionby = data.get(0).getDesignation().equals("Parent") ? "Paid" : "Collected";

        // For name N and designation Parent this builds "Fees Paid by <b>N (Parent)</b><br>"
        // followed by the date and time line and the IP line.
        String textByView = "Fees "+actionby+" by"+" <b>"+data.get(0).getName()+" ("+data.get(0).getDesignation()+")</b>"+ "<br>\n"+"Date & time : <b>"+data.get(0).getDatetime()+"</b><br>"+ "\n"
                +"IP : <b>"+data.get(0).getIp()+"</b>"+"";

        // fromHtml renders the bold tags and the br breaks; the literal newline characters count
        // only as whitespace in HTML.
        tv_by.setText(Html.fromHtml(textByView));
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow, enabled in onCreate, closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
