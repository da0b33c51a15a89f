/*
 * Collects a new sub route and posts it to addsubroute/. onCreate starts two loads: the route's
 * vehicles into sp_bus, with their numbers kept in busnoList, and one user list that fills the
 * responsible person, conductor and nanny spinners, with names and barcodes kept in parallel
 * lists. The submit button checks the name, vehicle, responsible person and conductor. save() then
 * looks each chosen index up in those lists and sends every person's name and barcode. The reply
 * decides the outcome: an error keeps the screen open, "1" asks for another vehicle, and "0"
 * returns the new id.
 */
package com.galrinix.milgrasp.Admin.AdminTransport.AdminSubroute;

import static com.galrinix.milgrasp.Common.CommonValidation.isEdittextEmpty;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.AdminTransportApis;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListenerAllUserWithSection;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a sub route to a route (extras "route id", "route name", "vehicle" from the route list), the
 * add side of AdminSubrouteEdit on the same form: name, vehicle, responsible person, conductor and
 * optional nanny (rest_api_transport addsubroute/). The server refuses ("1") a vehicle with too few
 * seats; a saved sub route ("0") closes the screen with its id.
 */
public class AdminSubRouteAdd extends AppCompatActivity {

    private Context context;
    private ProgressDialog progressDialog;
    private EditText et_name;
    private Spinner sp_bus;
    private SingleSpinnerSearchFinal sp_rs_person, sp_conductor, sp_nanny;
    private String route_id, route_name, vehicle;
    private String username, name, branch, academicyear, usertype, department;
    /**
     * Indexed by sp_bus position, so it must list the vehicles in the spinner's order.
     */
    private List<String> busnoList = new ArrayList<>();
    /**
     * names and barcodes are parallel, so index i in each is the same person, and the three person
     * spinners share them.
     */
    private List<String> names = new ArrayList<>();
    private List<String> barcodes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tp_admin_subroute_add);
        context = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Add Sub Route");
        progressDialog = new ProgressDialog(context);

        UserDataSQLite user = new UserDataSQLite(context);
        username = user.getUsername();
        name = user.getName();
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        usertype = user.getUsertype();
        department = user.getDepartment();

        route_id = getIntent().getStringExtra("route id");
        route_name = getIntent().getStringExtra("route name");
        vehicle = getIntent().getStringExtra("vehicle");

        et_name = findViewById(R.id.edit_new_sub_route_name);
        sp_bus = findViewById(R.id.sp_bus_for_area);
        sp_rs_person = findViewById(R.id.sp_rs_person);
        sp_conductor = findViewById(R.id.sp_conductor);
        sp_nanny = findViewById(R.id.sp_nanny);
        Button submit = findViewById(R.id.btn_store_subroute);

        CommonSpinner commonSpinner = new CommonSpinner(context);
        // Only a received answer replaces busnoList; otherwise it stays empty and save() sends an
        // empty bus number.
        commonSpinner.getBusListForArea(route_id, route_name, branch, academicyear, sp_bus, "edit", vehicle, new CommonTPResponseListener() {
            @Override
            public void onResponseReceived(Boolean isReceived, List<String> busid, List<String> busno) {
                if (isReceived) {
                    busnoList = busno;
                }
            }
        });
        // One request fills all three person spinners, so a single index range is valid for each
        // of them.
        commonSpinner.getAllUsersWithSectionDDThrice(branch, academicyear, usertype, sp_rs_person, sp_conductor, sp_nanny, "", "", "", "", false,
                new CommonResponseListenerAllUserWithSection() {
                    @Override
                    public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> nameList, List<String> usernameList,
                                                                     List<String> barcodeList, List<String> designationList) {
                        names = nameList;
                        barcodes = barcodeList;
                    }
                });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name must be filled in, and the bus spinner must hold a choice other than
                // its "Select Bus" prompt.
                if (isEdittextEmpty(et_name, context) || sp_bus.getSelectedItem() == null
                        || sp_bus.getSelectedItem().toString().equals("Select Bus")) {
                    CommonToast.showToast(context, "Please select / Enter Required fields !");
                } else if (chosen(sp_rs_person) < 0) {
                    CommonToast.showToast(context, "Please Select Responsible Person");
                } else if (chosen(sp_conductor) < 0) {
                    CommonToast.showToast(context, "Please Select Conductor");
                } else {
                    save();
                }
            }
        });
    }

    /** The position of the chosen person in the loaded lists, or -1 while none (or the prompt) is chosen. */
    private int chosen(SingleSpinnerSearchFinal spinner) {
        int position = spinner.getSelectedPos();
        // With five names loaded, a spinner position of 2 gives 2, while -1 or 7 gives -1; until
        // the list arrives names is empty, so every choice is -1.
        return position >= 0 && position < names.size() ? position : -1;
    }

    private void save() {
        // The person and conductor were checked before save() runs, so only the nanny can be -1
        // here, and a -1 nanny sends an empty name and barcode.
        int person = chosen(sp_rs_person), conductor = chosen(sp_conductor), nanny = chosen(sp_nanny);
        // The spinner position picks the bus number, so position 3 sends busnoList.get(3).
        String busNo = busnoList.isEmpty() ? "" : busnoList.get(sp_bus.getSelectedItemPosition());
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        CommonNetworking.getRetroClient(context, AppConfig.rest_api_transport + "addsubroute/", false)
                .create(AdminTransportApis.class)
                .addSubRoute(AppConfig.requestfrom, branch, academicyear, route_id, route_name, et_name.getText().toString(), busNo,
                        names.get(person), barcodes.get(person), names.get(conductor), barcodes.get(conductor),
                        nanny < 0 ? "" : names.get(nanny), nanny < 0 ? "" : barcodes.get(nanny),
                        username, usertype, AppConfig.Android, name, department)
                .enqueue(new Callback<AdminSubrouteAddResponse>() {
                    @Override
                    public void onResponse(Call<AdminSubrouteAddResponse> call, Response<AdminSubrouteAddResponse> response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        AdminSubrouteAddResponse body = response.body();
                        // A null body or a true error flag keeps the form open for another try.
                        if (body == null || Boolean.TRUE.equals(body.getError())) {
                            CommonToast.somethingWentWrong(context);
                        } else if ("1".equals(body.getResponse())) {
                            new AlertDialog.Builder(context)
                                    .setIcon(R.mipmap.milgrasplogo)
                                    .setTitle("Transport")
                                    .setMessage("Students count more than seating capacity of vehicle.\n\nPlease Change Vehicle.")
                                    .setPositiveButton("OK", null)
                                    .show();
                        } else if ("0".equals(body.getResponse())) {
                            // On "0", the new id goes back to the caller as "subrouteid" with
                            // RESULT_OK; any other response value only closes the progress dialog.
                            CommonToast.success(context);
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra("subrouteid", body.getSubrouteid());
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<AdminSubrouteAddResponse> call, Throwable t) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    /**
     * Shows a retry prompt when the vehicles of a route could not be loaded: "Try Again" opens this
     * screen again for the route, "Cancel" closes the prompt.
     */
    public void ShowPopError(final Context context, final String route_id, final String route_name) {
        new AlertDialog.Builder(context)
                .setMessage("Error Occurred")
                .setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent intent = new Intent(context, AdminSubRouteAdd.class);
                        intent.putExtra("route id", route_id);
                        intent.putExtra("route name", route_name);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen without setting a result, so the caller gets
        // RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
