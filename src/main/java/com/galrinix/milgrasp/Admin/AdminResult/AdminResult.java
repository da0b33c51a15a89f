/*
 * Shows a list of admin result entries fetched over the network, with a two-step class and
 * division picker. onCreate wires the filter icon to the picker and sets up the RecyclerView. It
 * then calls loadJSON, which shows the shared progress dialog, fetches the list asynchronously and
 * either installs a new adapter or reports a timeout. Picking a class opens the division dialog.
 * Picking a division finishes this screen and starts a new instance of it, which runs the whole
 * load again.
 */
package com.galrinix.milgrasp.Admin.AdminResult;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminResult extends AppCompatActivity {

    private RecyclerView recyclerView;
    private AdminResultAdapter adapter;
    RecyclerView.LayoutManager layoutManager;
    Context context;
    ProgressDialog progressDialog;
    private List<AdminResultData> data = new ArrayList<>();
    ImageView filter;
    /**
     * Labels for the first dialog; the index the user taps is only used to echo the label in a
     * toast.
     */
    String[] categories = {"I", "II", "III", "IV", "V", "VI", "VII"};
    /**
     * Labels for the second dialog, used the same way as categories.
     */
    String[] div = {"A", "B", "C"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_result);

        context = this;
        // Keeps the soft keyboard closed when the screen first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // A single dialog instance is shown by loadJSON and dismissed by both network callbacks,
        // so it must exist before loadJSON runs.
        progressDialog = new ProgressDialog(context);
        filter = (ImageView) findViewById(R.id.filter_result);

        //dialogue
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opendialogue();
            }
        });

        recyclerView = (RecyclerView) this.findViewById(R.id.my_recycler_view);

        recyclerView.setHasFixedSize(true);
        // Creating a LinearLayoutManager
        layoutManager = new LinearLayoutManager(this);
        // A vertical linear layout gives one result row per line.
        recyclerView.setLayoutManager((layoutManager));

        new CommonApis(context).getStatus(context, CommonString.Exam_Result);

        // The list is loaded once per activity instance; the division picker starts a fresh
        // instance to load it again.
        loadJSON();
    }

    /**
     * Shows the progress dialog, builds a Retrofit client for the given base URL and enqueues
     * getJSON; the result arrives later in onResponse or onFailure on the main thread.
     */
    private void loadJSON() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The relative path declared in AdminResultApiInterface.getJSON is resolved against this
        // base URL.
        AdminResultApiInterface adminResultApiInterface = CommonNetworking.getRetroClient(AdminResult.this, "http://www.json-generator.com/api/", false).create(AdminResultApiInterface.class);
        Call<AdminResultJsonResponse> call = adminResultApiInterface.getJSON();

        call.enqueue(new Callback<AdminResultJsonResponse>() {
            @Override
            public void onResponse(Call<AdminResultJsonResponse> call, Response<AdminResultJsonResponse> response) {

                // Dismissing before the null check makes sure the spinner goes away even when the
                // body is empty or unusable.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                AdminResultJsonResponse resultJSONResponse = response.body();
                // A non-2xx response has no body, and a body without the "birthday" field has no
                // list; either leaves the screen as it is.
                if (resultJSONResponse == null || resultJSONResponse.getAdminResultDataList() == null) {
                    return;
                }
                List<AdminResultData> dataList = resultJSONResponse.getAdminResultDataList();

                Log.d("data", "Number of data received: " + dataList.size());

                // A new adapter wraps the received list directly, replacing any earlier adapter on
                // the RecyclerView.
                adapter = new AdminResultAdapter(AdminResult.this, dataList);
                recyclerView.setAdapter(adapter);
                // A pool size of zero for view type 0 means holders are discarded instead of
                // pooled. Because the adapter uses only the default type, rows brought back later
                // get newly created holders, each with its own random colour.
                recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 0);   
            }

            @Override
            public void onFailure(Call<AdminResultJsonResponse> call, Throwable t) {
                // The failure is written both to logcat and to standard output.
                Log.d("Error", String.valueOf(t.getMessage()));
                System.out.println("Error" + t.getMessage());
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Only a timeout produces a message for the user; any other failure just closes
                // the spinner and leaves the list empty.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * First step of the filter: choosing a class closes this dialog and opens the division dialog;
     * cancel ends the flow.
     */
    private void opendialogue() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Class");

        builder.setItems(categories, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position
                // of the selected item
                Toast.makeText(AdminResult.this,
                        categories[which] + " Selected",
                        Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                // Opened only after the first dialog is dismissed, so the two dialogs are never
                // stacked.
                opendialogue2();
            }
        });
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog2 = builder.create();
        dialog2.show();
    }

    /**
     * Second step of the filter. Choosing a division restarts the screen, while cancel leaves the
     * current list in place.
     */
    private void opendialogue2() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Division");

        builder.setItems(div, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position
                // of the selected item
                Toast.makeText(AdminResult.this,
                        div[which] + " Selected",
                        Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                // finish comes before startActivity, so the new instance replaces this one instead
                // of stacking on top of it.
                finish();
                // The intent carries no extras, so the new instance loads the same list; the
                // chosen class and division appear only in the toasts.
                Intent intent = new Intent(AdminResult.this, AdminResult.class);
                startActivity(intent);

            }
        });
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog2 = builder.create();
        dialog2.show();
    }
}
