/*
 * Reads the extras and sets the title from type. If the device is online, onCreate loads the
 * entries once; if not, it shows the connection dialog and leaves the list and the empty view as
 * laid out. loadOnDemandData posts the branch, the request source and the barcode through
 * Retrofit, and its callbacks show either the list or the empty view, never both. The add button
 * forwards barcode and type to the add form. Entries added there appear here only after
 * loadOnDemandData runs again, and only onCreate calls it.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareAdd.HealthcareOnDemandAddActivity;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareApiInterface;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A person's on-demand health entries (visits, or prescriptions when "type" is "prescription"),
 * newest as the server orders them. Extras: "student_barcode", "type" and, from the lists, "name".
 * The add button opens the on-demand form for the same person.
 */
public class HealthcareOnDemandActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate and used for the API client, the adapter and the dialogs.
     */
    Context context;
    String student_barcode, type, name;
    RecyclerView recycler_view;
    LinearLayout nodatafoundview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_healthcare_on_demand);
        context = this;
        // getExtras returns null when the Intent has no extras at all, and the next line would
        // then throw, so every caller must send at least one extra.
        Bundle bundle = getIntent().getExtras();
        student_barcode = bundle.getString("student_barcode", "");
        // type defaults to "ondemand" when absent. Only "prescription", in any case, changes the
        // title, but the value is forwarded to the add form unchanged.
        type = bundle.getString("type", "ondemand");
        name = bundle.getString("name", "");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Example: type "Prescription" gives the title "Prescription", and "ondemand" or any other
        // value gives "On Demand".
        getSupportActionBar().setTitle(type.equalsIgnoreCase("prescription") ? "Prescription" : "On Demand");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.tv_name)).setText(name);
        recycler_view = findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        nodatafoundview = findViewById(R.id.nodatafoundview);
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HealthcareOnDemandAddActivity.class);
                intent.putExtra("student_barcode", student_barcode);
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        // The first load depends on connectivity at creation time only.
        if (CommonInternetChecker.isOnline(context)) {
            loadOnDemandData();
        } else {
            CommonInternetChecker.showConnectionErrorDialog(context);
        }
    }

    /** Fetches the person's entries; an error flag or no entries shows the empty view. */
    public void loadOnDemandData() {
        // The endpoint getOnDemandDetails/ is appended to the healthcare base URL, and each call
        // builds a new client.
        HealthcareApiInterface api = CommonNetworking.getRetroClient(context, AppConfig.healthcare_api + "getOnDemandDetails/", false)
                .create(HealthcareApiInterface.class);
        // type is not sent in the request. It only chooses the title and is passed on to the add
        // form.
        api.getOnDemandData(new UserDataSQLite(context).getBranch(), AppConfig.requestfrom, student_barcode)
                .enqueue(new Callback<HealthcareOnDemandJsonResponse>() {
                    @Override
                    public void onResponse(Call<HealthcareOnDemandJsonResponse> call, Response<HealthcareOnDemandJsonResponse> response) {
                        // Data is used only when the HTTP status is successful and error is false.
                        // Otherwise it becomes null. Because the negation unboxes getError(), a
                        // successful reply with a null body or a missing flag throws here.
                        List<HealthcareOnDemandData> data = response.isSuccessful() && !response.body().getError()
                                ? response.body().getOndemand() : null;
                        // Example: error false with an empty ondemand array gives none = true, so
                        // the empty view shows just as it does after an error.
                        boolean none = data == null || data.isEmpty();
                        recycler_view.setVisibility(none ? View.GONE : View.VISIBLE);
                        nodatafoundview.setVisibility(none ? View.VISIBLE : View.GONE);
                        if (!none) {
                            // Each load sets a new adapter, which replaces any list shown before.
                            recycler_view.setAdapter(new HealthcareOnDemandAdapter(context, data));
                        }
                    }

                    @Override
                    public void onFailure(Call<HealthcareOnDemandJsonResponse> call, Throwable t) {
                        // On a network or parsing failure the list is hidden, the empty view is
                        // shown, and the Throwable's message is flashed through setString.
                        recycler_view.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                        CommonInternetChecker.showFlash(context, CommonValidation.setString(t.getMessage()));
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the screen, then the call falls through to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
