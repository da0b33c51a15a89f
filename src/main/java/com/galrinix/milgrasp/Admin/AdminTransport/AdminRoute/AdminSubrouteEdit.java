/*
 * Lets an admin edit an existing transport sub route: its name, its bus, and the responsible
 * person, conductor and nanny assigned to it. On creation the activity reads the signed-in user's
 * branch, year and type from local storage, takes route and sub route ids from the launching
 * intent, and requests the sub route's stored details. When those details arrive, it fills the
 * name field and reloads the bus and user drop-downs with the stored choices. Spinner listeners
 * copy each pick into fields, and the submit button checks those fields before posting the update.
 * A successful update opens the area stop screen, returns the sub route id to the caller and
 * closes.
 */
package com.galrinix.milgrasp.Admin.AdminTransport.AdminRoute;

import static com.galrinix.milgrasp.Common.CommonValidation.getNonNullStringCustom;
import static com.galrinix.milgrasp.Common.CommonValidation.isEdittextEmpty;
import static com.galrinix.milgrasp.volleyconfig.AppConfig.Android;
import static com.galrinix.milgrasp.volleyconfig.AppConfig.requestfrom;
import static com.galrinix.milgrasp.volleyconfig.AppConfig.rest_api_transport;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminAreaStops.AdminAddAreaStopStudents;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubroute.AdminSubrouteAddResponse;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.AdminTransportApis;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListenerAllUserWithSection;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdminSubrouteEdit extends AppCompatActivity {

    private ProgressDialog progressDialog;
    private Context context;
    private EditText et_new_sub_rute_name;
    private Button submit11;
    private UserDataSQLite userDataSQLite;
    /**
     * Session values are read once in onCreate and sent with both server requests.
     */
    private String username, name, branch, academicyear, usertype, department;
    /**
     * These three searchable spinners are filled from one user list loaded by
     * setUserSelectDropDown.
     */
    private SingleSpinnerSearchFinal sp_rs_person, sp_conductor, sp_nanny;

    private CommonSpinner  commonSpinner;
    /**
     * Each spinner has its own name, username and barcode lists. After setUserSelectDropDown
     * responds, all three sets refer to the same three list objects, so a position picked in any
     * of the spinners indexes the same users.
     */
    private List<String> namelistr = new ArrayList<>();
    private List<String> usernamelistr = new ArrayList<>();
    private List<String> barcodelistr = new ArrayList<>();
    private List<String> namelistc = new ArrayList<>();
    private List<String> usernamelistc = new ArrayList<>();
    private List<String> barcodelistc = new ArrayList<>();
    private List<String> namelistn = new ArrayList<>();
    private List<String> usernamelistn = new ArrayList<>();
    private List<String> barcodelistn = new ArrayList<>();
    /**
     * namer/barcoder hold the sp_rs_person pick, namec/barcodec the sp_conductor pick and
     * namen/barcoden the sp_nanny pick. All start empty, and these are the values
     * submitEditSubRoute sends.
     */
    private String namer = "", namec = "", namen = "", barcoder = "", barcodec = "", barcoden = "";
    /**
     * Each flag is set true once its spinner reports a non-prompt selection and is never reset.
     * Submit refuses to proceed unless all three are true.
     */
    boolean isr = false,isc = false,isn = false;

    private String subroutename, busid, subrouteid,selectedbus,busno;
    private String route_id, route_name;
    /**
     * Static, so these lists are shared by every instance of this activity and kept after it
     * closes. They are replaced whenever getBusListForArea reports success, and position i in one
     * list matches position i in the other.
     */
    private static List<String> busidList = new ArrayList<>();
    private static List<String> busnoList = new ArrayList<>();
    private Spinner spbusnew;
    /**
     * These hold the stored choices from getSubRouteDetails, which are passed to the drop-down
     * loaders together with the "edit" flag. They stay empty until the details arrive.
     */
    private String selectedVehicle = "", selectedPerson = "", selectedConductor = "", selectedNanny = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tp_admin_subroute_add);
        context = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Edit Sub Route");
        progressDialog = new ProgressDialog(context);
        commonSpinner = new CommonSpinner(context);
        userDataSQLite = new UserDataSQLite(context);
        username = userDataSQLite.getUsername();
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        department = userDataSQLite.getDepartment();

        // Only starts the request; Retrofit delivers its callback on the main thread after
        // onCreate returns, so the views found below are already set when the details are applied.
        getIntentData();

        et_new_sub_rute_name = (EditText) findViewById(R.id.edit_new_sub_route_name);
        submit11 = (Button) findViewById(R.id.btn_store_subroute);
        spbusnew = findViewById(R.id.sp_bus_for_area);
        sp_rs_person = findViewById(R.id.sp_rs_person);
        sp_conductor = findViewById(R.id.sp_conductor);
        sp_nanny = findViewById(R.id.sp_nanny);

        et_new_sub_rute_name.setText(getNonNullStringCustom("",""));

        /**
         *
         * To set Vehicle Drop Down Data
         *
         **/
        setVehicleDropDown();
        // The first load below passes an empty selectedVehicle; getSubRouteDetails calls
        // setVehicleDropDown again once the stored vehicle is known.
        spbusnew.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position indexes the static lists, so the spinner items must be in
                // the same order as busidList and busnoList. selectedbus mirrors busno and is what
                // submit checks against the "Select Bus" prompt.
                busid = busidList.get(spbusnew.getSelectedItemPosition());
                busno = busnoList.get(spbusnew.getSelectedItemPosition());
                selectedbus = busno;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        /**
         *
         * To set User Drop Down Data
         *
         **/
        setUserSelectDropDown();
        sp_rs_person.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (sp_rs_person.getSelectedPos() < 0) {
                    return; // the prompt, shown before a person is chosen or the users are in
                }
                barcoder = barcodelistr.get(sp_rs_person.getSelectedPos());
                namer = namelistr.get(sp_rs_person.getSelectedPos());
                // Marks that a real responsible person was chosen, which the first submit check
                // requires.
                isr = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_conductor.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (sp_conductor.getSelectedPos() < 0) {
                    return; // the prompt, shown before a person is chosen or the users are in
                }
                barcodec = barcodelistc.get(sp_conductor.getSelectedPos());
                namec = namelistc.get(sp_conductor.getSelectedPos());
                isc = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_nanny.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (sp_nanny.getSelectedPos() < 0) {
                    return; // the prompt, shown before a person is chosen or the users are in
                }
                barcoden = barcodelistn.get(sp_nanny.getSelectedPos());
                namen = namelistn.get(sp_nanny.getSelectedPos());
                isn = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Validation runs in two stages: first the fields and flags, then the text currently shown
        // by each person spinner.
        submit11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subroutename = et_new_sub_rute_name.getText().toString();
                // Blocks submission when the name is empty, when no bus or the "Select Bus" prompt
                // is chosen, or when any of the three spinners has never had a real pick. For
                // example, a user who chose only a bus and a responsible person gets this toast,
                // because isc and isn are still false.
                if (isEdittextEmpty(et_new_sub_rute_name, context) || selectedbus == null || selectedbus.equals("Select Bus") || !isr || !isc || !isn) {
                    Toast.makeText(context, "Please select / Enter Required fields !", Toast.LENGTH_SHORT).show();
                } else {
                    // Reads the spinner's current item text, so a flag set by an earlier pick does
                    // not pass if the spinner now shows its prompt again.
                    if (sp_rs_person.getSelectedItem().toString().equalsIgnoreCase("Select Responsible Person")) {
                        CommonToast.showToast(context, "Please Select Responsible Person");
                    } else if (sp_conductor.getSelectedItem().toString().equalsIgnoreCase("Select Conductor")) {
                        CommonToast.showToast(context, "Please Select Conductor");
                    } else  {
                        // The nanny prompt does not block the update; instead, the nanny name and
                        // barcode are sent as empty strings.
                        if (sp_nanny.getSelectedItem().toString().equalsIgnoreCase("Select Nanny")) {
                            barcoden = "";
                            namen = "";
                        }
                        submitEditSubRoute();
                    }
                }
            }
        });

    }

    private void setUserSelectDropDown() {

        // Loads users once for all three spinners, passing the "edit" flag, the three stored
        // choices and false. The callback hands back parallel name, username and barcode lists;
        // the designation list is not kept.
        commonSpinner.getAllUsersWithSectionDDThrice(branch, academicyear, usertype, sp_rs_person, sp_conductor, sp_nanny, "edit", selectedPerson, selectedConductor, selectedNanny,false, new CommonResponseListenerAllUserWithSection() {
            @Override
            public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> nameList, List<String> usernameList, List<String> barcodeList, List<String> designation_list) {
                // The lists are replaced whatever isRecieved says.
                namelistr = nameList;
                usernamelistr = usernameList;
                barcodelistr = barcodeList;
                namelistc = nameList;
                usernamelistc = usernameList;
                barcodelistc = barcodeList;
                namelistn = nameList;
                usernamelistn = usernameList;
                barcodelistn = barcodeList;
            }
        });

    }

    private void setVehicleDropDown() {

        // Loads the buses for route_id and route_name. It is called from onCreate with an empty
        // selectedVehicle and again from getSubRouteDetails with the stored one.
        commonSpinner.getBusListForArea(route_id, route_name, branch, academicyear, spbusnew, "edit", selectedVehicle,new CommonTPResponseListener() {
            @Override
            public void onResponseReceived(Boolean isReceived, List<String> busid, List<String> busno) {
                Log.d("response data : ", isReceived + "***" + busid);
                // On a failed response the static lists keep their previous contents, which may
                // come from an earlier instance.
                if (isReceived) {
                    busidList = busid;
                    busnoList = busno;
                }
            }
        });

    }

    /**
     * Reads the extras keyed "route id", "route name" and "subrouteid", then requests the details
     * for that sub route. The keys must match the ones the launching screen puts.
     */
    public void getIntentData() {
        if (getIntent() != null) {
            route_id = getIntent().getExtras().getString("route id");
            route_name = getIntent().getExtras().getString("route name");
            subrouteid = getIntent().getExtras().getString("subrouteid");

            getSubRouteDetails();

        }
    }

    /**
     * On "Try Again", relaunches this activity with the given route id and name; "Cancel" only
     * dismisses.
     */
    public void ShowPopError(final Context context, final String route_id, final String route_name) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        AlertDialog dialog;
        dialog = builder.create();
        dialog.setMessage("Try Again");
        builder.setMessage("Error Occurred");
        builder.setPositiveButton("Try Again", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent g = new Intent(context, AdminSubrouteEdit.class);
                g.putExtra("route id", route_id);
                g.putExtra("route name", route_name);
                context.startActivity(g);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Opens the area stop screen in "Edit" mode for the given sub route. busid and busno are the
     * current spinner pick, while the "vehicle" extra is selectedVehicle as loaded from the
     * server.
     */
    private void openArea(String subrouteid) {
        Intent intent = new Intent(context, AdminAddAreaStopStudents.class);
        intent.putExtra("busid", busid);
        intent.putExtra("busno", busno);
        intent.putExtra("sub route name", subroutename);
        intent.putExtra("route name", route_name);
        intent.putExtra("route id", route_id);
        intent.putExtra("subrouteid", subrouteid);
        intent.putExtra("vehicle",selectedVehicle);
        intent.putExtra("mode", "Edit");
        startActivity(intent);
    }

    /****
     * handle home button click event
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case has no break, so after finish() the call still reaches the super
        // implementation.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends every field of the sub route in one update call, then branches on the server's
     * response code.
     */
    private void submitEditSubRoute() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        if (et_new_sub_rute_name != null) {
            subroutename = et_new_sub_rute_name.getText().toString();
        }

        String selectedBusNo = "";
        // Reads the bus number again from the static list at the spinner's current position rather
        // than using busno. If busnoList or spbusnew is null, an empty number is sent.
        if(busnoList != null && spbusnew != null){
            selectedBusNo = busnoList.get(spbusnew.getSelectedItemPosition());
        }

        String url = rest_api_transport + "getDetailsFromSubrouteid/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        AdminTransportApis api = retrofit.create(AdminTransportApis.class);
        // Argument order must match AdminTransportApis.updateSubRoute. username is sent twice, and
        // subrouteid goes last.
        Call<AdminSubrouteAddResponse> call = api.updateSubRoute(requestfrom, branch, academicyear, "-", route_id,route_name, subroutename,
                selectedBusNo, namer, barcoder, namec, barcodec, namen, barcoden, username, usertype, Android,
                name, department, username,subrouteid);
        call.enqueue(new Callback<AdminSubrouteAddResponse>() {
            @Override
            public void onResponse(Call<AdminSubrouteAddResponse> call, Response<AdminSubrouteAddResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A missing body or a set error flag shows the generic failure toast and leaves
                // the screen open for another try.
                if (response.body() == null || response.body().getError()) {
                    CommonToast.somethingWentWrong(context);
                } else {
                    // The id returned by the server replaces subrouteid before it is passed on to
                    // openArea and the result intent.
                    subrouteid = response.body().getSubrouteid();

                    // Response "1" shows the seating capacity dialog and keeps the screen open so
                    // another bus can be picked; "0" is success. Any other value only dismisses
                    // the progress dialog.
                    if(response.body().getResponse().equalsIgnoreCase("1")){
                        new AlertDialog.Builder(context)
                                .setIcon(R.mipmap.milgrasplogo)
                                .setTitle("Transport")
                                .setMessage("Students count more than seating capacity of vehicle.\n\nPlease Change Vehicle.")
                                .setPositiveButton("OK", null)
                                .show();
                    } else if(response.body().getResponse().equalsIgnoreCase("0")){
                        // The area screen is started before finish(), so this activity hands
                        // RESULT_OK and the subrouteid to its caller while the area screen sits on
                        // top.
                        openArea(subrouteid);
                        CommonToast.success(context);

                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("subrouteid",response.body().getSubrouteid());
                        setResult(Activity.RESULT_OK,returnIntent);
                        finish();
                    }
                }

            }
            @Override
            public void onFailure(Call<AdminSubrouteAddResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", "" + t.getMessage());
                CommonToast.somethingWentWrong(context);
                // A timeout also gets a flash message on top of the failure toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     *
     * Get Sub Route Details
     *
     **/
    private void getSubRouteDetails() {
        {
            CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
            // Fetches the stored sub route for the subrouteid taken from the intent.
            String url = rest_api_transport + "getSubrouteDetailsById/";
            Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
            AdminTransportApis api = retrofit.create(AdminTransportApis.class);
            Call<ResponseBody> call = api.getSubRouteById(requestfrom, branch, academicyear, subrouteid);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    String json = null;
                    // A null body, malformed JSON or a missing key throws into the catch below,
                    // which only prints the trace, so the form keeps its initial values.
                    try {
                        json = response.body().string();
                        JSONObject jsonObject = new JSONObject(json);
                        boolean error = jsonObject.getBoolean("error");
                        if (!error) {
                            JSONArray jsonArray = jsonObject.getJSONArray("result");
                            // Each result entry overwrites the form. With several entries the last
                            // one wins, and each entry triggers fresh drop-down requests.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                String subroutename = object.getString("subroutename");
                                et_new_sub_rute_name.setText(getNonNullStringCustom(subroutename,""));
                                String vehicle = object.getString("vehicle");
                                // selectedVehicle is set before setVehicleDropDown runs because
                                // the loader receives it as an argument. The three user choices
                                // are likewise set before setUserSelectDropDown.
                                selectedVehicle = getNonNullStringCustom(vehicle,"");
                                setVehicleDropDown();
                                String nanny = object.getString("nanny");
                                selectedNanny = getNonNullStringCustom(nanny,"");
                                String conductor = object.getString("conductor");
                                selectedConductor = getNonNullStringCustom(conductor,"");
                                String resp_person = object.getString("resp_person");
                                selectedPerson = getNonNullStringCustom(resp_person,"");
                                setUserSelectDropDown();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    Log.d("Error", "" + t.getMessage());
                    // Unlike the submit failure, no toast is shown here; only timeouts produce a
                    // message.
                    if (t instanceof SocketTimeoutException) {
                        CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                    }
                }
            });
        }
    }
}
