/*
 * Shows one event's details, passed in as string extras on the launching Intent, and lets a
 * student mark interest or disinterest, share a text summary, or open the calendar app prefilled
 * with the event. onCreate reads the user's type, username and name from the local SQLite store
 * and the base URL from CommonSubdomain, fills the views and wires the click listeners.
 * markInterested and markNotInterested each POST the event id and switch which of the two buttons
 * is enabled, based on the JSON "error" flag. The nested adapter lays the event's picture URLs out
 * in a horizontal list, and each picture opens a larger view when tapped.
 */
package com.galrinix.milgrasp.Student.StudentEvents;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentEventDetailedView extends AppCompatActivity {

    /**
     * Both Volley requests are added to the singleton queue under this tag, so every request from
     * this screen can be grouped by one name.
     */
    private static String REQUEST_TAG = "StudentEventDetailedView";

    RelativeLayout viewClass;
    ImageView btn_addtocal;
    ImageView btn_not_interested;
    ImageView btn_interested;
    /**
     * These strings are copied from the Intent extras of the same names in onCreate, except intr,
     * which comes from the key "int". They stay null when an extra is absent.
     */
    String tit;
    String fro;
    String tod;
    String cla;
    String des;
    String dea;
    String pic;
    String idd;
    String intr;
    String nin;
    String upi;
    String use;
    String dat;
    String nam;
    /**
     * Base URL from CommonSubdomain; both request URLs are built by appending
     * AppConfig.rest_api_common and an endpoint path to it.
     */
    String burl;
    /**
     * Used to look the current user up in the intr and nin strings, where each name is expected to
     * be followed by a comma.
     */
    String username;
    ImageView sharenotice;
    TextView name;
    TextView timestamp;

    UserDataSQLite userDataSQLite;

    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;
    AdminEventAdapterIMG adapter;

    /**
     * A single dialog shared by both requests; each request shows it and both of its callbacks
     * dismiss it.
     */
    ProgressDialog progressDialog;

    Context context;

    String usertype;

    ImageView profilePic;
    /**
     * Sent as the "username" form parameter in both requests.
     */
    String fullname;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_events_detailed);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = StudentEventDetailedView.this;
        // Created once here and reused, so the mark methods only change its message before showing
        // it.
        progressDialog = new ProgressDialog(context);

        burl = CommonSubdomain.getSubdomain(context);
        userDataSQLite = new UserDataSQLite(StudentEventDetailedView.this);
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        fullname = userDataSQLite.getName();


        ImageView eventimagerefresh = (ImageView) findViewById(R.id.event_image);

        viewClass = (RelativeLayout) findViewById(R.id.viewClass);

        TextView title = (TextView) findViewById(R.id.tv_event_title);
        TextView datefrom = (TextView) findViewById(R.id.tv_event_date_from);
        TextView dateto = (TextView) findViewById(R.id.tv_event_date_to);
        TextView classfor = (TextView) findViewById(R.id.tv_event_class_for);
        TextView description = (TextView) findViewById(R.id.tv_event_description);
        TextView deadline = (TextView) findViewById(R.id.tv_event_deadline);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The constructor is given reverse layout true, but setReverseLayout(false) on the next
        // line overrides it, so the pictures are laid out in normal horizontal order.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManager.setReverseLayout(false);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // changes to the items do not trigger a size recalculation.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);



        Intent intent = getIntent();

        // If there is no Intent, every event field stays null, and the text views below are given
        // null.
        if (intent != null) {
            tit = intent.getStringExtra("tit");
            fro = intent.getStringExtra("fro");
            tod = intent.getStringExtra("tod");
            cla = intent.getStringExtra("cla");
            des = intent.getStringExtra("des");
            dea = intent.getStringExtra("dea");
            pic = intent.getStringExtra("pic");
            idd = intent.getStringExtra("idd");
            // The extra key here is "int", not "intr".
            intr = intent.getStringExtra("int");
            nin = intent.getStringExtra("nin");
            upi = intent.getStringExtra("upi");
            use = intent.getStringExtra("use");
            dat = intent.getStringExtra("dat");
            nam = intent.getStringExtra("nam");
        }

        name = (TextView) findViewById(R.id.name);
        timestamp = (TextView) findViewById(R.id.timestamp);
        sharenotice = (ImageView) findViewById(R.id.shareImageView);

        profilePic = (ImageView) findViewById(R.id.profilePic);

        name.setText(nam);
        timestamp.setText(dat);

        // Picture URLs are separated by "|-|" or commas
        List<String> pictureList = Arrays.asList(pic.replace("|-|",",").split("\\s*,\\s*"));

        // Example: pic "a.jpg|-|b.jpg, c.jpg" becomes "a.jpg,b.jpg, c.jpg" after the replace, and
        // the split on commas with optional surrounding whitespace gives the three entries a.jpg,
        // b.jpg and c.jpg, one per list item.
        adapter = new AdminEventAdapterIMG(context, pictureList);
        recyclerView.setAdapter(adapter);

        // The uploader's picture is loaded at 80 by 80 with CommonPicasso.user as the last
        // argument; the adapter's pictures use 400 by 400 with CommonPicasso.bigimage.
        CommonPicasso.showImageWithPicasso(
                context,
                profilePic,
                upi,
                80, 80,
                CommonPicasso.user
        );

        title.setText(tit);
        datefrom.setText(fro);
        dateto.setText(tod);
        classfor.setText(cla);

        // The description arrives as HTML and is shown through CommonHTMLParser rather than as raw
        // text.
        description.setText(CommonHTMLParser.getParsedHTML(des));
        deadline.setText(dea);

        // Tapping either the container or the class text opens the same list dialog built from the
        // cla string.
        viewClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.showListDialog(context, "Event for :", cla);
            }
        });


        classfor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CommonDialogs.showListDialog(context, "Event for :", cla);

            }
        });

        btn_addtocal = (ImageView) findViewById(R.id.btn_addtocalender);
        btn_interested = (ImageView) findViewById(R.id.btn_event_interested);
        btn_not_interested = (ImageView) findViewById(R.id.btn_event_not_interested);

        sharenotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds a plain-text ACTION_SEND and wraps it in a chooser, so the user picks the
                // app that receives the summary.
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(android.content.Intent.EXTRA_SUBJECT, "Event");
                // The description is parsed out of HTML as it is on screen, a missing deadline is
                // shown as "N/A", and the summary ends with the subdomain URL, fetched again at
                // click time.
                share.putExtra(Intent.EXTRA_TEXT, "\n\n" +
                        "Title : " + tit +
                        "\n\nDescription : " + CommonHTMLParser.getParsedHTML(des) +
                        "\n\nClass : " + cla +
                        "\n\nDate : " + fro + " to " + tod +
                        "\n\nDeadline : " + CommonValidation.getNonNullStringCustom(dea,"N/A") +
                        "\n\nFor more click here to visit " + CommonSubdomain.getSubdomain(StudentEventDetailedView.this));
                startActivity(Intent.createChooser(share, "Share via"));
            }

        });

        // The interested list is checked first, and the not-interested list is checked only when
        // intr is null. A match means the username followed by a comma occurs in the string; for
        // example, "ravi," also matches inside "aravi,".
        if (intr != null) {
            if (intr.contains(username + ",")) {
                btn_interested.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(StudentEventDetailedView.this, "You are already marked as Interested for this Event !", Toast.LENGTH_SHORT).show();
                    }
                });
                // The disabled button no longer reports clicks, so no toast is shown while it
                // stays disabled.
                btn_interested.setEnabled(false);
            }
        } else if (nin != null) {
            if (nin.contains(username + ",")) {
                btn_not_interested.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Toast.makeText(StudentEventDetailedView.this, "You are already marked as Not Interested for this Event !", Toast.LENGTH_SHORT).show();
                    }
                });
                btn_not_interested.setEnabled(false);
            }
        }


        // These listeners are set after the checks above, so each button's click leads to its
        // request method whenever the button is enabled.
        btn_interested.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                markInterested();
            }
        });

        btn_not_interested.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                markNotInterested();
            }
        });

        btn_addtocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // ACTION_EDIT with the event item type asks a calendar app to open its new-event
                // editor with the extras below prefilled.
                Intent intent = new Intent(Intent.ACTION_EDIT);
                intent.setType("vnd.android.cursor.item/event");

                String compareDateStringFrom = fro;
                // fro must match day/month/four-digit year. On a ParseException the click shows
                // the generic error toast and returns before any calendar app is opened.
                SimpleDateFormat sdf_start = new SimpleDateFormat("dd/MM/yyyy");
                Date début = null;
                try {
                    //debut est un objet de type java.util.Date
                    début = sdf_start.parse(compareDateStringFrom);
                } catch (ParseException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    return;
                }

                //La date est stocker un CallandeFrom.
                Calendar calendarFrom = Calendar.getInstance();
                // setTime receives the parsed début. The click returns early above when the
                // text does not match the pattern.
                calendarFrom.setTime(début);

                // Only the day, month and year are copied from the parsed date and the hour is
                // fixed at 10:00. Seconds and milliseconds keep the values from the moment of the
                // click, because the Calendar starts from the current time.
                Calendar beginTime = Calendar.getInstance();
                beginTime.set(Calendar.DAY_OF_MONTH, calendarFrom.get(Calendar.DAY_OF_MONTH));
                beginTime.set(Calendar.MONTH, calendarFrom.get(Calendar.MONTH));
                beginTime.set(Calendar.YEAR, calendarFrom.get(Calendar.YEAR));
                beginTime.set(Calendar.HOUR_OF_DAY, 10);
                beginTime.set(Calendar.MINUTE, 0);
                // The begin time is passed as milliseconds since the epoch in the device's default
                // time zone.
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTime().getTime());


                // The end date goes through the same steps. If tod fails to parse after fro
                // succeeded, the click still returns without opening the calendar.
                String compareDateStringTo = tod;
                SimpleDateFormat sdf_end = new SimpleDateFormat("dd/MM/yyyy");
                Date fin = null;
                try {
                    //fin est un objet de type java.util.Date
                    fin = sdf_end.parse(compareDateStringTo);
                } catch (ParseException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    return;
                }

                //La date est stocker un CallandeTo.
                Calendar calendarTo = Calendar.getInstance();
                calendarTo.setTime(fin);

                Calendar endTime = Calendar.getInstance();
                endTime.set(Calendar.DAY_OF_MONTH, calendarTo.get(Calendar.DAY_OF_MONTH));
                endTime.set(Calendar.MONTH, calendarTo.get(Calendar.MONTH));
                endTime.set(Calendar.YEAR, calendarTo.get(Calendar.YEAR));
                // The end time is also 10:00, so when fro and tod name the same day the begin and
                // end times fall on the same hour.
                endTime.set(Calendar.HOUR_OF_DAY, 10);
                endTime.set(Calendar.MINUTE, 0);
                intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTime().getTime());


                intent.putExtra(CalendarContract.Events.TITLE, tit);
                // The event description is the raw des text followed by the deadline passed
                // through the HTML parser.
                intent.putExtra(CalendarContract.Events.DESCRIPTION, des + "\n\nDeadline - " + CommonHTMLParser.getParsedHTML(dea));
                // An empty location is sent, so the location field starts blank.
                intent.putExtra(CalendarContract.Events.EVENT_LOCATION, "");


                startActivity(intent);

            }


        });

    }

    /**
     * Shows the blocking dialog and then POSTs to "updateintrested/". On success it disables the
     * interested button and enables the other one, so the user can switch their choice later. The
     * call is asynchronous, and the result arrives on the Volley callbacks.
     */
    public void markInterested() {


        progressDialog.setMessage("Marking Interested ...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The URL is the subdomain base plus the common REST path plus "updateintrested/". The
        // form body comes from getParams below.
        final StringRequest SpinnnerRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "updateintrested/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("Spinner Data", "Spinner Response: " + response);


                        // The dialog is dismissed before parsing, so it closes even when the body
                        // is not valid JSON.
                        progressDialog.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // getBoolean throws JSONException when "error" is missing or not a
                            // boolean. That lands in the catch and shows the generic error toast.
                            if (!jsonObject.getBoolean("error")) {

                                Toast.makeText(context, "Marked Interested successfully !", Toast.LENGTH_SHORT).show();
                                // Only a false "error" flag changes the buttons; the server's
                                // answer decides the state, not the click.
                                btn_interested.setEnabled(false);
                                btn_not_interested.setEnabled(true);

                            } else {

                                // On a server-reported error the message is read, but only the
                                // context is logged; the buttons keep their state.
                                String error_msg = jsonObject.getString("error_msg");
                                Log.d("Spinnner", context + "");

                            }
                        } catch (JSONException e) {

                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Network or HTTP failures show the generic toast and close the dialog,
                        // leaving both buttons as they were.
                        Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(context);
                        progressDialog.dismiss();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                // Volley sends these as form-encoded POST fields: the request source from
                // AppConfig, the event id from the "idd" extra, and the user's full name from the
                // local store.
                Map<String, String> params = new HashMap<String, String>();

                params.put("requestfrom", AppConfig.requestfrom);
                params.put("id", idd);
                params.put("username", fullname);

                return params;
            }

        };

        // The singleton queue is reached through this Activity's context.
        VolleySingleton.getInstance(this).addToRequestQueue(SpinnnerRequest, REQUEST_TAG);
    }

    /**
     * Mirrors markInterested against "updatenotintrested/". On success the not-interested button
     * is disabled and the interested one is enabled.
     */
    public void markNotInterested() {


        progressDialog.setMessage("Marking Not Interested ...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        final StringRequest SpinnnerRequest = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_common + "updatenotintrested/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("Spinner Data", "Spinner Response: " + response);

                        // Dismissed before parsing, as in markInterested, so a bad body does not
                        // leave the screen blocked.
                        progressDialog.dismiss();

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            if (!jsonObject.getBoolean("error")) {

                                Toast.makeText(context, "Marked Not Interested successfully !", Toast.LENGTH_SHORT).show();
                                // A successful response reverses the enabled states that
                                // markInterested sets.
                                btn_not_interested.setEnabled(false);
                                btn_interested.setEnabled(true);

                            } else {

                                String error_msg = jsonObject.getString("error_msg");
                                Log.d("Spinnner", context + "");

                            }
                        } catch (JSONException e) {

                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        // Network or HTTP failures leave both buttons as they were and show the
                        // generic error toast.
                        Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(context);
                        progressDialog.dismiss();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();

                params.put("requestfrom", AppConfig.requestfrom);
                params.put("id", idd);
                // The parameters are the same as for the interested request; only the endpoint
                // path differs.
                params.put("username", fullname);

                return params;
            }

        };

        VolleySingleton.getInstance(this).addToRequestQueue(SpinnnerRequest, REQUEST_TAG);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The toolbar's up arrow, enabled in onCreate, closes this screen and returns to the
            // one that launched it.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        // The superclass is called for every item, including home after finish().
        return super.onOptionsItemSelected(item);
    }


    //Recycler View for event images (start)
    public static class AdminEventAdapterIMG extends RecyclerView.Adapter<AdminEventAdapterIMG.ViewHolder> {

        /**
         * The Activity context passed in, used for Picasso loads and for the full-size image
         * dialog.
         */
        Context context;

        RandomColors randomColors = new RandomColors();
        private List<String> adminResultDataList;

        /**
         * Keeps the given list as passed, with no copy made here; the item count and each picture
         * URL are read from it.
         */
        public AdminEventAdapterIMG(Context context, List<String> adminResultDataList) {
            this.adminResultDataList = adminResultDataList;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Inflated with attachToRoot false, because the RecyclerView attaches the item view
            // itself.
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.event_image_view, viewGroup, false);

            return new ViewHolder(v, context);
        }

        @Override
        public void onBindViewHolder(final ViewHolder adminViewHolder, final int i) {


            // Each cell loads the URL at position i at 400 by 400 with the bigimage setting. Empty
            // strings produced by the split are passed through as they are.
            CommonPicasso.showImageWithPicasso(
                    context,
                    adminViewHolder.iv_event,
                    adminResultDataList.get(i),
                    400, 400,
                    CommonPicasso.bigimage
            );

            // The click reads the list with the position captured at bind time, and opens a dialog
            // with the same URL at 400 by 400.
            adminViewHolder.iv_event.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CommonDialogs.dialogViewProfileImage(context, adminResultDataList.get(i), 400, 400);

                }
            });
        }

        @Override
        public int getItemCount() {
            // One cell per split entry, so a pic string with no separators still gives one cell.
            return adminResultDataList.size();
        }

        @Override
        public long getItemId(int position) {
            // Item ids are simply the positions. Stable ids are not turned on in the shown code.
            return position;
        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView iv_event;

            int color = randomColors.getRandomColor();

            public ViewHolder(View itemView, final Context context) {
                super(itemView);

                // R.id.ic_image inside event_image_view is the ImageView that Picasso fills and
                // that receives the click listener.
                iv_event = (ImageView) itemView.findViewById(R.id.ic_image);
            }
        }
    }
    //Recycler View for event images (end)
}
