/*
 * Shows a paged list of announcements for a student, or for a parent's selected child, fetched by
 * POST from the server address returned by CommonSubdomain. onCreate reads the identity values
 * (branch, academic year, usertype, barcode, username) from the SQLite session and lets a
 * student-search intent override them, then getgrade loads the first page of 10 and builds the
 * AudioItemAdapter. A scroll listener calls loadMoreJSON to append later pages. The count field
 * holds the offset of the next page and grade_list holds every announcement loaded so far. The
 * back and pause hooks release or pause the adapter's media playback.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Toast;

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
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.nodatafound.NoDataFound;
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

public class Student_Announcement_MainActivity extends AppCompatActivity {
    Context context;
    private RecyclerView recyclerView;
    ProgressDialog progressDialog;
    AudioItemAdapter studentannouncementAdapter;
    LinearLayoutManager layoutManager;
    String url, classvalue = "", designations = "", search_key_name = "";
    /**
     * Offset of the next page to request. getgrade resets it to 0, and each non-empty page adds
     * 10, so after the first page it is 10 and after one more it is 20.
     */
    int count = 0;
    /**
     * Gate against repeated load-more calls. It starts true, is cleared when a load is triggered,
     * and is set again only when the scroll state changes to 1.
     */
    private boolean userScrolled = true;

    String f_classValue = "", f_designation = "", f_postedby = "", datefrom = "", dateto = "";

    int presentUnder_P, presentAssigned, presentClose, totalcc;

    /**
     * Every announcement loaded so far, in server order. getgrade clears it and loadMoreJSON
     * appends to it.
     */
    List<AnnouncementModel> grade_list = new ArrayList<>();

    String username, usertype, academicyear, branch, barcode;
    UserDataSQLite userDataSQLite;
    View no_data;
    boolean isFilterOn;

    Toolbar toolbar;
    FloatingActionButton floatingActionButton;

    SearchView searchView;
    public static final int RequestPermissionCode = 1;

    int mYear, mMonth, mDay;
    Random random;

    MediaRecorder mediaRecorder;
    MediaPlayer mediaPlayer;
    String AudioSavePathInDevice = null;
    Button buttonStart, buttonStop, buttonPlayLastRecordAudio,
            buttonStopPlayingRecording;
    String RandomAudioFileName = "ABCDEFGHIJKLMNOP";
    private LinearLayout main;
    static boolean pause;

    @Override
    public void onBackPressed() {
        try {
            // The adapter is created only after a first page with data arrives, so before that
            // this call throws. The exception is swallowed so the back navigation still completes.
            studentannouncementAdapter.releaseMediaPlayer();
        } catch (Exception e) {

        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        try {
            // Same guard as in onBackPressed: with no adapter yet, the exception is caught and the
            // pause goes ahead.
            studentannouncementAdapter.pausePlayer();
        } catch (Exception e) {

        }
        super.onPause();
    }

    String permissiondelete, permissionedit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_announcement);
        this.context = this;

        Toolbar toolbar2 = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar = toolbar2;
        setSupportActionBar(toolbar2);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Announcement");

        this.userDataSQLite = new UserDataSQLite(this);
        this.branch = this.userDataSQLite.getBranch();
        this.academicyear = this.userDataSQLite.getAcademicyear();
        this.barcode = this.userDataSQLite.getBarcode();
        this.usertype = this.userDataSQLite.getUsertype();
        this.username = this.userDataSQLite.getUsername();
        this.designations = this.userDataSQLite.getDesignation();

        // A parent views the child chosen in SessionSelectedChild, so the barcode sent to the
        // server is that child's, not the one stored for the logged-in user.
        if (this.usertype.equals("Parent")) {
            new CommonDrawerParent(this, savedInstanceState).setupDrawer();
            this.barcode = new SessionSelectedChild(this).getSelectedChildBarcode();
        } else if (this.usertype.equals("Student")) {
            new CommonDrawerOther(this, savedInstanceState).setupDrawer();
            this.barcode = this.userDataSQLite.getBarcode();
        }
        Intent ii = getIntent();
        // When opened with a "pushnoti" extra, the "id" extra becomes featureid, which getgrade
        // sends with the first-page request. Otherwise featureid stays empty.
        if (ii.hasExtra("pushnoti")) {
            featureid = ii.getStringExtra("id");
        } else {
            featureid = "";
        }
        Intent intent = getIntent();
        if (intent != null) {
            // A student-search launch replaces barcode and username with the searched student's
            // and forces usertype to "Student". This runs before the class lookup below, so that
            // lookup then uses the Student branch and reads the class from the local session.
            if (CommonValidation.getNonNullStringCustom(intent.getStringExtra("isFromStudentSearch"), "").equalsIgnoreCase("yes")) {
                this.barcode = intent.getStringExtra("barcode");
                this.username = CommonValidation.getNonNullStringCustom(intent.getStringExtra("username"), "");
                this.usertype = "Student";
            }
        }

        View findViewById = findViewById(R.id.nodatafoundview);
        this.no_data = findViewById;

        // The view supplied by NoDataFound replaces the one just found, and it is the view the
        // load methods show in place of the list.
        this.no_data = NoDataFound.getInstance().getNoDataFoundView(this.context, (ViewGroup) findViewById(R.id.rvLinearLayout));

        if (this.usertype.equalsIgnoreCase("Parent")) {
            this.classvalue = new SessionSelectedChild(this).getSelectedChildClass();
        } else if (this.usertype.equalsIgnoreCase("Student")) {
            this.classvalue = this.userDataSQLite.getClassdiv();
        }


        this.recyclerView = (RecyclerView) findViewById(R.id.rvList);
        ProgressDialog progressDialog2 = new ProgressDialog(this.context);
        this.progressDialog = progressDialog2;
        progressDialog2.setMessage("Please Wait");
        this.progressDialog.setProgressStyle(0);
        this.progressDialog.setCancelable(false);
        this.progressDialog.hide();

        // reverseLayout is true, so item 0 sits at the bottom and older items lie above it. That
        // is why the scroll listener reacts to upward scrolls (dy < 0).
        this.layoutManager = new LinearLayoutManager(this, 1, true);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Keeps up to 500 off-screen item views alive instead of rebinding them when they scroll
        // back in.
        this.recyclerView.setItemViewCacheSize(500);

        this.url = CommonSubdomain.getSubdomain(this);

        // When offline at startup, only the flash message appears and the empty-state view is not
        // toggled. The reload button retries through the same check.
        if (CommonInternetChecker.isOnline(this.context)) {
            // Load the first page of announcements
            getgrade();
        } else {
            CommonInternetChecker.showFlash(context, "" + "No Internet Connection");
        }

        implementScrollListener();

        this.btnGoBack = (Button) findViewById(R.id.btnGoBack);
        this.btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        this.btnReload = (Button) findViewById(R.id.btnreload);
        this.btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {
                    // Reload the announcements from the first page
                    getgrade();
                } else {
                    CommonInternetChecker.showFlash(context, "" + "No Internet Connection");
                }
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

    }

    Button btnGoBack, btnReload;
    String featureid = "";

    /**
     * Loads the first page from scratch. It resets count to 0 and clears grade_list before
     * sending, so the URL asks for 10 items at offset 0. Whatever arrives then replaces any
     * earlier list, and a new adapter is built each time.
     */
    void getgrade() {
        if (CommonInternetChecker.isOnline(context)) {
            progressDialog.show();
            final RequestQueue queue = VolleySingleton.getInstance(this).getRequestQueue();
            count = 0;
            url = CommonSubdomain.getSubdomain(this);
            grade_list.clear();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url + "MobileCommon/getparentAnnouncement/" + 10 + "/" + count + "/",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray jsonArray = jsonObject.getJSONArray("announcement");
                                if (!jsonObject.getBoolean("error")) {
                                    // On an empty array, isNull(0) is true because index 0 is out
                                    // of range, so an empty first page shows the no-data view.
                                    if (!jsonArray.isNull(0)) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                            AnnouncementModel announcement = new AnnouncementModel(jsonObject1.getString("timestamp"),
                                                    jsonObject1.getString("user"), jsonObject1.getString("title"),
                                                    jsonObject1.getString("description"), jsonObject1.getString("video_link"),
                                                    jsonObject1.getString("attach_audio"), jsonObject1.getString("fIle_attachment"),
                                                    jsonObject1.getString("pic"));
                                            grade_list.add(announcement);
                                        }
                                        studentannouncementAdapter = new AudioItemAdapter(Student_Announcement_MainActivity.this, grade_list, url);
                                        recyclerView.setAdapter(studentannouncementAdapter);

                                        progressDialog.hide();
                                        recyclerView.setVisibility(View.VISIBLE);
                                        no_data.setVisibility(View.GONE);
                                        // Advances the offset past the first page, so the next
                                        // loadMoreJSON asks for offset 10.
                                        count = count + 10;

                                    } else {
                                        progressDialog.hide();
                                        recyclerView.setVisibility(View.GONE);
                                        no_data.setVisibility(View.VISIBLE);

                                    }

                                } else {
                                    progressDialog.hide();
                                    recyclerView.setVisibility(View.GONE);
                                    no_data.setVisibility(View.VISIBLE);
                                }

                            } catch (Exception e) {
                                progressDialog.hide();
                                recyclerView.setVisibility(View.GONE);
                                no_data.setVisibility(View.VISIBLE);
                            }


                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.hide();
                            recyclerView.setVisibility(View.GONE);
                            no_data.setVisibility(View.VISIBLE);
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    params.put("barcode", barcode);
                    // featureid is sent only with this first-page request, not with the later
                    // pages.
                    params.put("featureid", featureid);
                    params.put("username", username);
                    return params;
                }
            };

            queue.add(stringRequest);

        } else {
            recyclerView.setVisibility(View.GONE);
            no_data.setVisibility(View.VISIBLE);
            CommonInternetChecker.showFlash(context, "No Internet Connection");
        }


    }




    /**
     * Fetches the page at the current count offset and appends it to grade_list. It then notifies
     * the adapter that getgrade created, so getgrade must have succeeded with data first. The URL
     * is the one set by getgrade or onCreate.
     */
    void loadMoreJSON() {

        if (CommonInternetChecker.isOnline(context)) {
            progressDialog.show();
            RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url + "MobileCommon/getparentAnnouncement/" + 10 + "/" + count + "/",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONArray jsonArray = jsonObject.getJSONArray("announcement");

                                if (!jsonObject.getBoolean("error")) {
                                    // An empty page leaves count unchanged, so the next trigger
                                    // asks for the same offset again.
                                    if (jsonArray.length() != 0) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                            AnnouncementModel announcement = new AnnouncementModel(jsonObject1.getString("timestamp"),
                                                    jsonObject1.getString("user"), jsonObject1.getString("title"),
                                                    jsonObject1.getString("description"), jsonObject1.getString("video_link"),
                                                    jsonObject1.getString("attach_audio"), jsonObject1.getString("fIle_attachment"),
                                                    jsonObject1.getString("pic"));
                                            grade_list.add(announcement);
                                        }
                                        count = count + 10;
                                        studentannouncementAdapter.notifyDataSetChanged();
                                    }
                                }

                                // Reached for both an empty page and error=true. In both cases
                                // nothing is appended and only the dialog is hidden.
                                progressDialog.hide();


                            } catch (Exception e) {
                                progressDialog.hide();
                            }


                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            progressDialog.hide();
                            // Unlike getgrade, a failed extra page keeps the list already shown
                            // and only reports the error.
                            Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("usertype", usertype);
                    params.put("barcode", barcode);
                    params.put("username", username);
                    return params;
                }
            };
            requestQueue.add(stringRequest);
        } else {
            CommonInternetChecker.showFlash(context, "No Internet Connection");
        }


    }


    private void implementScrollListener() {
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll state 1 re-arms the gate, so each new scroll gesture can trigger at most
                // one load.
                if (newState == 1) {
                    Student_Announcement_MainActivity.this.userScrolled = true;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy < 0) {
                    int visibleItemCount = Student_Announcement_MainActivity.this.layoutManager.getChildCount();
                    int totalItemCount = Student_Announcement_MainActivity.this.layoutManager.getItemCount();
                    int pastVisibleItems = Student_Announcement_MainActivity.this.layoutManager.findFirstVisibleItemPosition();
                    // The end of the list is in view when the first visible position plus the
                    // visible count reaches the total. For example, with 10 items, first visible 6
                    // and 4 visible, 6 + 4 = 10 triggers a load.
                    if (Student_Announcement_MainActivity.this.userScrolled && visibleItemCount + pastVisibleItems == totalItemCount) {
                        Student_Announcement_MainActivity.this.userScrolled = false;
                        if (CommonInternetChecker.isOnline(Student_Announcement_MainActivity.this.context)) {
                            Student_Announcement_MainActivity.this.loadMoreJSON();
                        }
                    }
                }
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // When the selected item's id equals this constant, the activity closes. The superclass
        // still receives the event.
        if (menuItem.getItemId() == 16908332) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }


}
