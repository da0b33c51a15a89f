/*
 * Lets a parent or a student open the details of a bus route and its live tracking. onCreate reads
 * the branch, academic year and user type from local storage, then picks the drawer and the
 * barcode by user type and wires up two cards. The "my bus" card calls getVehicleActiveList, which
 * asks the server for the active routes for that barcode. A single route goes straight to
 * loadJSON; several are offered in a chooser first. loadJSON stores the subroute list and route
 * fields on this activity and calls sendToDetailView, which opens the details screen for the first
 * subroute. The tracking card reads the same stored fields, so it can only launch after a load has
 * filled dataList.
 */
package com.galrinix.milgrasp.Parent.ParentTransport;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.galrinix.milgrasp.Admin.AdminTransport.AdminMap.AdminBusTrackingActivity;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubroute.AdminTPSubrouteData;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.AdminTransportApis;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTP;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPJSONResponse;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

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

public class ParentTransportDashboard extends AppCompatActivity {
    Context context;

    CardView cv_my_bus, cv_track_bus;
    UserDataSQLite userDataSQLite;
    /**
     * Session values read once in onCreate and sent with every request. childbarcode names whose
     * route is looked up.
     */
    String burl, branch, academicyear, childbarcode, usertype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_transport_dashboard);
        context=this;
        // Shows the up arrow; onOptionsItemSelected closes the activity when it is tapped.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        burl=CommonSubdomain.getSubdomain(context);
        userDataSQLite = new UserDataSQLite(context);
        branch=userDataSQLite.getBranch();
        academicyear=userDataSQLite.getAcademicyear();
        usertype=userDataSQLite.getUsertype();

        cv_my_bus=(CardView)findViewById(R.id.cv_my_bus);
        cv_track_bus=(CardView)findViewById(R.id.cv_track_bus);


        // A parent uses the barcode of the child picked in the session, and a student uses their
        // own barcode. For any other user type, no drawer is set up and childbarcode stays null.
        if(usertype.equals("Parent")){
            new CommonDrawerParent(this,savedInstanceState).setupDrawer();
            childbarcode=new SessionSelectedChild(context).getSelectedChildBarcode();
        } else if(usertype.equals("Student")){
            new CommonDrawerOther(this,savedInstanceState).setupDrawer();
            childbarcode=userDataSQLite.getBarcode();
        }

        new CommonApis(context).getStatus(context, CommonString.Transport);

        cv_my_bus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The route request is only sent when the device is online. Otherwise a retry
                // dialog is shown and nothing is loaded.
                if(CommonInternetChecker.isOnline(context)){
                    getVehicleActiveList();
                } else {
                    CommonInternetChecker.showConnectionErrorRetryDialog(context,true);
                }
            }
        });
        cv_track_bus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No subroute loaded yet
                if(dataList == null || dataList.isEmpty()) {
                    Toast.makeText(context, "No SubRoute found !", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Route fields come from the most recent successful loadJSON. The first subroute
                // is sent twice, under "lllist" and under CommonTP.subroutedatalist.
                Intent intent = new Intent(context, AdminBusTrackingActivity.class);
                AdminTPSubrouteData list=dataList.get(0);
                intent.putExtra("lllist", list);
                intent.putExtra("routename", routename);
                intent.putExtra(CommonTP.vehicle,vehicle);
                intent.putExtra(CommonTP.routeid, routeid);
                intent.putExtra(CommonTP.subrouteid, subrouteid);
                intent.putExtra(CommonTP.routetype,routetype);
                intent.putExtra(CommonTP.subroutedatalist,list);
                startActivity(intent);
            }
        });
    }

    private void getVehicleActiveList(){
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        CommonProgressDialog.showProgressDialog(progressDialog,CommonString.loading);

        // The endpoint path is added to the transport base URL, and a Retrofit client is built for
        // each call.
        String url=AppConfig.rest_api_transport+"getVehicleActiveList/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,url,false);
        AdminTransportApis call = retrofit.create(AdminTransportApis.class);
        // The lookup is keyed by branch, academic year and the barcode chosen in onCreate.
        Call<ResponseBody> passCall=call.getVehicleActiveList(AppConfig.requestfrom,branch,academicyear,childbarcode);
        passCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The dialog is dismissed before the body is parsed, so it closes in every
                // outcome, including parse errors caught below.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    if (response.isSuccessful()) {
                        String strresponse=response.body().string();
                        JSONObject object=new JSONObject(strresponse);
                        // A true "error" flag means the server found no active route for this
                        // barcode.
                        if((object.getBoolean("error"))){
                            CommonToast.showToast(context,"Active Route not Found");
                        } else {
                            final JSONArray jsonArray = object.getJSONArray("response");
                            if(jsonArray==null) {
                                CommonToast.showToast(context,"No Data Found");
                            } else if(jsonArray.length()==0) {
                                CommonToast.showToast(context,"No Data Found");
                            } else if(jsonArray.length()==1) {
                                JSONObject jsonObject=jsonArray.getJSONObject(0);
                                String subrouteid=jsonObject.getString("subrouteid");
                                loadJSON(subrouteid);
                            } else if(jsonArray.length()>0){
                                // Each label reads routename followed by the route type in
                                // brackets; for example "R1" with type "T" gives "R1 (T)".
                                final String[] routenames=new String[jsonArray.length()];
                                for(int i=0;i<jsonArray.length();i++) {
                                    JSONObject jsonObject=jsonArray.getJSONObject(i);
                                    routenames[i]=jsonObject.getString("routename") + " (" + jsonObject.getString("route_type") + ")";
                                }
                                AlertDialog.Builder builder=new AlertDialog.Builder(context);
                                builder.setTitle("Choose route");
                                builder.setItems(routenames, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int j) {
                                        try {
                                            JSONObject jsonObject = jsonArray.getJSONObject(j);
                                            String subrouteid = jsonObject.getString("subrouteid");
                                            loadJSON(subrouteid);
                                        } catch(JSONException e) {
                                            CommonToast.showToast(context, "Route Not Found");
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                builder.show();
                            } else {
                                CommonToast.somethingWentWrong(context);
                            }
                        }
                    }
                } catch (Exception e) {
                    CommonToast.serverErrorToast(context);
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Failures are logged, and only a socket timeout gets a visible message.
                Log.d("Error", "" + t.getMessage());
                if (t instanceof SocketTimeoutException)
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
            }
        });
    }

    /**
     * Filled by loadJSON and read by both the tracking card and sendToDetailView, so they always
     * describe the last subroute that loaded.
     */
    String routeid, routetype, routename, subrouteid, vehicle;
    /**
     * Starts empty, so the tracking card shows its toast until a load succeeds.
     */
    List<AdminTPSubrouteData> dataList = new ArrayList<>();
    private void loadJSON(String _subrouteid) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonString.loading);
        String url=AppConfig.rest_api_transport+"getStudentSubrouteV2/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,url,false);
        AdminTransportApis call = retrofit.create(AdminTransportApis.class);
        Call<CommonTPJSONResponse> passCall=call.getStudentSubrouteIdV2(AppConfig.requestfrom,branch,academicyear,_subrouteid);
        passCall.enqueue(new Callback<CommonTPJSONResponse>() {
            @Override
            public void onResponse(Call<CommonTPJSONResponse> call, Response<CommonTPJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if(response.isSuccessful()) {
                    // When the error flag is set, the fields keep their earlier values and
                    // sendToDetailView below still runs on them.
                    if(!response.body().getError()){
                        dataList=response.body().getResponse();
                        routeid=response.body().getRouteid();
                        routetype=response.body().getRoutetype();
                        routename=response.body().getRoutename();
                        subrouteid=response.body().getSubrouteid();
                        vehicle=response.body().getVehicle();
                    }
                    // Called after every successful HTTP response; sendToDetailView itself checks
                    // for an empty list.
                    sendToDetailView();
                }
            }
            @Override
            public void onFailure(Call<CommonTPJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", "" + t.getMessage());
                if (t instanceof SocketTimeoutException)
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                break;
            default:break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void sendToDetailView(){
        // Only the first subroute in the list is shown. Staff names, user ids and pictures come
        // from that entry, while the route id, name and type come from the fields loadJSON stored.
        if(dataList.size()>0) {
            AdminTPSubrouteData data = dataList.get(0);
            Intent intent = new Intent(context, ParentTPSubRouteDetails.class);
            intent.putExtra(CommonTP.resp_person, data.getRespPerson());
            intent.putExtra(CommonTP.conductor, data.getConductor());
            intent.putExtra(CommonTP.nanny, data.getNanny());
            intent.putExtra(CommonTP.resp_personu, data.getRespPersonu());
            intent.putExtra(CommonTP.conductoru, data.getConductoru());
            intent.putExtra(CommonTP.nannyu, data.getNannyu());
            intent.putExtra(CommonTP.rpic, data.getResppic());
            intent.putExtra(CommonTP.cpic, data.getCpic());
            intent.putExtra(CommonTP.npic, data.getNpic());
            // data.getId() is sent both as "subrouteid" and as "busid".
            intent.putExtra("subrouteid", data.getId());
            intent.putExtra("subroutename", data.getSubroutename());
            intent.putExtra("routeid", routeid);
            intent.putExtra("routename", routename);
            intent.putExtra(CommonTP.routetype, routetype);
            intent.putExtra("busid", data.getId());
            intent.putExtra(CommonTP.vehicle,data.getVehicle());
            intent.putExtra(CommonTP.subroutedatalist,data);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "No SubRoute found !", Toast.LENGTH_SHORT).show();
        }
    }
}
