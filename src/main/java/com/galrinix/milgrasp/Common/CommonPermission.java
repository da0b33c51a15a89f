/*
 * Asks the server which of five actions (add, edit, view, delete, approve) the user may take for a
 * feature and user type, then turns the answer into view visibility or callbacks. Each
 * getpermissions overload first checks connectivity, then calls the instance getPermissions. That
 * method POSTs form fields to the subdomain base plus Permission/checkpermissions/ through the
 * shared Volley queue and hands five flag strings to a CommonPermissionOnPermissionRecieved
 * callback. The overloads copy the flags into the public permission fields and decide on the add
 * flag. Other variants hit the same endpoint with fewer fields, through Retrofit, or tagged as
 * web; two more methods fetch the features for a user type and a department-head flag.
 */
package com.galrinix.milgrasp.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.CommonNetworking.CommonVolleyRequest;
import com.galrinix.milgrasp.CommonResponseListener.AcademicyearResponseListener;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Has public constructors so callers can create it directly. The Context constructor must be used
 * before getPermissionsingle, because that method reads the context field instead of taking a
 * Context argument.
 */
public class CommonPermission extends AppCompatActivity {
 /**
  * The permission flags start as "0", meaning denied. Only a successful answer to a getpermissions
  * overload replaces them with the server's strings. permissionview is set only by the
  * AcademicyearResponseListener overload, and no method here sets permissionapproval.
  */
 public    String permissionview="0";
    public    String permissionadd="0";
    public     String permissionedit="0";
    public     String permissiondelete="0";
    public     String permissionapproval="0";
    String view; String add ;String edit;
    String delete;String approve;
    String burl;
    Context context;
    ProgressDialog progressDialog;
    /**
     * This list is shared by every instance. getPermissionsFeaturebyUsertype replaces it with a
     * new list on each call and fills it when the response arrives. The
     * AcademicyearResponseListener overload passes it along as it is, so it holds whatever the
     * latest feature lookup left there, or null if no lookup has run.
     */
    static List<String> list;
    public CommonPermission(Context context)
    {
        this.context = context;
        // This is the server base that request URLs are built on; the request methods below read
        // it again themselves rather than using this field.
        burl = CommonSubdomain.getSubdomain(context);
         progressDialog = new ProgressDialog(context);
        // A dialog marked non-cancelable cannot be dismissed by the back key, so it stays up until
        // code dismisses it.
        progressDialog.setCancelable(false);
    }
    /**
     * Leaves context, burl and progressDialog null, so on an instance built this way only the
     * methods that take their own Context can be used.
     */
    public CommonPermission() {

    }

