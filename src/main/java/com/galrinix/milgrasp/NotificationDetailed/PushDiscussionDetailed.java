/*
 * Relays a push notification to the discussion comments screen. onCreate reads the intent extras,
 * takes the username from the local session and calls init, which either posts to
 * getdiscussionbyid or shows a retry dialog that calls init again. The response listener copies
 * each returned row into String fields, adding fixed defaults for some of them. setData then packs
 * those fields into extras for AdminComments, starts it and finishes this activity, so the loaded
 * data is not displayed on this screen itself.
 */
package com.galrinix.milgrasp.NotificationDetailed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminComments;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushDiscussionDetailed extends AppCompatActivity {

    /**
     * Short fields hold the parsed discussion until setData forwards them; notificationid starts
     * as "" but becomes null when the launching intent has no such extra.
     */
    String id,featureid,usernamer,notificationid="",branch,did,idd,use, uty, dat, cla, tit, des, lik, dis, yli, ydi, ped, pde, pic, bur, nam, focus, commentDisable,name;
    int pos;
    private static String REQUEST_TAG = "PushDiscussionDetailed";
    Context context;
    String burl;
    UserDataSQLite userDataSQLite;
    String isFromNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_discussion_detailed);

        // The up arrow reports android.R.id.home to onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;
        burl =  CommonSubdomain.getSubdomain(this);

        Intent intent = getIntent();
        if(intent != null)
        {
            id = intent.getStringExtra("id");
            notificationid = intent.getStringExtra("notificationid");
            featureid = intent.getStringExtra("featureid");
            usernamer = intent.getStringExtra("username");
            isFromNotification = intent.getStringExtra("isFromNotification");

            branch = CommonValidation.getNonNullStringCustom(intent.getStringExtra("notificationbranch"),branch);
        }

        userDataSQLite = new UserDataSQLite(this);
        // Replaces the username extra read above, so getParams sends the stored username.
        usernamer = userDataSQLite.getUsername();
        name = userDataSQLite.getName();

        init();

    }

    public void init() {
        // With a connection it sends the request; without one it shows the dialog, whose retry
        // button returns here.
        if(CommonInternetChecker.isOnline(this))
        {
            getDetails();
        }
        else
        {
            showNetworkErrorDialog(this);
        }
    }

    public void showNetworkErrorDialog(final Context context)
    {
        AlertDialog.Builder error_builder = new AlertDialog.Builder(context);
        // The dialog cannot be dismissed by back or outside touches; one of the three buttons must
        // be chosen.
        error_builder.setCancelable(false);
        error_builder.setIcon( R.mipmap.milgrasplogo);
        error_builder.setTitle("NetworkError")
                .setMessage("Could not connect to network");
        error_builder.setPositiveButton("retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Re-checks connectivity, so a retry either sends the request or shows a new
                // dialog.
                init();
            }
        });
        error_builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                finish();
            }
        });
        error_builder.setNeutralButton("Enable Internet", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens wireless settings without calling init, so this button sends no request.
                startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
            }
        });

        AlertDialog error_alert = error_builder.create();
        error_alert.show();
    }

    public void getDetails()
    {

                // Uses the context field, which onCreate sets before init runs.
                final ProgressDialog progressDialog=new ProgressDialog(context);
                progressDialog.setMessage("Fetching Data ...");
                progressDialog.show();
        StringRequest strreq = new StringRequest(Request.Method.POST,
                burl+ AppConfig.rest_api_common+ "getdiscussionbyid/", new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                // Dismissed before parsing so it closes even if the JSON handling throws.
                progressDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);

                    // A missing "error" key throws JSONException and ends in the generic toast
                    // below.
                    boolean error = jsonObject.getBoolean("error");


                    if(!error)
                    {
                        JSONArray jsonArray = jsonObject.getJSONArray("response");
                        // Each row overwrites the same fields, so only the last row is forwarded;
                        // with an empty array setData still starts the comments screen using the
                        // fields' earlier values (null on first load).
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            did = obj.getString("id");
                            idd = obj.getString("featureid");
                            use = obj.getString("user");
                            uty = obj.getString("usertype");
                            dat = obj.getString("datetime");
                            cla = obj.getString("class");
                            tit = obj.getString("title");
                            des = obj.getString("description");
                            lik = obj.getString("like");
                            dis = obj.getString("dislike");
                            yli = obj.getString("youliked");
                            ydi = obj.getString("youdisliked");
                            // ped, pde, focus and pos are fixed values set for every row, whatever
                            // the response holds.
                            ped = "0";
                            pde = "0";
                            pic = obj.getString("pic");
                            // bur forwards this activity's base URL to the comments screen.
                            bur = burl;
                            // nam and use both carry the row's "user" value.
                            nam = obj.getString("user");
                            focus = "no";
                            commentDisable = obj.getString("comment_disable");
                            pos = 0;
                        }

                        // Called once after the loop, so AdminComments is started at most once per
                        // response.
                        setData();

                    }

                    else

                    {
                        String errorMsg = jsonObject.getString("error_msg");
                        Log.d("Spinnner",""+context);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Also reached when any of the keys read in the loop is missing from a row.
                    CommonToast.somethingWentWrong(context);
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                // On a network or HTTP failure only a toast appears; nothing is launched and this
                // activity stays open.
                CommonToast.somethingWentWrong(context);
                progressDialog.dismiss();

            }

        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                // The featureid extra (else the notificationid extra) is sent under the "featureid"
                // key, together with the stored username, branch and academic year.
                params.put("featureid",featureid != null ? featureid : notificationid);
                // Sends the session username stored in onCreate, together with the stored branch
                // and academic year.
                params.put("username",usernamer);
                params.put("branch",userDataSQLite.getBranch());
                params.put("academicyear",userDataSQLite.getAcademicyear());

                // Logs the full parameter map on each send.
                Log.d("DiscussionNotification",params.toString());
                return params;

            }

        };

        VolleySingleton.getInstance(this).addToRequestQueue(strreq, REQUEST_TAG);

    }

    // Hands the loaded discussion over to the comments screen and closes this one
    public void setData()
    {
        // Extra keys are the short field names, so the receiver must read the same keys.
        Intent intent=new Intent(this,AdminComments.class);
        intent.putExtra("idd",idd);
        intent.putExtra("did",did);
        intent.putExtra("use",use);
        intent.putExtra("uty",uty);
        intent.putExtra("dat",dat);
        intent.putExtra("cla",cla);
        intent.putExtra("tit",tit);
        intent.putExtra("des",des);
        intent.putExtra("lik",lik);
        intent.putExtra("dis",dis);
        intent.putExtra("yli",yli);
        intent.putExtra("ydi",ydi);
        intent.putExtra("ped",ped);
        intent.putExtra("pde",pde);
        intent.putExtra("pic",pic);
        intent.putExtra("bur",bur);
        intent.putExtra("nam",nam);
        intent.putExtra("focus",focus);
        // The comment_disable value travels under the key "com", not under its field name.
        intent.putExtra("com",commentDisable);
        intent.putExtra("pos",pos);
        // Request code 35; this activity finishes right after starting the comments screen, so
        // going back from there does not return here.
        startActivityForResult(intent,35);
        finish();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen; super is still called and its result returned.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
