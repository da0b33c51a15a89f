/*
 * Activity that lists the books currently issued to one user, identified by the barcode in the
 * launching intent, and returns the selected ones with their fines. onCreate reads session values
 * from UserDataSQLite and intent extras, binds an adapter to IssueReturnModeList and loads it
 * through getAllIssueBook. Changes that affect the fine come from three sources: a row click, the
 * two checkboxes, and a BookStatusChange broadcast. Each of them calls setTotalFine to recompute
 * the fine fields. IssueReturnSubmit posts the selected books and their fine rows; on success it
 * broadcasts RefreshData and closes. The receiver registered in onCreate is unregistered in
 * onDestroy.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.IssueReturn;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryApiInterface;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryCommon;
import com.galrinix.milgrasp.Admin.AdminLibraryM.LibraryJSONRes;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class IssueReturn extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    RecyclerView rv_issue_return;
    Button btn_return;
    TextView tv_pre_issue_book, tv_book_limit, tv_current_date, tv_student_name, tv_student_class;
    IssueReturnAdapter adapter;
    CircleImageView s_pic;

    EditText et_fine, et_previous_pending, et_total_fine;
    CheckBox cb_select_all, cb_collect_previous_fine;

    /**
     * The adapter holds this same instance, so getAllIssueBook fills it in place and then calls
     * notifyDataSetChanged. setTotalFine, select-all and submit all read per-book selection from
     * it.
     */
    List<IssueReturnModel> IssueReturnModeList = new ArrayList<>();
    List<IssueReturnChildModel> fineList = new ArrayList<>();
    ProgressDialog progressDialog;
    Context context;

    String branch = "", academicyear = "", username = "", userBarcode = "", usertype = "", department = "", sessionName = "";
    /**
     * Kept as text because it is shown as-is in et_previous_pending and parsed only when the
     * collect checkbox is checked.
     */
    String previousPendingFine = "0";
    String userName = "", userClassDesignation = "";
    String preIssueBookCount = "";
    String preBookLimit = "";
    String userPic = "";
    BroadcastReceiver broadcastReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library_view_student_issue_retrun);

        getSupportActionBar().setTitle("Library");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context=IssueReturn.this;

        progressDialog = new ProgressDialog(context);
        // Get user data from local sqlite
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        usertype = userDataSQLite.getUsertype();
        department = userDataSQLite.getDepartment();
        sessionName = userDataSQLite.getName();

        s_pic=findViewById(R.id.teacherpic);
        tv_student_name = findViewById(R.id.tv_student_name);
        tv_student_class = findViewById(R.id.tv_student_class);
        tv_pre_issue_book = findViewById(R.id.tv_pre_issue_book);
        tv_book_limit = findViewById(R.id.tv_book_limit);
        tv_current_date = findViewById(R.id.tv_current_date);

        cb_select_all = findViewById(R.id.cb_select_all);

        et_fine = findViewById(R.id.et_fine);
        et_previous_pending = findViewById(R.id.et_previous_pending);
        cb_collect_previous_fine = findViewById(R.id.cb_collect_previous_fine);
        et_total_fine = findViewById(R.id.et_total_fine);
        btn_return = findViewById(R.id.btn_return);
        rv_issue_return = findViewById(R.id.rv_issue_return);

        btn_return.setOnClickListener(this);
        cb_collect_previous_fine.setOnCheckedChangeListener(this);
        cb_select_all.setOnCheckedChangeListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        rv_issue_return.setLayoutManager(layoutManager);
        rv_issue_return.setHasFixedSize(false);
        rv_issue_return.setItemAnimator(new DefaultItemAnimator());
        adapter = new IssueReturnAdapter(context, IssueReturnModeList);
        rv_issue_return.setAdapter(adapter);
        // Row clicks in the adapter call back here so the fine fields track the current selection.
        adapter.setOnItemClickListener(new IssueReturnAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                setTotalFine();
            }
        });

        tv_current_date.setText("Date : "+ LibraryCommon.getCurrentDate());

        // get intent data
        Intent i = getIntent();
        if (i != null) {
            userBarcode = i.getStringExtra("userBarcode");

            previousPendingFine = i.getStringExtra("previousPendingFine");
            // A missing or empty extra becomes "0" so that Float.parseFloat in setTotalFine does
            // not throw on an empty string.
            if(previousPendingFine==null || previousPendingFine.isEmpty()) previousPendingFine="0";

            userName = i.getStringExtra("name");
            userClassDesignation = i.getStringExtra("class");
            preIssueBookCount = i.getStringExtra("preIssueBookCount");
            preBookLimit = i.getStringExtra("preBookLimit");
            userPic = i.getStringExtra("userPic");
        }

        tv_student_name.setText(CommonValidation.getNonNullStringCustom(userName, ""));
        tv_student_class.setText(CommonValidation.getNonNullStringCustom(userClassDesignation, ""));
        tv_pre_issue_book.setText(CommonValidation.getNonNullStringCustom(preIssueBookCount, ""));
        tv_book_limit.setText(CommonValidation.getNonNullStringCustom(preBookLimit, ""));

        CommonPicasso.showImageWithPicasso(context,s_pic,userPic,70,70,CommonPicasso.user);

        // When offline, only the retry dialog is shown and the list stays empty.
        if (CommonInternetChecker.isOnline(context)) {
            getAllIssueBook();
        } else {
            CommonInternetChecker.showConnectionErrorRetryDialog(context);
        }

        // Registered after the views exist, because the receiver calls setTotalFine, which writes
        // to the fine fields.
        updateFineReceiver();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
        }

        // Home is handled by finishing, but the call still falls through to the superclass and
        // returns its result.
        return super.onOptionsItemSelected(item);
    }

    public void getAllIssueBook() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // Api url / End Point Url
        String URL = AppConfig.library_api + "getallbookdetails/";
        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, URL, false);
        //Creating an object of our api interface
        LibraryApiInterface api = retrofit.create(LibraryApiInterface.class);
        // Books are requested by request source, branch, academic year and the user's barcode.
        Call<LibraryJSONRes.AllIssueBook> call = api.getAllIssueBook(AppConfig.requestfrom, branch, academicyear, userBarcode);

        call.enqueue(new Callback<LibraryJSONRes.AllIssueBook>() {
            @Override
            public void onResponse(Call<LibraryJSONRes.AllIssueBook> call, Response<LibraryJSONRes.AllIssueBook> response) {
                // Dismissed first in both callbacks so the dialog closes whatever the outcome.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    // On an unsuccessful response or missing issueBooks the list is left
                    // unchanged; exceptions here are only printed.
                    if (response.isSuccessful() && response.body().getIssueBooks() != null) {
                        // Appends without clearing, so each call adds to the rows already present.
                        IssueReturnModeList.addAll(response.body().getIssueBooks());
                        // When the response has a returnBookStatus list, every book is given that
                        // same list. Otherwise the single default status is appended to each
                        // book's own list. If that getter returns null, the exception is caught
                        // below and the adapter is not notified.
                        for (int i = 0; i < IssueReturnModeList.size(); i++) {
                            if (response.body().getReturnBookStatus() != null) {
                                IssueReturnModeList.get(i).setReturnBookStatus(response.body().getReturnBookStatus());
                            } else if (response.body().getReturnBookDefaultStatus() != null) {
                                IssueReturnModeList.get(i).getReturnBookStatus().add(response.body().getReturnBookDefaultStatus());
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<LibraryJSONRes.AllIssueBook> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", "" + t.getMessage());
                // Only timeouts show a message; other failures are just logged.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v == btn_return) {
            IssueReturnSubmit();
        }
    }

    /**
     * For each selected book, appends "bookcode|||price|userBarcode|," to bookcode and one inner
     * JSON array of that book's fine rows to finearray. Example: books B1 (price 100) and B2
     * (price 50) for barcode U7 give "B1|||100|U7|,B2|||50|U7|," and a two-element finearray. The
     * fine-row booleans are converted with LibraryCommon.isOneZero before sending.
     */
    public void IssueReturnSubmit() {
        JSONArray finearray = new JSONArray();
        String bookcode = "";
        try {

            for (int i = 0; i < IssueReturnModeList.size(); i++) {
                if (IssueReturnModeList.get(i).isBookSelected()) {
                    bookcode += IssueReturnModeList.get(i).getBookcode() + "|||" + IssueReturnModeList.get(i).getPrice() + "|" + userBarcode + "|,";

                    JSONArray array = new JSONArray();
                    for (int j = 0; j < IssueReturnModeList.get(i).getFineList().size(); j++) {
                        JSONObject obj = new JSONObject();
                        obj.put("addstatus", IssueReturnModeList.get(i).getFineList().get(j).getSpFineStatus());
                        obj.put("penalatyamt", IssueReturnModeList.get(i).getFineList().get(j).getFine());
                        obj.put("waiver", LibraryCommon.isOneZero(IssueReturnModeList.get(i).getFineList().get(j).isWaiver()));
                        obj.put("finecollect", LibraryCommon.isOneZero(IssueReturnModeList.get(i).getFineList().get(j).isCollect_later()));
                        obj.put("waiveramt", IssueReturnModeList.get(i).getFineList().get(j).getAmount());
                        obj.put("totalamt", IssueReturnModeList.get(i).getFineList().get(j).getTotal());
                        array.put(obj);
                    }

                    // One inner array is added per selected book, even when that book has no fine
                    // rows, so finearray's length equals the number of selected books.
                    finearray.put(array);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A length of zero means no book was selected. It also happens when a JSONException
        // stopped the loop before the first put.
        if (finearray.length() == 0) {
            LibraryCommon.showAlertDialog(context, "Please Select Book");
            return;
        }

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // Api url / End Point Url
        String URL = AppConfig.library_api + "returnmultiplebook/";
        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, URL, false);
        //Creating an object of our api interface
        LibraryApiInterface api = retrofit.create(LibraryApiInterface.class);
        // The previous-fine choice is sent from the checkbox through LibraryCommon.isYesNo, along
        // with the session's user type, username, department and name.
        Call<ResponseBody> call = api.issueReturnBook(AppConfig.requestfrom, branch, academicyear, bookcode, usertype,
                username, finearray.toString(), AppConfig.Android, LibraryCommon.isYesNo(cb_collect_previous_fine.isChecked()),
                department, sessionName);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        CommonToast.showToast(context, "Book Return Successfully.");
                        Intent intent = new Intent();
                        // The RefreshData broadcast is sent before finish so any registered screen
                        // can reload the issued list.
                        intent.setAction(LibraryCommon.RefreshData);
                        sendBroadcast(intent);
                        finish();
                    } else {
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception e) {
                    CommonToast.serverErrorToast(context);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", "" + t.getMessage());
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }


    public void updateFineReceiver() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Compared case-insensitively; the filter registered below already admits only
                // BookStatusChange.
                if (intent.getAction().equalsIgnoreCase(LibraryCommon.BookStatusChange)) {
                    setTotalFine();
                }
            }
        };
        // Registered on this activity's context; onDestroy removes it with the activity's
        // unregisterReceiver.
        context.registerReceiver(broadcastReceiver, new IntentFilter(LibraryCommon.BookStatusChange));
    }

    /**
     * Sums getTotal over every fine row of selected books, skipping rows marked collect-later.
     * Previous pending is added only when its checkbox is checked. Example: a selected book has
     * rows totalling "10" and "5", the 5 marked collect-later, and previous pending is "20" and
     * checked. That gives fine 10.0 and total 30.0. A non-numeric total throws
     * NumberFormatException, which is not caught here.
     */
    private void setTotalFine() {
        float totalFine = 0;
        float previousPending = 0;
        for (int i = 0; i < IssueReturnModeList.size(); i++) {
            for (int j = 0; j < IssueReturnModeList.get(i).getFineList().size(); j++) {
                if (IssueReturnModeList.get(i).isBookSelected() && !IssueReturnModeList.get(i).getFineList().get(j).isCollect_later())
                    totalFine += Float.parseFloat(IssueReturnModeList.get(i).getFineList().get(j).getTotal());
            }
        }

        // String.valueOf on a float always shows a decimal, e.g. 10 becomes "10.0".
        et_fine.setText(String.valueOf(totalFine));
        // Always shown; it is black when added to the total and gray when left out.
        et_previous_pending.setText(previousPendingFine);
        if (cb_collect_previous_fine.isChecked()) {
            previousPending = Float.parseFloat(previousPendingFine);
            et_previous_pending.setTextColor(getResources().getColor(R.color.black));
        } else
            et_previous_pending.setTextColor(getResources().getColor(R.color.gray));


        float total = totalFine + previousPending;
        et_total_fine.setText(String.valueOf(total));

    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int checkedId = buttonView.getId();
        // The checkbox is identified by looking its id back up as a view and comparing that view
        // with the fields.
        if (findViewById(checkedId) == cb_select_all) {
            CommonToast.showToast(context, "Changing..Please Wait..");
            progressDialog.setMessage("Changing..Please Wait..");
            progressDialog.setCancelable(false);
            progressDialog.show();
            for (int i = 0; i < IssueReturnModeList.size(); i++) {
                // Every book takes the checkbox's state, then the rows are refreshed and the
                // totals recomputed.
                IssueReturnModeList.get(i).setBookSelected(cb_select_all.isChecked());

            }
            adapter.notifyDataSetChanged();
            setTotalFine();
            progressDialog.dismiss();
        } else if (findViewById(checkedId) == cb_collect_previous_fine) {
            setTotalFine();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in updateFineReceiver.
        unregisterReceiver(broadcastReceiver);
    }
}