    /**
     * Shows fab only when the device is online and the server grants add; when offline it is
     * hidden at once. If the request fails, the callback gets false and fab keeps whatever
     * visibility it already had.
     */
    public void getpermissions(final  Context context, final String feature, final String branch, String academicyear, final String usertype, final FloatingActionButton fab)
    {
       if( CommonInternetChecker.isOnline(context)) {

           // The string "1,1,1,1,1" asks for all five flags and is sent unchanged as the
           // permissions form field; the academic year is passed through even though that
           // parameter is not final, because only getPermissions captures it.
           getPermissions(context,feature,"1,1,1,1,1" ,branch, academicyear,usertype, new CommonPermissionOnPermissionRecieved() {
                  @Override
                  public void onPermissionReceived(Boolean isRecieved, String add, String edit, String view, String delete, String approve) {
                      Log.d("Permissions : ", isRecieved+"***"+add+"***"+edit+"***"+view+"***"+delete+"***"+approve);
                      if(isRecieved)
                      {
                          // Keeps add, edit and delete on the instance so the screen can check
                          // them later; view and approve from this answer are only logged.
                          CommonPermission.this.permissionadd = add;
                          CommonPermission.this.permissionedit = edit;
                          CommonPermission.this.permissiondelete = delete;
                          // Example: a reply with Add "1" and Edit "0" makes fab VISIBLE, while
                          // Add "0" makes it GONE whatever the other flags are.
                          if(CommonPermission.this.permissionadd.equals("1"))
                          {

                              fab.setVisibility(View.VISIBLE);

                          }else
                          {
                              fab.setVisibility(View.GONE);

                          }

                      }

                  }})  ;
        }
        else
       {
           fab.setVisibility(View.GONE);
       }
    }
    /**
     * Applies the same online check, request and add-flag rule as the FloatingActionButton
     * overload, but to a LinearLayout.
     */
    public void getpermissions(final  Context context,String feature,String branch, String academicyear, final String usertype, final LinearLayout fab)
    {
        if( CommonInternetChecker.isOnline(context)) {
            getPermissions(context,feature,"1,1,1,1,1" ,branch, academicyear,usertype, new CommonPermissionOnPermissionRecieved() {
                @Override
                public void onPermissionReceived(Boolean isRecieved, String add, String edit, String view, String delete, String approve) {
                    Log.d("Permissions : ", isRecieved+"***"+add+"***"+edit+"***"+view+"***"+delete+"***"+approve);
                    if(isRecieved)
                    {
                        CommonPermission.this.permissionadd = add;
                        CommonPermission.this.permissionedit = edit;
                        CommonPermission.this.permissiondelete = delete;
                        if(CommonPermission.this.permissionadd.equals("1"))
                        {

                            fab.setVisibility(View.VISIBLE);

                        }else
                        {
                            fab.setVisibility(View.GONE);

                        }

                    }

                }})  ;
        }
        else
        {
            fab.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the same online check, request and add-flag rule as the FloatingActionButton
     * overload, but to a RelativeLayout.
     */
    public void getpermissions(final Context context,String feature,String branch,String academicyear, final String usertype, final RelativeLayout fab)
    {  if( CommonInternetChecker.isOnline(context)) {
        getPermissions(context,feature,"1,1,1,1,1" ,branch, academicyear,usertype, new CommonPermissionOnPermissionRecieved() {
                 @Override
                 public void onPermissionReceived(Boolean isRecieved, String add, String edit, String view, String delete, String approve) {
                     Log.d("Permissions : ", isRecieved+"***"+add+"***"+edit+"***"+view+"***"+delete+"***"+approve);
                     if(isRecieved)
                     {
                         CommonPermission.this.permissionadd = add;
                         CommonPermission.this.permissionedit = edit;
                         CommonPermission.this.permissiondelete = delete;
                         if(CommonPermission.this.permissionadd.equals("1"))
                         {

                             fab.setVisibility(View.VISIBLE);

                         }else
                         {
                             fab.setVisibility(View.GONE);

                         }

                     }

                 }})  ;
       }
       else
       {
           fab.setVisibility(View.GONE);
       }
    }

    /**
     * Instead of changing a view, reports the add flag through academicyearResponseListener, and
     * it also stores the view flag. Nothing is reported when offline or when the request fails, so
     * a caller gets no callback in those cases.
     */
    public void getpermissions(final Context context, final String feature, final String branch, String academicyear, final String usertype, final AcademicyearResponseListener academicyearResponseListener)
    {
        if( CommonInternetChecker.isOnline(context)) {

                getPermissions(context,feature,"1,1,1,1,1" ,branch, academicyear,usertype, new CommonPermissionOnPermissionRecieved() {
                    @Override
                    public void onPermissionReceived(Boolean isRecieved, String add, String edit, String view, String delete, String approve) {
                        Log.d("Permissions : ", isRecieved+"***"+add+"***"+edit+"***"+view+"***"+delete+"***"+approve);
                        if(isRecieved)
                        {
                            CommonPermission.this.permissionview = view;
                            CommonPermission.this.permissionadd = add;
                            CommonPermission.this.permissionedit = edit;
                            CommonPermission.this.permissiondelete = delete;
                            if(CommonPermission.this.permissionadd.equals("1"))
                            {

                                // true means Add is "1". The list argument is the static feature
                                // list as the last getPermissionsFeaturebyUsertype call left it.
                                academicyearResponseListener.onResponseAcademicYearReceived(true,list);
                            }else
                            {
                                academicyearResponseListener.onResponseAcademicYearReceived(false,list);
                            }

                        }

                    }})  ;
            }

    }

    /**
     * Static variant that posts only requestfrom, feature, permissions and usertype, with no
     * branch or academic year. Its failures use the generic error toast, not the refresh one.
     */
    public  static void getPermissionOld(final Context context, final String feature, final String permissions, final String usertype, final CommonPermissionOnPermissionRecieved onPermissionRecieved)
    {
        String burl = CommonSubdomain.getSubdomain(context);
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Checking permissions, Please wait !");
        CommonVolleyRequest request = new CommonVolleyRequest(context,Request.Method.POST, burl+"Permission/checkpermissions/",false, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
               CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("permission Data", "response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // getBoolean throws JSONException when "error" is missing or cannot be read as
                    // a boolean; that throw lands in the catch, which reports all flags as "0".
                    if(jsonObject.getBoolean("error")==false)
                    {
                        // A missing key among the five throws JSONException, so a partial reply
                        // goes to the catch and is reported as denied, never as partly granted.
                        String add = jsonObject.getString("Add");
                        String edit = jsonObject.getString("Edit");
                        String view = jsonObject.getString("View");
                        String delete = jsonObject.getString("Delete");
                        String approve = jsonObject.getString("Approve");
                        onPermissionRecieved.onPermissionReceived(true, add,edit, view,delete, approve);


                    }else
                    {

                        onPermissionRecieved.onPermissionReceived(false,"0","0", "0","0", "0");
                        String errorMsg = jsonObject.getString("error_msg");
                        Log.d("Spinnner", "" +context);

                    }

                } catch (JSONException e) {
                    onPermissionRecieved.onPermissionReceived(false,"0","0", "0","0", "0");
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    progressDialog.dismiss();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onPermissionRecieved.onPermissionReceived(false,"0","0", "0","0", "0");
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                progressDialog.dismiss();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("feature",feature);
                params.put("permissions",permissions);
                params.put("usertype",usertype);
                return params;
            }
        };
         // The request runs only once it is added to the app-wide queue, and its listeners fire
         // later, after this method has returned.
         VolleySingleton.getInstance(context).getRequestQueue().add(request);
    }

    /**
     * Retrofit form of the same check, including branch and academic year. Both a failed HTTP
     * status and error=true in the body become all "0". Unlike the Volley variants it shows no
     * toast; the only user-visible message is a flash on socket timeouts.
     */
    public static void getPermission(final Context context,final String feature,final String permissions,final String branch,final String academicyear, final  String usertype, final CommonPermissionOnPermissionRecieved onPermissionRecieved)
    {

        String baseurl = "Permission/checkpermissions/";
        Call<CommonJSONResponse> call;
        // The endpoint path is handed to getRetroClient as its base argument rather than being
        // joined to the subdomain here.
        call=CommonNetworking.getRetroClient(context,baseurl,false).create(CommonApiInterface.class).getPermissions(AppConfig.requestfrom,feature,permissions,branch,academicyear,usertype);
        call.enqueue(new Callback<CommonJSONResponse>() {
            @Override
            public void onResponse(Call<CommonJSONResponse> call, retrofit2.Response<CommonJSONResponse> response) {

                if(!response.isSuccessful())
                {
                    Log.d("api","isSuccessful - failed");
                    onPermissionRecieved.onPermissionReceived(false,"0","0", "0","0", "0");
                }
                else
                {
                    Log.d("api","isSuccessful - success");
                    // Assumes that a successful HTTP response carries a parsed body.
                    if(response.body().getError()==true)
                    {
                        Log.d("api","isError - true");
                        onPermissionRecieved.onPermissionReceived(false,"0","0", "0","0", "0");
                    }else
                    {
                        Log.d("api","isError - false");
                        String add = response.body().getAdd();
                        String edit = response.body().getEdit();
                        String view = response.body().getView();
                        String delete = response.body().getDelete();
                        String approve = response.body().getApprove();
                        onPermissionRecieved.onPermissionReceived(true, add,edit, view,delete, approve);
                    }
                }
            }

            @Override
            public void onFailure(Call<CommonJSONResponse> call, Throwable t) {
                Log.d("api","onFailure - failed");
                // t.getMessage() can be null, and Log.d does not accept a null message, so it is
                // passed through String.valueOf before the callback runs.
                Log.d("Error",String.valueOf(t.getMessage()));
                onPermissionRecieved.onPermissionReceived(false,"0","0", "0","0", "0");
                // Only timeouts get a user-visible message; other transport failures just report
                // denial through the callback.
                if(t instanceof SocketTimeoutException)
                {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }

    /**
     * This is the main path used by the getpermissions overloads. Every failure reports all five
     * flags as "0" and shows a refresh toast.
     */
    public void getPermissions(final Context context, final String feature, final String permissions, final String branch, final String academicyear, final String usertype, final CommonPermissionOnPermissionRecieved onPermissionRecieved)
    {
        // Reads the subdomain again on each call instead of using the burl field, so this works on
        // instances made with the no-argument constructor.
        String burl = CommonSubdomain.getSubdomain(context);
        CommonVolleyRequest request = new CommonVolleyRequest(context,Request.Method.POST, burl+"Permission/checkpermissions/",false, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("permission Data", "response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // Example:
                    // {"error":false,"Add":"1","Edit":"0","View":"1","Delete":"0","Approve":"0"}
                    // becomes onPermissionReceived(true,"1","0","1","0","0"). The callback order
                    // is add, edit, view, delete, approve.
                    if(jsonObject.getBoolean("error")==false)
                    {
                        String add = jsonObject.getString("Add");
                        String edit = jsonObject.getString("Edit");
                        String view = jsonObject.getString("View");
                        String delete = jsonObject.getString("Delete");
                        String approve = jsonObject.getString("Approve");
                        onPermissionRecieved.onPermissionReceived(true, add,edit, view,delete, approve);


                    }else
                    {

                        // A refusal from the server is reported the same way as a transport
                        // failure, so the caller cannot tell "denied" apart from "could not ask".
                        onPermissionRecieved.onPermissionReceived(false,"0","0", "0","0", "0");
                        String errorMsg = jsonObject.getString("error_msg");
                        Log.d("milgrasp log", errorMsg);
                        CommonToast.somethingWentWrongTryRefreshing(context);

                    }

                } catch (JSONException e) {
                    onPermissionRecieved.onPermissionReceived(false,"0","0", "0","0", "0");
                    e.printStackTrace();
                    Log.d("milgrasp log",e.getMessage());
                    CommonToast.somethingWentWrongTryRefreshing(context);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onPermissionRecieved.onPermissionReceived(false,"0","0", "0","0", "0");
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrongTryRefreshing(context);

            }
        }) {
            // Volley builds the form-encoded POST body from this map when it sends the request.
            // The values are final captures of the arguments, so they are fixed at call time.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("feature",feature);
                params.put("permissions",permissions);
                // Of the Volley variants, only this method and getPermissionsweb send branch and
                // academicyear.
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("usertype",usertype);
                return params;
            }
        };
         VolleySingleton.getInstance(context).getRequestQueue().add(request);
    }

    /**
     * Identical to getPermissions except that requestfrom is the literal "web" instead of
     * AppConfig.requestfrom, so the request is tagged as coming from the web.
     */
    public void getPermissionsweb(final Context context, final String feature, final String permissions, final String branch, final String academicyear, final String usertype, final CommonPermissionOnPermissionRecieved onPermissionRecieved)
    {
        String burl = CommonSubdomain.getSubdomain(context);
        CommonVolleyRequest request = new CommonVolleyRequest(context,Request.Method.POST, burl+"Permission/checkpermissions/",false, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("permission Data", "response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if(jsonObject.getBoolean("error")==false)
                    {
                        String add = jsonObject.getString("Add");
                        String edit = jsonObject.getString("Edit");
                        String view = jsonObject.getString("View");
                        String delete = jsonObject.getString("Delete");
                        String approve = jsonObject.getString("Approve");
                        onPermissionRecieved.onPermissionReceived(true, add,edit, view,delete, approve);


                    }else
                    {

                        onPermissionRecieved.onPermissionReceived(false,"0","0", "0","0", "0");
                        String errorMsg = jsonObject.getString("error_msg");
                        Log.d("milgrasp log", errorMsg);
                        CommonToast.somethingWentWrongTryRefreshing(context);

                    }

                } catch (JSONException e) {
                    onPermissionRecieved.onPermissionReceived(false,"0","0", "0","0", "0");
                    e.printStackTrace();
                    Log.d("milgrasp log",e.getMessage());
                    CommonToast.somethingWentWrongTryRefreshing(context);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onPermissionRecieved.onPermissionReceived(false,"0","0", "0","0", "0");
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrongTryRefreshing(context);

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", "web");
                params.put("feature",feature);
                params.put("permissions",permissions);
                params.put("branch",branch);
                params.put("academicyear",academicyear);
                params.put("usertype",usertype);
                return params;
            }
        };
        VolleySingleton.getInstance(context).getRequestQueue().add(request);
    }


    /**
     * Static form of the four-field request (no branch or academic year) with the refresh-style
     * toasts, for callers that have no CommonPermission instance.
     */
    public static void getPermissionsStatic(final Context context,final String feature,final String permissions, final String usertype, final CommonPermissionOnPermissionRecieved onPermissionRecieved)
    {
        String burl = CommonSubdomain.getSubdomain(context);
        CommonVolleyRequest request = new CommonVolleyRequest(context,Request.Method.POST, burl+"Permission/checkpermissions/",false, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("permission Data", "response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if(jsonObject.getBoolean("error")==false)
                    {
                        String add = jsonObject.getString("Add");
                        String edit = jsonObject.getString("Edit");
                        String view = jsonObject.getString("View");
                        String delete = jsonObject.getString("Delete");
                        String approve = jsonObject.getString("Approve");
                        onPermissionRecieved.onPermissionReceived(true, add,edit, view,delete, approve);


                    }else
                    {

                        onPermissionRecieved.onPermissionReceived(false,"0","0", "0","0", "0");
                        String errorMsg = jsonObject.getString("error_msg");
                        Log.d("milgrasp log", errorMsg);
                        CommonToast.somethingWentWrongTryRefreshing(context);

                    }

                } catch (JSONException e) {
                    onPermissionRecieved.onPermissionReceived(false,"0","0", "0","0", "0");
                    e.printStackTrace();
                    Log.d("milgrasp log",e.getMessage());
                    CommonToast.somethingWentWrongTryRefreshing(context);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onPermissionRecieved.onPermissionReceived(false,"0","0", "0","0", "0");
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrongTryRefreshing(context);

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("feature",feature);
                params.put("permissions",permissions);
                params.put("usertype",usertype);
                return params;
            }
        };
         VolleySingleton.getInstance(context).getRequestQueue().add(request);
    }
    /**
     * Reads the context field, so the instance must come from the Context constructor. Shows a
     * "Fetching" dialog for the whole round trip and sends a plain StringRequest rather than
     * CommonVolleyRequest.
     */
    public void getPermissionsingle(final String feature, final String permissions, final String usertype, final  CommonPermissionOnPermissionRecieved onPermissionRecieved)
    {

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Fetching Permision ...");
        // The dialog is shown before the request is queued. The success listener, the JSON catch
        // and the error listener each dismiss it.
        progressDialog.show();
        String burl = CommonSubdomain.getSubdomain(context);
        StringRequest request = new StringRequest(Request.Method.POST, burl+"Permission/checkpermissions/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("permission Data", "response: " + response);
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if(jsonObject.getBoolean("error")==false)
                    {
                        String add = jsonObject.getString("Add");
                        String edit = jsonObject.getString("Edit");
                        String view = jsonObject.getString("View");
                        String delete = jsonObject.getString("Delete");
                        String approve = jsonObject.getString("Approve");
                        onPermissionRecieved.onPermissionReceived(true, add,edit, view,delete, approve);

                        // After the callback, shows the five flags in a short toast, in the same
                        // order as the callback arguments.
                        Toast.makeText(context, "***"+add+"***"+edit+"***"+view+"***"+delete+"***"+approve, Toast.LENGTH_SHORT).show();
                        if(edit.equals("1"))
                        {
                            Toast.makeText(context, "You have permission to edit", Toast.LENGTH_SHORT);
                        }else
                        {
                            Toast.makeText(context, "You do not have permission to edit", Toast.LENGTH_SHORT);
                        }

                    }else
                    {

                        onPermissionRecieved.onPermissionReceived(false,"0","0", "0","0", "0");
                        String errorMsg = jsonObject.getString("error_msg");
                        Log.d("Spinnner", "" +context);

                    }

                } catch (JSONException e) {
                    onPermissionRecieved.onPermissionReceived(false,"0","0", "0","0", "0");
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    progressDialog.dismiss();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onPermissionRecieved.onPermissionReceived(false,"0","0", "0","0", "0");
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                progressDialog.dismiss();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("feature",feature);
                params.put("permissions",permissions);
                params.put("usertype",usertype);
                return params;
            }
        };
         VolleySingleton.getInstance(context).getRequestQueue().add(request);
    }

    /**
     * Collects the names of the features enabled for a user type. The branch is read from the
     * local SQLite session and sent with "1,1,1,1,1" and the usertype.
     */
    public static void getPermissionsFeaturebyUsertype(final Context context,final String usertype,  final CommonResponseListener onPermissionRecieved)
    {

        UserDataSQLite databaseHelper = new UserDataSQLite(context);
        String branch = databaseHelper.getBranch();
        String academicyear = databaseHelper.getAcademicyear();
        // Replaces the shared static list before the request goes out, so a later call's list is
        // the one any still-pending earlier response fills.
        list = new ArrayList<String>();
        String baseiurl = AppConfig.mobile_common_api+"checkFeaturebyUsertype/";
        Call<CommonJSONResponse> call;
        // The endpoint comes from AppConfig.mobile_common_api plus checkFeaturebyUsertype/, not
        // from the subdomain helper.
        call=CommonNetworking.getRetroClient(context, baseiurl,false).create(CommonApiInterface.class).getCheckHead
                (AppConfig.requestfrom,branch,"1,1,1,1,1",usertype);
        call.enqueue(new Callback<CommonJSONResponse>() {
            @Override
            public void onResponse(Call<CommonJSONResponse> call, retrofit2.Response<CommonJSONResponse> response) {
                // Clearing at the start of the response means the listener sees only the features
                // from this reply.
                list.clear();
                if(response.isSuccessful())
                {

                    // The listener is called only when error is false. A reply with error=true
                    // calls nothing, and a failed HTTP status only shows a toast.
                    if(response.body().getError()==false)
                    {
                        List<CommonJSONResponse> jsondata = response.body().getJson_data();

                        // An empty json_data still calls the listener with true and an empty list.
                        // Three entries with features A, B and C give [A, B, C] in reply order.
                        for(int i = 0; i < jsondata.size(); i++)
                        {
                            CommonJSONResponse json_data = jsondata.get(i);
                            list.add(json_data.getFeature());


                        }

                        onPermissionRecieved.onResponseReceived(true,list);
                    }
                }else
                {
                    CommonToast.somethingWentWrong(context);
                }

            }

            @Override
            public void onFailure(Call<CommonJSONResponse> call, Throwable t) {
                Log.d("Error",String.valueOf(t.getMessage()));
                // Reports false with the shared list, which is still empty unless another call has
                // filled it meanwhile.
                onPermissionRecieved.onResponseReceived(false,list);
                if(t instanceof SocketTimeoutException)
                {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });



    }

    /**
     * Shows view only when is_department_head answers error=false with result "1". A result other
     * than "1", error=true, unparsable JSON or a network error all set it to GONE.
     */
    public void isDepartmentHead(Context context,final String branch, final String usertype, final View view)
    {

        // A local dialog, separate from the progressDialog field; both listeners dismiss this one.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Fetching Permission ...");
        progressDialog.show();
        String burl = CommonSubdomain.getSubdomain(context);
        // This URL joins the subdomain with mobile_common_api, whereas
        // getPermissionsFeaturebyUsertype uses mobile_common_api without the subdomain.
        StringRequest request = new StringRequest(Request.Method.POST, burl+ AppConfig.mobile_common_api+"is_department_head/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("isDepartmentHead", "response: " + response);
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    if(jsonObject.getBoolean("error")==false)
                    {
                        String result = jsonObject.getString("result");
                        // Example: {"error":false,"result":"1"} makes view VISIBLE, while
                        // "result":"0" makes it GONE.
                        if(result.equals("1"))
                        {
                            view.setVisibility(View.VISIBLE);

                        }else {

                            view.setVisibility(View.GONE);
                        }

                    }else
                    {
                        Log.d("isDepartmentHead", "iserror :true");

                     view.setVisibility(View.GONE);

                    }

                } catch (JSONException e) {
                    progressDialog.dismiss();
                    view.setVisibility(View.GONE);
                    CommonToast.somethingWentWrong(context);
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                view.setVisibility(View.GONE);
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch",branch);
                params.put("usertype",usertype);
                return params;
            }
        };
        VolleySingleton.getInstance(context).getRequestQueue().add(request);
    }

}
