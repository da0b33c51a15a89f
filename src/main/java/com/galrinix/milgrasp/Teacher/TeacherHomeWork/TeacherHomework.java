/*
 * Shows a teacher's homework list fetched from the server and sends item actions on to other
 * screens. onCreate reads the logged-in user's details from the local SQLite session and sets up
 * the toolbar, drawer, add button and RecyclerView. It then starts one Retrofit load, whose
 * callback builds the adapter. The adapter's taps come back through the HomeworkClickListener
 * methods: a row tap opens the detail view. The three-dots button stores the tapped list and
 * position in fields that the popup menu handler later reads to fill the edit screen.
 */
package com.galrinix.milgrasp.Teacher.TeacherHomeWork;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeacherHomework extends AppCompatActivity implements HomeworkClickListener, PopupMenu.OnMenuItemClickListener {

    /**
     * Position saved by onThreeDotsClick and read in onMenuItemClick, so it only means something
     * after a three-dots tap.
     */
    int pos;
    private List<TeacherHomeWorkData> data = new ArrayList<>();
    /**
     * List captured on the last three-dots tap; onMenuItemClick indexes it with pos, so the two
     * are always set together.
     */
    List<TeacherHomeWorkData> datalisttoedit = new ArrayList<>();
    ProgressDialog progressDialog;
    FloatingActionButton fab_add_homework;
    Toolbar toolbar;
    String name, branch, usertype,academicyear,classdiv,username;
    public static final int REFRESH_DELAY = 3000;
    private RecyclerView recyclerView;
    private TeacherHomeWorkAdapter adapter;

    RecyclerView.LayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_homework);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Homework");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        progressDialog = new ProgressDialog(this);
        // The user fields are read once here and sent unchanged as query parameters by loadJSON.
        UserDataSQLite db = new UserDataSQLite(this);
        name = db.getName();
        branch = db.getBranch();
        usertype = db.getUsertype();
        academicyear = db.getAcademicyear();
        username = db.getUsername();
        CommonDrawerOther commonDrawerOther = new CommonDrawerOther(this, savedInstanceState);
        commonDrawerOther.setupDrawer();
        usertype.equals("Teacher");


        fab_add_homework = findViewById(R.id.fab_add_homework);
        fab_add_homework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TeacherHomework.this, TeacherHomeWorkAdd.class);
                // The add screen gets mod "add" and an empty idd here, while onMenuItemClick opens
                // the same screen with mod "edit" and the item's title, date and description.
                intent.putExtra("mod", "add");
                intent.putExtra("idd", "");
                startActivity(intent);
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // initViews only calls loadJSON, so the list is fetched once here and nothing else in this
        // class fetches it again.
        initViews();
    }

    private void initViews() {
        loadJSON();
    }

    private void loadJSON() {
        progressDialog.setMessage("Loading Homework List.. Wait for a while...");
        progressDialog.show();

        String subdomain = CommonSubdomain.getSubdomain(this);

        // Base URL is the school subdomain plus the configured query path and "Homework/";
        // Retrofit requires a base URL ending in a slash, which the literal supplies.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(subdomain + AppConfig.rest_api_get_query_final+"Homework/")
                .addConverterFactory(GsonConverterFactory.create());

        Retrofit retrofit = builder.build();
        RequestInterfaceTeacherHomework request = retrofit.create(RequestInterfaceTeacherHomework.class);
        // Arguments are passed by position, so their order must match the getJSON declaration in
        // RequestInterfaceTeacherHomework.
        Call<JSONResponseTeacherHomework> call = request.getJSON(AppConfig.requestfrom, usertype, classdiv, username,branch,academicyear);
        call.enqueue(new Callback<JSONResponseTeacherHomework>() {
            @Override
            public void onResponse(Call<JSONResponseTeacherHomework> call, Response<JSONResponseTeacherHomework> response) {

                // A missing body, which Retrofit returns for a non-2xx reply, and a server-flagged
                // error are treated alike: dialog dismissed, toast shown, list left as it was.
                if (response.body() == null || response.body().getError()) {
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                } else {
                    data = response.body().getHomeworkList();
                    if (data == null) {
                        progressDialog.dismiss();
                        Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                    } else {
                        progressDialog.dismiss();
                        data = response.body().getHomeworkList();
                        Log.d("data", "Number of data received: " + data.size());
                        // A new adapter is built from the received list and set on the view; this
                        // activity is passed as its first argument and implements
                        // HomeworkClickListener, whose callbacks are below.
                        adapter = new TeacherHomeWorkAdapter(TeacherHomework.this, data);
                        recyclerView.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONResponseTeacherHomework> call, Throwable t) {
                // String.valueOf turns a null message into the text "null", so the log call always
                // gets a string.
                Log.d("Error", String.valueOf(t.getMessage()));
                progressDialog.dismiss();
                CommonToast.somethingWentWrong(getApplicationContext());
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Index of the first visible row at the previous scroll event; comparing the new index
            // with it tells the scroll direction, for example going from 2 to 5 counts as
            // scrolling down and hides the toolbar and button.
            int mLastFirstVisibleItem = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int mFirstVisibleItem = manager.findFirstVisibleItemPosition();
                if (mFirstVisibleItem > mLastFirstVisibleItem && fab_add_homework.isShown()) {
                    fab_add_homework.hide();
                    getSupportActionBar().hide();

                } else if (mFirstVisibleItem < mLastFirstVisibleItem && fab_add_homework.isShown()) {
                    getSupportActionBar().show();
                    fab_add_homework.hide();

                }
                mLastFirstVisibleItem = mFirstVisibleItem;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When scrolling stops the button is shown again, so after any scroll it reappears
                // once the list settles.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) fab_add_homework.show();
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }
    

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.edit:
                Intent editintent = new Intent(TeacherHomework.this, TeacherHomeWorkAdd.class);
                // pos indexes datalisttoedit; both were set by onThreeDotsClick before the popup
                // could deliver this click.
                editintent.putExtra("t", datalisttoedit.get(pos).getTitle());
                editintent.putExtra("d", datalisttoedit.get(pos).getDatetime());
                editintent.putExtra("de", datalisttoedit.get(pos).getDescription());
                editintent.putExtra("mod", "edit");
                Toast.makeText(this, datalisttoedit.get(pos).getTitle(), Toast.LENGTH_SHORT).show();
                startActivity(editintent);
                // finish() closes this list after the edit screen starts, so going back from the
                // edit screen does not return here.
                finish();
                return true;
            case R.id.delete:
                Toast.makeText(this, "Delete Clicked", Toast.LENGTH_SHORT).show();
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onItemClick(int position, View v, List<TeacherHomeWorkData> datalist, int colorpos) {
        // The adapter's list replaces data so that position indexes the same list the tapped row
        // came from.
        data = datalist;
        Intent homeworkdetailedintent = new Intent(TeacherHomework.this, TeacherHomeWorkDetailedView.class);
        homeworkdetailedintent.putExtra("s", data.get(position).getSubject());
        // colorpos is forwarded as extra "c" next to the subject in "s".
        homeworkdetailedintent.putExtra("c", colorpos);
        startActivity(homeworkdetailedintent);
    }

    @Override
    public void onThreeDotsClick(int position, View v, List<TeacherHomeWorkData> datalist) {
        datalisttoedit = datalist;
        pos = position;
        PopupMenu popup = new PopupMenu(this, v);
        // This activity receives the popup clicks in onMenuItemClick, so the inflated menu must
        // define the edit and delete ids that method switches on.
        popup.setOnMenuItemClickListener(this);
        popup.inflate(R.menu.admin_notice_three_dots);
        popup.show();
    }

    @Override
    public void onShareButtonClick(int position, View v, List<TeacherHomeWorkData> datalist) {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_STREAM, "sfsff");
        // createChooser makes the user pick the target app every time instead of using a default.
        share.setType("text");
        startActivity(Intent.createChooser(share, "Send To"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The up arrow enabled in onCreate closes this screen; every item, including this one,
            // is still passed to the superclass.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
