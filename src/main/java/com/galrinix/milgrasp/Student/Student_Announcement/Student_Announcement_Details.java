/*
 * Shows one announcement to a student, or to a parent for the selected child, with playback
 * controls supplied by AudioItemAdapter. onCreate reads the signed-in user from UserDataSQLite,
 * sets up the drawer and the child or student barcode for the user type, prepares the list, and
 * calls getgrade. getgrade POSTs the session values to the server; its Volley callbacks fill
 * grade_list from the reply and attach a new adapter, or swap to the no-data view on any failure.
 * Lifecycle hooks then pause or release the adapter's media player.
 */
package com.galrinix.milgrasp.Student.Student_Announcement;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminannouncementNotice.AnnouncementModel;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionSelectedChild;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Activity whose list holds at most one announcement row, rebuilt on every getgrade call.
 */
public class Student_Announcement_Details extends AppCompatActivity {
    UserDataSQLite userDataSQLite;
    SearchView searchView;
    private RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    ProgressDialog progressDialog;
    Toolbar toolbar;
    /**
     * Filled in onCreate from the session; getgrade's getParams reads them later, so onCreate must
     * set them before getgrade runs.
     */
    String branch, academicyear, barcode,username,permissionedit, usertype,permissiondelete,url;
    String classvalue="";
    private LinearLayout main;
    int totalcc;
    String designations="";
    String search_key_name="";
    /**
     * Stays null until a successful reply creates it, which is why onBackPressed and onPause check
     * for null first.
     */
    AudioItemAdapter studentannouncementAdapter;
    LinearLayout no_data;
    int presentClose, presentAssigned, presentUnder_P;

    FloatingActionButton floatingActionButton;
    Context context;
    int count = 0;
    static boolean pause;
    MediaRecorder mediaRecorder;
    Random random;
    String AudioSavePathInDevice = null;
    Button buttonStart, buttonStop, buttonPlayLastRecordAudio, buttonStopPlayingRecording;
    MediaPlayer mediaPlayer;


    String RandomAudioFileName = "ABCDEFGHIJKLMNOP";

    public static final int RequestPermissionCode = 1;

    boolean isFilterOn;
    private boolean userScrolled = true;

    String f_classValue = "";

    String f_designation = "";
    String f_postedby = "";

