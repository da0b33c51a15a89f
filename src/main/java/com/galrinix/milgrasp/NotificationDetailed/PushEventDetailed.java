/*
 * Shows the details of one event opened from a push notification and lets the user react to it.
 * onCreate reads ids from the launching intent, and init either posts a request for the event or
 * shows a retry dialog when offline. The parsed response fills string fields that setDetails
 * pushes into the views. Those same fields later feed the share text and the calendar entry, so
 * the share, interest and calendar buttons get their listeners only after a fetch reports no
 * error. The interested and not-interested buttons post the intent's id with the stored username
 * and swap which of the two buttons is enabled.
 */
package com.galrinix.milgrasp.NotificationDetailed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushEventDetailed extends AppCompatActivity {
    /**
     * Tag attached to each request this screen adds to the shared Volley queue.
     */
    private static String REQUEST_TAG = "PushEventDetailed";

    /*object for views */
    ImageView eventimage;
    TextView tv_event_title, tv_event_date_from, tv_event_date_to, tv_event_class_for, tv_event_description;
    ImageView btn_addtocal, btn_interested, btn_not_interested;
    WebView web_view;
    /**
     * Created in onCreate; both mark requests reuse this one instance, while getDetails builds its
     * own local dialog.
     */
    ProgressDialog progressDialog;
    Context context;

    /**
     * Intent extras: id identifies the event for the mark requests, while featureid, or else
     * notificationid, is sent when fetching the details.
     */
    String id,notificationid,featureid;
    UserDataSQLite userDataSQLite;
    /**
     * Read once in onCreate from the local SQLite store and sent with every mark request.
     */
    String username;
    /**
     * Base URL captured once at creation and used by both mark requests; getDetails reads the
     * subdomain again on each call.
     */
    String burl;

    /**
     * Event values filled by getDetails. Most start as "", but upi, use and dat start null, and
     * they keep these defaults if the response array is empty.
     */
    String tit = "", fro = "", tod = "", cla = "", des="", dea="", pic="", upi, use, dat;


    TextView name;
    TextView timestamp;
    ImageView sharenotice;
    ImageView profilePic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_event_detailed);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow's tap arrives in onOptionsItemSelected as android.R.id.home, which finishes
        // the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        progressDialog = new ProgressDialog(context);
        burl = CommonSubdomain.getSubdomain(context);

        userDataSQLite = new UserDataSQLite(this);
        username = userDataSQLite.getUsername();

        /*finding views */
        eventimage = findViewById(R.id.event_image);
        tv_event_title = findViewById(R.id.tv_event_title);
        tv_event_date_from = findViewById(R.id.tv_event_date_from);
        tv_event_date_to = findViewById(R.id.tv_event_date_to);
        tv_event_class_for = findViewById(R.id.tv_event_class_for);
        btn_addtocal = findViewById(R.id.btn_addtocalender);
        btn_interested = findViewById(R.id.btn_event_interested);
        btn_not_interested = findViewById(R.id.btn_event_not_interested);
        web_view = findViewById(R.id.web_view);



        /*Getting data from intent */
        Intent intent = getIntent();
        // Any missing extra leaves its field null. A missing featureid and notificationid then send
        // null as the "featureid" parameter.
        if (intent != null) {
            id = intent.getStringExtra("id");
            notificationid = intent.getStringExtra("notificationid");
            featureid = intent.getStringExtra("featureid");
        }
        // Runs after all views are found and the extras are read, because getDetails and
        // setDetails depend on both.
        init();
    }

    /**
     * Fetches only when online; otherwise the dialog's retry button calls init again, so the
     * dialog can keep reappearing until a connection exists or the user cancels.
     */
    public void init(){
        if (CommonInternetChecker.isOnline(this))
            getDetails();
        else
            showNetworkErrorDialog(this);
    }

    public void showNetworkErrorDialog(final Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so back presses and outside taps do nothing and the user must choose
        // retry, cancel or settings.
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("NetworkError")
                .setMessage("Could not connect to network");
        builder.setPositiveButton("retry",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                init();
            }
        });
        builder.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Cancel closes the screen, since no event data was loaded.
                finish();
            }
        });
        builder.setNeutralButton("Enable Internet", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only opens the system wireless settings; unlike retry it does not call init.
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        });

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    /**
     * Posts to geteventbyid/, copies the response into the event fields, and calls setDetails only
     * when the server's error flag is false.
     */
    public void getDetails(){
        /*Requesting volley for getting detailed event */
        String subdomain = CommonSubdomain.getSubdomain(this);
        // This local dialog hides the field of the same name and is dismissed in both the success
        // and error listeners.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Fetching Data ...");
        progressDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                subdomain + AppConfig.rest_api_common+"geteventbyid/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);

                // Dismissed before parsing, so the dialog still closes when the JSON turns out to
                // be malformed.
                progressDialog.dismiss();
                try {
                    JSONObject jobj = new JSONObject(response);
                    // Expects a shape like {"error":false,"response":[{...}]}; a missing "error"
                    // key throws JSONException and ends in the catch's toast.
                    boolean error = jobj.getBoolean("error");
                    if (!error) {
                        JSONArray jarray = jobj.getJSONArray("response");
                        // Each pass overwrites the same fields, so with several objects the last
                        // one wins; an empty array leaves the defaults and setDetails still runs.
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject jsonObject = jarray.getJSONObject(i);

                            // getString throws when a key is absent, so one missing key stops
                            // parsing, skips setDetails and shows the toast, while fields set
                            // before it keep their new values.
                            tit = jsonObject.getString("title");
                            fro = jsonObject.getString("fromdate");
                            tod = jsonObject.getString("todate");
                            cla = jsonObject.getString("forclass");
                            des = jsonObject.getString("description");
                            dea = jsonObject.getString("pdeadline");
                            pic = jsonObject.getString("image");
                            upi = jsonObject.getString("pic");  //upi - user pic
                            use = jsonObject.getString("user"); //use - user name
                            dat = jsonObject.getString("datetime");
                        }
                        setDetails();
                    }else{
                        // A server-side error is only logged; no toast appears and the views stay
                        // empty.
                        String error_msg = jobj.getString("error_msg");
                        Log.d("Spinnner",""+error_msg);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                progressDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                // The server's "featureid" parameter is sent the featureid extra, else the
                // notificationid extra.
                params.put("featureid", featureid != null ? featureid : notificationid);
                return params;
            }
        };

        VolleySingleton.getInstance(this).addToRequestQueue(strReq, REQUEST_TAG);
    }


    /**
     * Binds the fetched values to the views and attaches the share, interest and calendar
     * listeners; until this runs, those buttons have no listener set here.
     */
    public void setDetails(){

        /*Loading details into views */

        String subdomain = CommonSubdomain.getSubdomain(this);

        name  = (TextView)findViewById(R.id.name);
        timestamp  = (TextView)findViewById(R.id.timestamp);
        tv_event_description  = (TextView)findViewById(R.id.tv_event_description);
        // The plain-text description view is hidden; the description is shown as HTML in the
        // WebView instead.
        tv_event_description.setVisibility(View.GONE);
        sharenotice = (ImageView) findViewById(R.id.shareImageView);
        profilePic = findViewById(R.id.profilePic);

        name.setText(use);
        timestamp.setText(dat);
        tv_event_description.setText(CommonHTMLParser.getParsedHTML(des));
        web_view.setVisibility(View.VISIBLE);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        web_view.setWebViewClient(new WebViewClient());
        String summary = CommonValidation.getNonNullStringCustom(des, "");
        // loadData is given base64 so characters such as '#' and '%' in raw HTML are not read as
        // URL syntax; getBytes uses the platform default charset, UTF-8 on Android, matching the
        // declared charset.
        String base64 = Base64.encodeToString(summary.getBytes(), Base64.DEFAULT);
        web_view.loadData(base64, "text/html; charset=UTF-8", "base64");

        String url = upi;
        // The same helper loads the poster's picture from "pic" here and the event image from
        // "image" below, both requested at 80 by 80.
        CommonPicasso.showImageWithPicasso(context,profilePic,url,80,80,CommonPicasso.user);

        tv_event_title.setText(tit);
        tv_event_date_from.setText(fro);
        tv_event_date_to.setText(tod);
        tv_event_class_for.setText(cla);
        CommonPicasso.showImageWithPicasso(context,eventimage,pic,80,80,CommonPicasso.bigimage);



        /*Sharing information to other apps*/
        sharenotice.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "";
                String shareSubject = "Event";
                // With title T, dates F and D, the text reads "T", a blank line, the parsed
                // description, then "Date : F to D" and the visit line with the subdomain,
                // separated by blank lines.
                shareBody = tit +"\n\n" ;
                shareBody = shareBody + CommonHTMLParser.getParsedHTML(des) ;
                shareBody = shareBody + "\n\nDate : "+ fro+ " to "+tod+"" ;
                shareBody = shareBody + "\n\nFor more click here to visit "+ CommonSubdomain.getSubdomain(PushEventDetailed.this);
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubject);
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });


        /*Click listener for marking interested and not interested*/
        btn_interested.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markInterested();
            }
        });

        btn_not_interested.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                markNotInterested();
            }
        });

        /*Values captured for the calendar entry */
        final String finalTit = tit;
        final String finalDes = des;
        final String finalDea = dea;
        final String finalFro = fro;
        final String finalTod = tod;

        /*Click listener for adding to calendar  */
        btn_addtocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_EDIT);
                intent.setType("vnd.android.cursor.item/event");
                String fromd = finalFro;
                Date date = null;
                // fromdate is expected as day/month/four-digit year with slashes. If parsing
                // fails, a toast is shown and no calendar entry is opened.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    // SimpleDateFormat is lenient by default, so an out-of-range day rolls into
                    // the next month instead of failing; only text not matching the pattern
                    // reaches the catch. Parsing uses the device's time zone.
                    date = sdf.parse(fromd);
                } catch (ParseException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    return;
                }
                Calendar calendara = Calendar.getInstance();
                calendara.setTime(date);

                // Starts from the current time and copies over only the date parts, so seconds and
                // milliseconds keep the current values; for example, a fromdate naming day 5 of
                // month 3 gives 10:00 on that day.
                Calendar beginTimea = Calendar.getInstance();
                beginTimea.set(Calendar.DAY_OF_MONTH, calendara.get(Calendar.DAY_OF_MONTH));
                beginTimea.set(Calendar.MONTH, calendara.get(Calendar.MONTH));
                beginTimea.set(Calendar.YEAR, calendara.get(Calendar.YEAR));
                beginTimea.set(Calendar.HOUR_OF_DAY, 10);
                beginTimea.set(Calendar.MINUTE, 00);

                // The begin time in milliseconds is taken now, before beginTimea is reused for the
                // end time below.
                intent.putExtra("beginTime", beginTimea.getTime().getTime());


                String tod1 = finalTod;
                Date date1 = null;
                SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    date1 = sdf1.parse(tod1);
                } catch (ParseException e) {
                    e.printStackTrace();
                    // An unparsable todate falls back to the from date, making the end equal the
                    // begin time.
                    date1 = date;
                }
                Calendar calendarb = Calendar.getInstance();
                calendarb.setTime(date1);
                // Reusing beginTimea is safe only because its begin value was already copied into
                // the intent; from here on it holds the end time, again at 10:00.
                beginTimea.set(Calendar.DAY_OF_MONTH, calendarb.get(Calendar.DAY_OF_MONTH));
                beginTimea.set(Calendar.MONTH, calendarb.get(Calendar.MONTH));
                beginTimea.set(Calendar.YEAR, calendarb.get(Calendar.YEAR));
                beginTimea.set(Calendar.HOUR_OF_DAY, 10);
                beginTimea.set(Calendar.MINUTE, 00);

                intent.putExtra("endTime", beginTimea.getTime().getTime());

                // Not all-day, so the calendar shows both ends at 10:00 on their dates.
                intent.putExtra("allDay", false);
                intent.putExtra("title", finalTit);
                // The deadline from "pdeadline" is appended after a blank line, since the calendar
                // entry has no field of its own for it.
                intent.putExtra("description", finalDes+"\n\nDeadline - "+finalDea);
                intent.putExtra("eventLocation", "");
                // ACTION_EDIT with the event item type opens a calendar editor prefilled with
                // these extras, and the user still has to save; startActivity throws
                // ActivityNotFoundException if no app handles it.
                startActivity(intent);
            }
        });

    }

    /*Function for calling mark interested */
    public void markInterested(){
        /*Requesting volley for getting marking the post as interested */
        final ProgressDialog progressDialog = this.progressDialog;
        progressDialog.setMessage("Marking Interested ...");
        // The shared dialog is made non-cancelable so it stays up until one of the listeners
        // dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                burl+AppConfig.rest_api_common+"updateintrested/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                progressDialog.dismiss();
                try {
                    JSONObject jobj = new JSONObject(response);
                    boolean error = jobj.getBoolean("error");
                    if (!error) {
                        Toast.makeText(context,"Marked Interested successfully !",Toast.LENGTH_SHORT).show();
                        // Only a successful response swaps the buttons: the choice just made is
                        // disabled and the opposite one enabled.
                        btn_interested.setEnabled(false);
                        btn_not_interested.setEnabled(true);
                    }else{
                        // A server-side error is logged only; no toast appears and both buttons
                        // keep their state.
                        String error_msg = jobj.getString("error_msg");
                        Log.d("Spinnner",""+error_msg);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                progressDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                // Sends the intent's "id" extra, not the featureid or notificationid used by the
                // fetch.
                params.put("id", id);
                params.put("username", username);
                return params;
            }
        };

        VolleySingleton.getInstance(this).addToRequestQueue(strReq, REQUEST_TAG);
    }

    /*Function for calling mark not interested */
    public void markNotInterested(){

        /*Requesting volley for marking not interested */

        final ProgressDialog progressDialog = this.progressDialog;
        // Same flow as markInterested, differing in endpoint, message, which button gets disabled
        // and log tag.
        progressDialog.setMessage("Marking Not Interested ...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                burl+AppConfig.rest_api_common+"updatenotintrested/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                progressDialog.dismiss();
                try {
                    JSONObject jobj = new JSONObject(response);
                    boolean error = jobj.getBoolean("error");
                    if (!error) {
                        Toast.makeText(context,"Marked Not Interested successfully !",Toast.LENGTH_SHORT).show();
                        // Mirrors the interested case, so at most one of the two choices is
                        // disabled after a success.
                        btn_not_interested.setEnabled(false);
                        btn_interested.setEnabled(true);
                    }else{
                        String error_msg = jobj.getString("error_msg");
                        Log.d(CommonString.tagerror,""+error_msg);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
                progressDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("id", id);
                params.put("username", username);
                return params;
            }
        };

        VolleySingleton.getInstance(this).addToRequestQueue(strReq, REQUEST_TAG);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id hides the id field, which is not used here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
        }

        // Still passes every item, home included, to the superclass after finishing.
        return super.onOptionsItemSelected(item);
    }
}
