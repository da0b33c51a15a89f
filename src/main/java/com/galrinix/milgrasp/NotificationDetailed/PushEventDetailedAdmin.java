/*
 * Shows one event fetched from the server and, for users whose department is "End Users", lets
 * them mark it as interested or not interested. onCreate reads the intent extras and the stored
 * user, then init checks connectivity and calls getDetails, which posts the event id and copies
 * the fields of the response into this activity's string fields. Once at least one event element
 * has arrived, setDetails fills the views and attaches every click handler; those handlers and the
 * two mark requests read the same fields later. The nested adapter shows the event's images in a
 * horizontal list, with a full-size viewer and a download action per image.
 */
package com.galrinix.milgrasp.NotificationDetailed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Admin.AdminApproval.AdminCompareDataModel;
import com.galrinix.milgrasp.Admin.AdminApproval.CommonEditApproval.ViewDeatilsEditApproval;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonRuntimePermission;
import com.galrinix.milgrasp.Common.CommonString;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for one event. It also serves non-end-user departments, who see the lists of interested
 * and not interested students instead of the mark buttons.
 */
public class PushEventDetailedAdmin extends AppCompatActivity {

    /**
     * Tag under which every Volley request of this screen is added to the shared queue.
     */
    private static String REQUEST_TAG = PushEventDetailed.class.getSimpleName();
    ImageView eventimage;
    TextView name, timestamp, tv_event_title, tv_event_date_from, tv_event_date_to, tv_event_class_for, tv_event_description, tv_event_deadline;
    String id,username;
    /**
     * Event fields copied from the geteventbyid response: title, from date, to date, class list,
     * HTML description, deadline shown as text, and the raw image string that setDetails splits
     * into URLs.
     */
    String tit, fro, tod, cla, des, dea, event_pic;
    /**
     * Interested list, not interested list, poster picture URL, poster name and post time, all
     * taken from the same response element.
     */
    String intr, nin, upi, use, dat;
    RelativeLayout rel_notinterested,rel_addtocalender, rel_event_interested, rel_shareImageView, viewClass;
    ImageView profilePic;
    LinearLayout lin_edited;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    AdminEventAdapterIMG adapter;
    /**
     * Edit comparison rows passed in by the caller when the event was edited; they are handed to
     * ViewDeatilsEditApproval when lin_edited is tapped.
     */
    ArrayList<AdminCompareDataModel> data = new ArrayList<>();
    Context context;
    WebView web_view;
    List<String> items;
    /**
     * pdeadline keeps the raw deadline string for the share text, while dea holds the form shown
     * on screen.
     */
    String notificationid, pdeadline, featureid;
    String department="";
    /**
     * Base URL from CommonSubdomain; markInterested and markNotInterested build their endpoints
     * from this field.
     */
    String burl;
    UserDataSQLite userDataSQLite;
    /**
     * Dialog shared by the two mark requests; getDetails creates its own local dialog instead.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_event_detailed_admin);

        eventimage = findViewById(R.id.event_image);
        tv_event_title = findViewById(R.id.tv_event_title);
        tv_event_date_from = findViewById(R.id.tv_event_date_from);
        tv_event_date_to = findViewById(R.id.tv_event_date_to);
        tv_event_class_for = findViewById(R.id.tv_event_class_for);
        tv_event_description = findViewById(R.id.tv_event_description);
        tv_event_description.setVisibility(View.GONE);
        tv_event_deadline = findViewById(R.id.tv_event_deadline);
        lin_edited = findViewById(R.id.lin_edited);
        web_view = (WebView) findViewById(R.id.web_view);
        context = PushEventDetailedAdmin.this;
        setSupportActionBar((Toolbar)findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        userDataSQLite = new UserDataSQLite(context);
         // Department and username are read once here; username is sent with both mark requests
         // and searched for in the interested lists.
         department = userDataSQLite.getDepartment();
        username=userDataSQLite.getUsername();
        progressDialog=new ProgressDialog(context);

        // Stored in the field so the mark requests, which run long after onCreate, reuse the same
        // base URL.
        burl = CommonSubdomain.getSubdomain(context);
        Intent i = getIntent();
        if (i != null) {
            id = i.getStringExtra("id");
            notificationid = i.getStringExtra("notificationid");
            featureid = i.getStringExtra("featureid");
            // Without an "isEdit" extra the edited banner stays hidden and data keeps its empty
            // list.
            Boolean isEdit = i.getBooleanExtra("isEdit", false);

            if (isEdit) {
                lin_edited.setVisibility(View.VISIBLE);
                // The serialized list replaces the empty list created with the field.
                data = (ArrayList<AdminCompareDataModel>) getIntent().getSerializableExtra("editdata");
            } else {
                lin_edited.setVisibility(View.GONE);
            }
        }

        // Runs after the extras are read, because getParams in getDetails sends featureid or
        // notificationid.
        init();
    }

    /**
     * Starts the fetch only when CommonInternetChecker reports a connection; otherwise it asks the
     * user what to do next.
     */
    public void init() {
        if (CommonInternetChecker.isOnline(PushEventDetailedAdmin.this)) {
            getDetails();
        } else {
            showNetworkErrorDialog(PushEventDetailedAdmin.this);
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must choose one of the three buttons.
     */
    public void showNetworkErrorDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("NetworkError").setMessage("Could not connect to network")
                .setPositiveButton("retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Retry calls init again, which fetches or shows this dialog once more if
                        // the device is still offline.
                        init();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        // Cancel closes the screen, because without data no view is filled and no
                        // click handler is set.
                        finish();
                    }
                })
                .setNeutralButton("Enable Internet", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the system wireless settings.
                        startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                });
        builder.create().show();
    }

    /**
     * Posts the event id to the geteventbyid endpoint and, on success, stores the response fields
     * and calls setDetails; a server error only logs the message, and bad JSON or a network
     * failure shows the generic toast.
     */
    public void getDetails() {

        String burl = CommonSubdomain.getSubdomain(PushEventDetailedAdmin.this);
        // A local dialog, separate from the progressDialog field, dismissed in both the success
        // and the error listener.
        final ProgressDialog progressDialog = new ProgressDialog(PushEventDetailedAdmin.this);
        progressDialog.setMessage("Fetching Data ...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, (burl + AppConfig.rest_api_common + "geteventbyid/"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        progressDialog.dismiss();
                        try {
                            JSONObject jObj = new JSONObject(response);
                            // A response with no "error" key makes getBoolean throw, which lands
                            // in the JSONException branch and shows the generic toast.
                            boolean error = jObj.getBoolean("error");
                            if (!error) {
                                JSONArray JA = jObj.getJSONArray("response");
                                // Every element overwrites the same fields, so only the last one
                                // in the array is shown. An empty array leaves the fields as they
                                // were, so setDetails runs only when the array has an element.
                                for (int i = 0; i < JA.length(); i++) {
                                    JSONObject JO = JA.getJSONObject(i);
                                    tit = JO.getString("title");
                                    fro = JO.getString("fromdate");
                                    tod = JO.getString("todate");
                                    cla = JO.getString("forclass");
                                    des = JO.getString("description");
                                    pdeadline = JO.getString("pdeadline");
                                    // dea goes through getNonNullStringCustom with "N/A" as the
                                    // second argument, while pdeadline above keeps the raw value.
                                    dea = CommonValidation.getNonNullStringCustom(JO.getString("pdeadline"), "N/A");
                                    event_pic = JO.getString("image");
                                    // Both lists go through getNonNullStringCustom with an empty
                                    // string as the second argument; setDetails later turns empty
                                    // lists into "No students found !".
                                    intr = CommonValidation.getNonNullStringCustom(JO.getString("intrested"), "");
                                    nin = CommonValidation.getNonNullStringCustom(JO.getString("notintrested"), "");
                                    upi = JO.getString("pic");
                                    use = JO.getString("user");
                                    dat = JO.getString("datetime");
                                }
                                if (JA.length() > 0)
                                    setDetails();
                            } else {
                                // The screen stays with its empty layout in this branch; nothing
                                // is shown to the user.
                                String errorMsg = jObj.getString("error_msg");
                                Log.d(CommonString.tagerror, "" + errorMsg);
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
                        Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(context);
                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                // Every request of this screen sends AppConfig.requestfrom under "requestfrom".
                params.put("requestfrom", AppConfig.requestfrom);
                // The server expects the key "featureid". Its value here is the featureid extra,
                // else the notificationid extra.
                params.put("featureid", featureid != null ? featureid : notificationid);

                return params;
            }
        };
        // Queued on the app-wide Volley queue; the response arrives later on the main thread, so
        // setDetails runs after onCreate has returned.
        VolleySingleton.getInstance(PushEventDetailedAdmin.this).addToRequestQueue(stringRequest, REQUEST_TAG);
    }

    /**
     * Binds the stored event fields to the views and attaches all click handlers; it expects
     * getDetails to have filled the fields first, because cla, event_pic and others are
     * dereferenced here.
     */
    public void setDetails() {

        String burl = CommonSubdomain.getSubdomain(PushEventDetailedAdmin.this);

        // These views are looked up only once data exist, so none of the buttons responds to taps
        // before a successful fetch.
        rel_notinterested = findViewById(R.id.rel_notinterested);
        rel_addtocalender = findViewById(R.id.rel_addtocalender);
        rel_event_interested = findViewById(R.id.rel_event_interested);
        rel_shareImageView = findViewById(R.id.rel_shareImageView);
        viewClass = findViewById(R.id.viewClass);
        recyclerView = findViewById(R.id.recyclerView);

        // Horizontal list of event images; the later setReverseLayout(false) decides the final
        // order, so the first URL is drawn first.
        layoutManager = new LinearLayoutManager(PushEventDetailedAdmin.this, RecyclerView.HORIZONTAL, true);
        layoutManager.setReverseLayout(false);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        name = findViewById(R.id.name);
        timestamp = findViewById(R.id.timestamp);
        profilePic = findViewById(R.id.profilePic);

        name.setText(use);
        timestamp.setText(dat);

        // Splits the image string into URLs: each "|-|" becomes a comma, then it is split on
        // commas together with the spaces around them, so "a.jpg|-|b.jpg, c.jpg" gives three
        // entries. Arrays.asList returns a fixed-size list, which is all the adapter needs.
        items = Arrays.asList(event_pic.replace("|-|", ",").split("\\s*,\\s*"));

        // The title is passed so the adapter can name downloaded files after the event.
        adapter = new PushEventDetailedAdmin.AdminEventAdapterIMG(PushEventDetailedAdmin.this, items, tit);
        recyclerView.setAdapter(adapter);

        // Poster picture, requested at 80 by 80.
        CommonPicasso.showImageWithPicasso(PushEventDetailedAdmin.this, profilePic, upi,80,80, CommonPicasso.user);

        tv_event_title.setText(tit);
        tv_event_date_from.setText(fro);
        tv_event_date_to.setText(tod);
        // Removes every "|" from the class list for display, so "X|Y" becomes "XY"; the viewClass
        // dialog still receives the raw cla.
        final String class_name = cla.replace("|", "");
        tv_event_class_for.setText(class_name);
        tv_event_deadline.setText(dea);
        web_view.setVisibility(View.VISIBLE);
        // With a plain WebViewClient, links tapped in the description load inside this WebView
        // instead of opening another app.
        web_view.setWebViewClient(new WebViewClient());
        String mimeType = "text/html; charset=UTF-8";
        String encoding = "base64";
        // The HTML is Base64-encoded so loadData with the "base64" encoding shows it as is;
        // characters such as "#" or "%" would be read as URL syntax in the plain form. A null
        // description becomes an empty page.
        String htmlContentInBase64 = Base64.encodeToString(CommonValidation.getNonNullStringCustom(des,"").getBytes(), Base64.DEFAULT);
        web_view.loadData(htmlContentInBase64, mimeType, encoding);

        viewClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.showListDialog(PushEventDetailedAdmin.this, "Event for :", cla);
            }
        });

        rel_shareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, "Event");
                // The description goes through CommonHTMLParser.getParsedHTML before it is put in
                // the share text, and a null deadline shows "N/A".
                share.putExtra(Intent.EXTRA_TEXT, "\nTitle : " + tit  + "\n\nDescription : " + CommonHTMLParser.getParsedHTML(des) + "\n\nDate : " + fro + " to " + tod + "\n\nClass : " + class_name + "\n\nDeadline : " + CommonValidation.getNonNullStringCustom(pdeadline,"N/A") + "\n\nFor more click here to visit " + CommonSubdomain.getSubdomain(PushEventDetailedAdmin.this));
                startActivity(Intent.createChooser(share, "Share via"));
            }
        });

        // notinterested starts with the fallback text and is replaced only by a non-empty nin;
        // interested takes the opposite route to the same result.
        String interested = intr,notinterested = "No students found !";
        if(interested == null || interested.isEmpty())
            interested = "No students found !";

        if(nin != null && !nin.isEmpty())
            notinterested = nin;

        // Compared ignoring case, so "end users" also gets the mark buttons instead of the student
        // lists.
        if (userDataSQLite.getDepartment().equalsIgnoreCase("End Users")) {

            // Only one of the two buttons is checked here. Nin is looked at only when intr does
            // not list the user.
            if (intr != null && intr.contains(username +",")) {
                rel_event_interested.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(PushEventDetailedAdmin.this, "You are already marked as Interested for this Event !", Toast.LENGTH_SHORT).show();
                    }
                });
                // A disabled view does not react to taps, so this button stays inert even after
                // the listener below is set on it.
                rel_event_interested.setEnabled(false);
            }else{
                if (nin != null){
                    if (nin.contains(username +",")){
                        rel_notinterested.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(PushEventDetailedAdmin.this, "You are already marked as Not Interested for this Event !", Toast.LENGTH_SHORT).show();
                            }
                        });
                        rel_notinterested.setEnabled(false);
                    }
                }
            }

             // Set after the checks above, so these listeners replace any toast listener set
             // there; which button is disabled is what remains of those checks.
             rel_event_interested.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     markInterested();
                 }
             });
             rel_notinterested.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     markNotInterested();
                 }
             });
        } else {

            // Anonymous listeners may capture only effectively final locals, and interested and
            // notinterested are reassigned above, so final copies are taken.
            final String finalNotinterested = notinterested;
            final String finalInterested = interested;

            rel_event_interested.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each "|" is removed before the list is shown, as is done for the class list.
                    CommonDialogs.showListDialog(PushEventDetailedAdmin.this, "Interested Students: ", finalInterested.replace("|", ""));
                }
            });
            rel_notinterested.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialogs.showListDialog(PushEventDetailedAdmin.this, "Not Interested Students: ", finalNotinterested.replace("|", ""));

                }
            });
        }
        // The edited banner is visible only when the intent had isEdit true; tapping it shows the
        // comparison rows in data with the label "Event".
        lin_edited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewDeatilsEditApproval viewDeatilsEditApproval = new ViewDeatilsEditApproval();
                viewDeatilsEditApproval.editedInDetails(context, data, "Event");

            }
        });

        // Final copies of the fields for the calendar listener below, taken when setDetails runs.
        final String finalTit = tit;
        final String finalDes = des;
        final String finalDea = dea;
        final String finalFro = fro;
        final String finalTod = tod;

        rel_addtocalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_EDIT with the calendar event MIME type opens the calendar app's new-event
                // form, filled in from the extras below.
                Intent intent = new Intent(Intent.ACTION_EDIT);
                intent.setType("vnd.android.cursor.item/event");

                String fromdate = finalFro;
                String dateString = fromdate;
                // Dates must look like day/month/four-digit year. SimpleDateFormat is lenient by
                // default, so an out-of-range day rolls over into the next month instead of
                // failing.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                Date mDate = null;
                try {
                    mDate = sdf.parse(dateString);
                } catch (ParseException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    // An unparsable from date shows the generic toast and opens no calendar form.
                    return;
                }
                Calendar c = Calendar.getInstance();
                c.setTime(mDate);

                // Built from the current time, so only date, hour and minute are replaced; seconds
                // and milliseconds keep the values of the moment the button was tapped.
                Calendar beginTime = Calendar.getInstance();
                beginTime.set(Calendar.DATE, c.get(Calendar.DATE));
                beginTime.set(Calendar.MONTH, c.get(Calendar.MONTH));
                beginTime.set(Calendar.YEAR, c.get(Calendar.YEAR));
                // The event is set to begin at 10:00 local time on the from date.
                beginTime.set(Calendar.HOUR_OF_DAY, 10);
                beginTime.set(Calendar.MINUTE, 0);

                // "beginTime", "endTime" and "allDay" are the extra keys the calendar insert form
                // reads for start, end and the all-day flag.
                intent.putExtra("beginTime", beginTime.getTimeInMillis());


                String todate = finalTod;
                dateString = todate;
                sdf = new SimpleDateFormat("dd/MM/yyyy");
                mDate = null;
                try {
                    mDate = sdf.parse(dateString);
                } catch (ParseException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                    return;
                }
                c = Calendar.getInstance();
                c.setTime(mDate);

                // the end time reuses the begin calendar, moved to the end date
                beginTime.set(Calendar.DATE, c.get(Calendar.DATE));
                beginTime.set(Calendar.MONTH, c.get(Calendar.MONTH));
                beginTime.set(Calendar.YEAR, c.get(Calendar.YEAR));
                // The end is also 10:00, so a single-day event from and to the same date has zero
                // length.
                beginTime.set(Calendar.HOUR_OF_DAY, 10);
                beginTime.set(Calendar.MINUTE, 0);


                intent.putExtra("endTime", beginTime.getTimeInMillis());
                intent.putExtra("allDay", false);

                intent.putExtra(CalendarContract.Events.TITLE, finalTit);
                // The description stays raw HTML here, with the displayed deadline text appended.
                intent.putExtra(CalendarContract.Events.DESCRIPTION, finalDes + "\n\nDeadline - " + finalDea);
                intent.putExtra(CalendarContract.Events.EVENT_LOCATION, "");

                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow closes the screen instead of navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * ******************************** ADAPTER ********************************
     */
    public static class AdminEventAdapterIMG extends RecyclerView.Adapter<PushEventDetailedAdmin.AdminEventAdapterIMG.ViewHolder> {
        /**
         * One image URL per list item, in the order setDetails split them.
         */
        private List<String> adminResultDataList;
        Context context;
        RandomColors randomColors = new RandomColors();
        int pos;
        /**
         * Event title, used as the file name when an image is downloaded.
         */
        String title;

        public AdminEventAdapterIMG(Context context, List<String> adminResultDataList,String title) {
            this.adminResultDataList = adminResultDataList;
            this.context = context;
            this.title = title;
        }

        @Override
        public PushEventDetailedAdmin.AdminEventAdapterIMG.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // Replaced by the RecyclerView's own context, which the bind code then uses for
            // Picasso and the dialogs.
            context = viewGroup.getContext();
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.event_image_view, viewGroup, false);
            return new PushEventDetailedAdmin.AdminEventAdapterIMG.ViewHolder(view, context);
        }

        @Override
        public void onBindViewHolder(PushEventDetailedAdmin.AdminEventAdapterIMG.ViewHolder holder, final int position) {

            holder.downloadImageview.setVisibility(View.VISIBLE);
            holder.img_full_mode.setVisibility(View.VISIBLE);

            // Each image is requested at 300 by 300.
            CommonPicasso.showImageWithPicasso(context, holder.iv_event, adminResultDataList.get(position), 300,300, CommonPicasso.user);
            holder.img_full_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Full view of the same URL in a dialog sized 400 by 400.
                    CommonDialogs.dialogViewProfileImage(context, adminResultDataList.get(position),400,400);
                }
            });

            // Hidden here after the earlier VISIBLE, so the download handler below is attached to
            // a view that does not show.
            holder.downloadImageview.setVisibility(View.GONE);
            holder.downloadImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // On Android M and later the storage permission must already be granted; the
                    // user only sees a toast asking for it, and no request is made here.
                    if (CommonRuntimePermission.isVersionAfterM()) {
                        if (CommonRuntimePermission.getInstance().isStoragePermissionGiven(context)) {
                            CommonDialogs.downloadImage(context, adminResultDataList.get(position), title);
                        } else {
                            Toast.makeText(context, "Please allow the required permission and try again", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // On older versions the file name is the title followed by the position,
                        // so the first image of an event named "Fair" is saved as "Fair0".
                        CommonDialogs.downloadImage(context, adminResultDataList.get(position), title + position);
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            // One item per URL; an image string with no separator still gives one item.
            return adminResultDataList.size();
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView tv_timefrom, tv_timeto, tv_std, tv_div, tv_medium, tv_proxydate, tv_homework_title, tv_homework_teacher_name;
            int color = randomColors.getRandomColor();
            ImageView iv_event, img_full_mode,downloadImageview;

            /**
             * Only the three image views of event_image_view are looked up; the text views and the
             * random color are never set from the layout.
             */
            public ViewHolder(View itemView, final Context context) {
                super(itemView);

                iv_event = (ImageView) itemView.findViewById(R.id.ic_image);
                img_full_mode = itemView.findViewById(R.id.img_full_mode);
                downloadImageview = itemView.findViewById(R.id.downloadImageview);
            }

        }
    }


    /**
     * Posts this event's id and the stored username to updateintrested; on success the interested
     * button is disabled and the not interested one enabled, so the user can switch their answer.
     */
    public void markInterested() {

        progressDialog.setMessage("Marking Interested ...");
        // Not cancellable, so the user cannot start another mark request while this one is
        // pending; both listeners dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, (burl + AppConfig.rest_api_common + "updateintrested/"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        progressDialog.dismiss();
                        try {
                            JSONObject jObj = new JSONObject(response);
                            boolean error = jObj.getBoolean("error");
                            if (!error) {
                                // The interested list shown on screen is not reloaded, so it only
                                // changes when the screen is opened again.
                                Toast.makeText(context, "Marked Interested successfully !", Toast.LENGTH_SHORT).show();
                                rel_event_interested.setEnabled(false);
                                rel_notinterested.setEnabled(true);
                            } else {
                                // A server error leaves both buttons as they were, with no message
                                // shown.
                                String errorMsg = jObj.getString("error_msg");
                                Log.d("Spinnner", "" + context);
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
                        Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(context);
                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("requestfrom", AppConfig.requestfrom);
                // id is the "id" extra from the intent, which may differ from the featureid used
                // to fetch the event.
                params.put("id", id);
                params.put("username", username);

                return params;
            }
        };
        VolleySingleton.getInstance(PushEventDetailedAdmin.this).addToRequestQueue(stringRequest,REQUEST_TAG);
    }

    /**
     * Mirror of markInterested for the updatenotintrested endpoint: on success the not interested
     * button is disabled and the interested one enabled again.
     */
    public void markNotInterested() {

        progressDialog.setMessage("Marking Not Interested ...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest= new StringRequest(Request.Method.POST, (burl + AppConfig.rest_api_common + "updatenotintrested/"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        progressDialog.dismiss();
                        try {
                            JSONObject jObj = new JSONObject(response);
                            boolean error = jObj.getBoolean("error");
                            if (!error) {
                                Toast.makeText(context, "Marked Not Interested successfully !", Toast.LENGTH_SHORT).show();
                                // Swapping the enabled state keeps exactly one of the two buttons
                                // usable after a successful mark.
                                rel_notinterested.setEnabled(false);
                                rel_event_interested.setEnabled(true);
                            } else {
                                String errorMsg = jObj.getString("error_msg");
                                Log.d("Spinnner", "" + context);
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
                        Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(context);
                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("requestfrom", AppConfig.requestfrom);
                // Same parameters as markInterested; only the endpoint decides which answer the
                // server records.
                params.put("id", id);
                params.put("username", username);

                return params;
            }
        };
        VolleySingleton.getInstance(PushEventDetailedAdmin.this).addToRequestQueue(stringRequest,REQUEST_TAG);
    }

}