    String datefrom = "";
    String dateto = "";
    @Override
    public void onBackPressed() {
        // The media player is released before super.onBackPressed finishes the activity, so audio
        // does not outlive the screen.
        if(studentannouncementAdapter!=null) {
            studentannouncementAdapter.releaseMediaPlayer();
        }
        super.onBackPressed();
    }
    @Override
    public void onPause(){
        // Pausing here stops audio while the activity is in the background; playback is not
        // restarted in onResume.
        if(studentannouncementAdapter!=null) {
            studentannouncementAdapter.pausePlayer();
        }
        super.onPause();
    }
    /**
     * getgrade clears this before each request, and the response handler adds one model at most.
     */
    List<AnnouncementModel> grade_list = new ArrayList<>();
    int mYear, mMonth, mDay;
    String featureid = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_announcement);

        context = this;

        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Announcement");

        userDataSQLite = new UserDataSQLite(Student_Announcement_Details.this);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        designations=userDataSQLite.getDesignation();
        // Only the two user types set a drawer; any other type keeps the barcode read from the
        // session above.
        if (usertype.equals("Parent")) {
            CommonDrawerParent commonDrawer  = new CommonDrawerParent(Student_Announcement_Details.this, savedInstanceState);
            commonDrawer.setupDrawer();
            SessionSelectedChild s = new SessionSelectedChild(this);
            // A parent's own barcode is replaced by the selected child's, so the request asks for
            // the child's announcements.
            barcode = s.getSelectedChildBarcode();
        } else if (usertype.equals("Student")) {
            CommonDrawerOther commonDrawer  = new CommonDrawerOther(Student_Announcement_Details.this, savedInstanceState);
            commonDrawer.setupDrawer();
            barcode = userDataSQLite.getBarcode();
        }

        Intent intent = getIntent();
        // opened from a push notification: load that announcement, otherwise send a placeholder id
        if (intent.hasExtra("pushnoti")){
            // hasExtra checks only that the pushnoti key is present, so the id extra is used
            // whatever pushnoti holds, and may be null if no id was sent.
            featureid = intent.getStringExtra("id");
        }else {
            featureid = "wqwqwq";
        }
        no_data = (LinearLayout) findViewById(R.id.nodatafoundview);
        if(usertype.equals("Parent")){
            // The class is chosen the same way as the barcode: the selected child's for a parent,
            // the student's own class for a student.
            SessionSelectedChild s = new SessionSelectedChild(this);
            classvalue = s.getSelectedChildClass();
        }else if(usertype.equals("Student")) {
            classvalue = userDataSQLite.getClassdiv();
        }
        recyclerView = (RecyclerView) findViewById(R.id.rvList);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please Wait");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the user cannot dismiss the spinner by tapping; it is hidden until
        // getgrade shows it.
        progressDialog.setCancelable(false);
        progressDialog.hide();
        layoutManager = new LinearLayoutManager(Student_Announcement_Details.this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setItemViewCacheSize(500);
        url = CommonSubdomain.getSubdomain(Student_Announcement_Details.this);




        getgrade();





    }
    @Override
    protected void onResume()
    {
        super.onResume();
        // Dismissing on resume clears a spinner left visible when the activity is re-entered.
        if(progressDialog!=null){
            progressDialog.dismiss();
        }
    }

    /**
     * Sends one POST request and updates the list or the no-data view from the reply; the result
     * arrives asynchronously through the Volley callbacks.
     */
    void getgrade() {
       progressDialog.show();
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        count = 0;
        url = CommonSubdomain.getSubdomain(Student_Announcement_Details.this);
        // With count reset to 0, the path always ends in getparentAnnouncement/10/0/, so each call
        // fetches the same first page.
        final String URL = url + "MobileCommon/getparentAnnouncement/"+10+"/" + count + "/";

        grade_list.clear();
        final StringRequest request = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObj = new JSONObject(response);
                    // getJSONArray throws if the key is missing. The array is read before the
                    // error flag, so a reply with no array goes to the catch block and shows the
                    // no-data view.
                    JSONArray jsonArray = jsonObj.getJSONArray("announcement");
                    boolean error = jsonObj.getBoolean("error");
                    if(error==false){
                        // isNull(0) is true both for an empty array and for a JSON null first
                        // element; only index 0 is ever read, and any later entries are ignored.
                        if(!jsonArray.isNull(0)) {
                            final JSONObject jsonObject = jsonArray.getJSONObject(0);
                            // getString throws if any of these keys is missing, which also lands
                            // in the catch block and shows no data.
                            String announcedate = jsonObject.getString("timestamp");
                            String announcementby = jsonObject.getString("user");
                            String featurename = jsonObject.getString("title");

                            String description = jsonObject.getString("description");
                            String videolink = jsonObject.getString("video_link");
                            String attachaudio = jsonObject.getString("attach_audio");
                            String attachfile = jsonObject.getString("fIle_attachment");
                            String attachpic = jsonObject.getString("pic");
                            grade_list.add(new AnnouncementModel(announcedate, announcementby, featurename,description,videolink,attachaudio,attachfile,attachpic));

                            // A new adapter is built on each success, replacing the one the pause
                            // and back hooks would otherwise act on.
                            studentannouncementAdapter = new AudioItemAdapter(Student_Announcement_Details.this, grade_list,url);
                            recyclerView.setAdapter(studentannouncementAdapter);
                            // The spinner is hidden, not dismissed, on every outcome; onResume
                            // performs the dismissal.
                            progressDialog.hide();
                            recyclerView.setVisibility(View.VISIBLE);
                            no_data.setVisibility(View.GONE);
                        }else {
                            progressDialog.hide();
                            recyclerView.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }else {
                        progressDialog.hide();
                        recyclerView.setVisibility(View.GONE);
                        no_data.setVisibility(View.VISIBLE);
                    }

                } catch (Exception e) {
                    // Malformed JSON, missing keys and a wrong type for error all end here, with
                    // the same view as an empty result.
                    progressDialog.hide();
                    recyclerView.setVisibility(View.GONE);
                    no_data.setVisibility(View.VISIBLE);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures, timeouts and HTTP error codes are shown the same way as an
                // empty reply.
                progressDialog.hide();
                recyclerView.setVisibility(View.GONE);
                no_data.setVisibility(View.VISIBLE);}
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Sent as a form-encoded POST body. featureid is either the notification id or the
                // fixed fallback chosen in onCreate, and barcode already reflects the
                // parent-or-student choice.
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("barcode", barcode);
                params.put("featureid", featureid);
                params.put("username", username);
                return params;
            }
        };
        // The shared queue from VolleySingleton runs the request; its listeners deliver results on
        // the main thread, so they can touch views directly.
        requestQueue.add(request);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate closes the screen; other items fall through to the
            // superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
