/*
 * Lists the wallet transactions of the signed-in user. onCreate reads the user's details, sets up
 * the toolbar and a vertical RecyclerView, and loads the list through WalletApis only if the
 * device is online. get_transcationlist shows a spinner, then its callback either shows the
 * no-data view or binds a fresh adapter, and dismisses the spinner. The reload button repeats the
 * load, while the go-back button and the toolbar's up arrow close the screen.
 */
package com.galrinix.milgrasp.Admin.AdminWallet;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminWallet.Adapter.Wallet_response_list_Adapter;
import com.galrinix.milgrasp.Admin.AdminWallet.IMP.CommonWalleteTranslistResponseListeners;
import com.galrinix.milgrasp.Admin.AdminWallet.IMP.WalletApis;
import com.galrinix.milgrasp.Admin.AdminWallet.Model.Transaction_model;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class Wallet_response_list extends AppCompatActivity {
    Context context;
    UserDataSQLite userDataSQLite;
    String name, branch, usertype, username, academicyear, department,designation, barcode,url;
    RecyclerView recyclerView;
    Button btnGoBack,btnReload;
    LinearLayout nodatafoundview;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_response_list);
        context = this;
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
        designation = userDataSQLite.getDesignation();
        barcode = userDataSQLite.getBarcode();

        // Shown in place of the list when the server reports no transactions.
        nodatafoundview=findViewById(R.id.nodatafoundview);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Transactions");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        recyclerView = (RecyclerView) findViewById(R.id.rvList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Declares that the RecyclerView's own size does not depend on the adapter's contents, so
        // item changes do not trigger a re-measure of the list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        url=CommonSubdomain.getSubdomain(this);
        // Only this first load is gated on connectivity. When offline, a message is flashed and
        // the list stays empty until the reload button is pressed, and that button calls the load
        // directly without this check.
        if(CommonInternetChecker.isOnline(context)){
            get_transcationlist();
        }else {
            CommonInternetChecker.showFlash(context,"No Internet Connection");
        }
        btnGoBack = findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnReload = findViewById(R.id.btnreload);
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                get_transcationlist();
            }
        });

    }

    /**
     * Each call creates and shows its own non-cancelable spinner, so a reload shows a new dialog.
     * The callback's outcome decides which view is visible.
     */
    private void get_transcationlist() {

        ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setMessage("Please Wait");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();

        WalletApis walletApis=new WalletApis(context);
        // Only the transaction-list callback is handled; the second callback of the listener has
        // an empty body.
        walletApis.getRazorpayapi(new CommonWalleteTranslistResponseListeners() {
            @Override
            public void onResponseRecievedWallet_Ann_trans_list(Boolean nodatafound, List<Transaction_model> transaction_models) {
                // When nodatafound is true, the list is hidden and the no-data view shown.
                // Otherwise a new adapter replaces any previous one, so a reload shows fresh
                // results rather than appending to them.
                if (nodatafound) {
                    nodatafoundview.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    // The adapter receives the same dialog that is dismissed just below.
                    Wallet_response_list_Adapter adapter = new Wallet_response_list_Adapter(context, transaction_models, progressDialog);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setVisibility(View.VISIBLE);
                    nodatafoundview.setVisibility(View.GONE);
                }
                // Runs on both branches, so the spinner goes away whether or not data was found.
                progressDialog.dismiss();
            }

            @Override
            public void onResponseRecievedWallet_Ann_offline_st(Boolean recievedct) {

            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home id is the toolbar's up arrow enabled in onCreate. It finishes the activity
            // and still falls through to the super call.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
