/*
 * Lets staff put students on one stop of a sub route and take them off it. The stop spinner is
 * filled from the sub route details. Picking a stop stores its id in TransportSession and loads
 * two lists for it: the stop's students and the students without a stop. The add button and the
 * remove confirmation both go through save(), which posts to the endpoint it is given and, on
 * success, reloads both lists. Because the stop id lives in the session rather than in a field,
 * save() and loadStudents() always read the stop last picked.
 */
package com.galrinix.milgrasp.Admin.AdminTransport.AdminAreaStops;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsJSONResponse;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubrouteDetails.AdminSubRouteDetailedActivity;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubrouteDetails.AdminSubrouteDetailsData;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubrouteDetails.AdminSubrouteDetailsJSONResponse;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.AdminTransportApis;
import com.galrinix.milgrasp.Admin.AdminTransport.TransportSession.TransportSession;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonTransportResponseListener;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The students of a sub route's stops, opened once a sub route is saved (extras "subrouteid", "route
 * id", "route name", "sub route name", "vehicle", "busid", "busno", "mode"). A stop is chosen from
 * the sub route's stops (kept in TransportSession); its students are listed with a remove icon
 * (rest_api_transport getStopStudents/, removeStopStudents/) and the students with no stop yet with
 * a switch each, those switched on being added to the stop (getStudentsWithoutStop/, addStopStudents/).
 */
public class AdminAddAreaStopStudents extends AppCompatActivity {

    private Context context;
    private String branch, academicyear, username;
    /**
     * Read once from the intent; routeid and vehicle are only sent by save(), while subrouteid
     * goes with every request.
     */
    private String subrouteid, routeid, vehicle;
    private TransportSession transportSession;
    private Spinner spStop;
    private RecyclerView rvStopStudents, rvAddStudents;
    private AdminTPStudentAddAdapter addAdapter;
    /**
     * Filled in the same loop as the spinner labels, so spinner position i is stops.get(i);
     * onItemSelected relies on that.
     */
    private final List<AdminSubrouteDetailsData> stops = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_tp_area_stop_students);
        context = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(CommonValidation.getNonNullStringCustom(getIntent().getStringExtra("sub route name"), "Stops"));

        UserDataSQLite user = new UserDataSQLite(context);
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        username = user.getUsername();
        subrouteid = getIntent().getStringExtra("subrouteid");
        routeid = getIntent().getStringExtra("route id");
        vehicle = getIntent().getStringExtra("vehicle");
        transportSession = new TransportSession(context);

        spStop = findViewById(R.id.sp_stop);
        rvStopStudents = findViewById(R.id.rv_stop_students);
        rvStopStudents.setLayoutManager(new LinearLayoutManager(context));
        rvAddStudents = findViewById(R.id.rv_add_students);
        rvAddStudents.setLayoutManager(new LinearLayoutManager(context));

        spStop.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                transportSession.saveStopId(stops.get(position).getStopid());
                // The add button checks this flag before saving; until a stop is picked it refuses
                // with a toast.
                transportSession.setStopSessionSaved(true);
                loadStudents();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        findViewById(R.id.btn_add_students).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rows switched on count, and their barcodes are joined with commas: two
                // picked students B12 and B40 are sent as "B12,B40".
                List<String> barcodes = new ArrayList<>();
                // Null until the students-without-stop list has answered, which leaves barcodes
                // empty and gives the select-students toast.
                if (addAdapter != null) {
                    for (AdminStudentsData student : addAdapter.getStudentlist()) {
                        if (student.isSelected()) {
                            barcodes.add(student.getBarcode());
                        }
                    }
                }
                if (!transportSession.isStopSessionSaved()) {
                    CommonToast.showToast(context, "Please select stop");
                } else if (barcodes.isEmpty()) {
                    CommonToast.showToast(context, "Please select students");
                } else {
                    save("addStopStudents/", TextUtils.join(",", barcodes));
                }
            }
        });

        // Called before the stop list is requested, and so before onItemSelected can store a stop
        // id.
        transportSession.destorySession();
        AdminSubRouteDetailedActivity.getSubrouteDetails(context, subrouteid, new CommonTransportResponseListener() {
            @Override
            public void onResponseReceived(Boolean isReceived, Response<AdminSubrouteDetailsJSONResponse> response) {
                // When the details do not arrive or carry no stop list, the spinner stays empty
                // and no student list is loaded.
                if (isReceived && response.body().getResponse() != null) {
                    List<String> names = new ArrayList<>();
                    for (AdminSubrouteDetailsData stop : response.body().getResponse()) {
                        stops.add(stop);
                        // A label is the stop name followed by the area in brackets, e.g. "Main
                        // Gate (North)".
                        names.add(stop.getStopname() + " (" + stop.getAreaname() + ")");
                    }
                    ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, names);
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spStop.setAdapter(adapter);
                }
            }
        });
    }

    /** The chosen stop's students, and the students with no stop. */
    private void loadStudents() {
        // Read once so both requests ask about the same stop even if another one is picked
        // meanwhile.
        final String stopid = transportSession.getStopId();
        // Both lists use the same getStopStudents method, and the endpoint path in the base URL
        // decides which list comes back. The two requests run independently and may answer in
        // either order.
        AdminTransportApis api = CommonNetworking.getRetroClient(context, AppConfig.rest_api_transport + "getStopStudents/", false)
                .create(AdminTransportApis.class);
        api.getStopStudents(AppConfig.requestfrom, branch, academicyear, subrouteid, stopid).enqueue(new StudentsCallback() {
            @Override
            void students(List<AdminStudentsData> students) {
                // A new adapter replaces the old one on every load, so rows from the previous stop
                // disappear.
                AdminTPStudentRemoveAdapter adapter = new AdminTPStudentRemoveAdapter(context, students);
                adapter.setOnCheckListener(new AdminTPStudentRemoveAdapter.OnCheckListener() {
                    @Override
                    public void onCheckClick(final AdminStudentsData data) {
                        CommonDialogs.showConfirmationDialog(context, "Transport", "Are you sure you want to remove "
                                + CommonValidation.getNonNullStringCustom(data.getFirstname(), "") + " from this stop ?", new CommonDialogs.AlertDialogRes() {
                            @Override
                            public void response(boolean res) {
                                if (res) {
                                    // Removal sends just this student's barcode through the same
                                    // save path as adding.
                                    save("removeStopStudents/", data.getBarcode());
                                } else {
                                    // On cancel, the row's selected flag is set back to true, so
                                    // the student stays marked as on the stop.
                                    data.setSelected(true);
                                }
                            }
                        });
                    }
                });
                rvStopStudents.setAdapter(adapter);
            }
        });
        CommonNetworking.getRetroClient(context, AppConfig.rest_api_transport + "getStudentsWithoutStop/", false)
                .create(AdminTransportApis.class)
                .getStopStudents(AppConfig.requestfrom, branch, academicyear, subrouteid, stopid).enqueue(new StudentsCallback() {
                    @Override
                    void students(List<AdminStudentsData> students) {
                        addAdapter = new AdminTPStudentAddAdapter(context, students);
                        rvAddStudents.setAdapter(addAdapter);
                    }
                });
    }

    /** Adds students to (or removes one from) the chosen stop, then lists the stop again. */
    private void save(String endpoint, String barcodes) {
        // Add and remove share updateStopStudents with the same fields, and only the endpoint path
        // differs; the stop id is read from the session at call time.
        CommonNetworking.getRetroClient(context, AppConfig.rest_api_transport + endpoint, false)
                .create(AdminTransportApis.class)
                .updateStopStudents(AppConfig.requestfrom, branch, academicyear, routeid, subrouteid, transportSession.getStopId(),
                        vehicle, barcodes, username)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A null body, or a reply that is not JSON or has no "error" key,
                            // throws and lands in the catch, giving the server-error toast.
                            if (new JSONObject(response.body().string()).getBoolean("error")) {
                                CommonToast.somethingWentWrong(context);
                            } else {
                                CommonToast.success(context);
                                // Reloading both lists moves students across: an added student
                                // leaves the without-stop list and appears under the stop.
                                loadStudents();
                            }
                        } catch (Exception e) {
                            CommonToast.serverErrorToast(context);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    /** Hands on the "result" students of a reply (none when it failed). */
    private abstract class StudentsCallback implements Callback<AdminStudentsJSONResponse> {
        abstract void students(List<AdminStudentsData> students);

        @Override
        public void onResponse(Call<AdminStudentsJSONResponse> call, Response<AdminStudentsJSONResponse> response) {
            AdminStudentsJSONResponse body = response.body();
            // Boolean.TRUE.equals treats a missing error flag as no error without unboxing a null.
            boolean ok = body != null && !Boolean.TRUE.equals(body.getError()) && body.getResult() != null;
            students(ok ? body.getResult() : new ArrayList<AdminStudentsData>());
        }

        @Override
        public void onFailure(Call<AdminStudentsJSONResponse> call, Throwable t) {
            Log.d("Error", "" + t.getMessage());
            students(new ArrayList<AdminStudentsData>());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
