/*
 * Lists a teacher's notes, loading them from the server when online and from a local Realm cache
 * when offline. onCreate reads session values from SQLite, opens a named Realm and wires the add
 * button and swipe-to-refresh. It then calls genarateUI, which is also the refresh handler.
 * genarateUI chooses between the cached results and loadJSON, and a successful load replaces the
 * whole cache with the new list so the next offline visit shows it. Loading is shown by both a
 * progress dialog and the swipe spinner, and every callback path clears both.
 */
package com.galrinix.milgrasp.Teacher.TeacherNotes;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeacherNotes extends AppCompatActivity {

    String branch, academicyear, usertype, classdiv, subjectvalue, classvalue, username, permissionadd, permissionedit,
            permissiondelete, barcode;

    Context context;

    FloatingActionButton fab_add_notes;
    ProgressDialog progressDialog;
    private List<TeacherNotesData> data;
    private RecyclerView recyclerView;
    private TeacherNotesAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Subdomain base read once in onCreate; it forms the API base URL and is also passed to the
     * adapter.
     */
    String burl;

    RecyclerView.LayoutManager layoutManager;

    Realm teachernotesrealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_notes);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setTitle("Notes");
        context=this;
        burl = CommonSubdomain.getSubdomain(this);
        // The permission flags start as "0" and are not changed anywhere else in this class; edit
        // and delete are handed to the adapter.
        permissionadd = "0";
        permissionedit = "0";
        permissiondelete = "0";
        UserDataSQLite db = new UserDataSQLite(getApplicationContext());
        usertype = db.getUsertype();
        branch = db.getBranch();
        academicyear = db.getAcademicyear();
        classdiv = db.getClassdiv();
        barcode = db.getBarcode();
        fab_add_notes = findViewById(R.id.fab_add_notes);
        fab_add_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TeacherNotes.this, TeacherNotesAddFinal.class);
                intent.putExtra("mod", "add");
                intent.putExtra("idd", "");
                startActivity(intent);
            }
        });

        // deleteRealmIfMigrationNeeded makes a schema change to TeacherNotesData wipe the cache
        // instead of failing to open it; the next successful load fills it again.
        teachernotesrealm = Realm.getInstance(new RealmConfiguration.Builder().name("teachernotesrealm.realm").deleteRealmIfMigrationNeeded().build());

        progressDialog = new ProgressDialog(this);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);

        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        data = new ArrayList<>();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                genarateUI();
            }
        });
        // The first load runs straight away, and a swipe refresh repeats the same online/offline
        // decision later.
        genarateUI();
    }

    private void genarateUI(){

        // When online, the app always goes to the network; the cache is only read when offline.
        if (CommonInternetChecker.isOnline(this)) {

           loadJSON(branch,academicyear,usertype,classdiv);

        } else {
            RealmResults<TeacherNotesData> result = teachernotesrealm.where(TeacherNotesData.class).findAll();
            // Offline with an empty cache there is nothing to show, so a network load is still
            // attempted and its onFailure branch reports the outcome.
            if (result.size() <= 0){
                loadJSON(branch,academicyear,usertype,classdiv);
            } else {
                // RealmResults is a managed List tied to teachernotesrealm, so the adapter reads
                // rows straight from the open Realm.
                adapter = new TeacherNotesAdapter(TeacherNotes.this, result, burl, permissionedit, permissiondelete);
                recyclerView.setAdapter(adapter);
                swipeRefreshLayout.setRefreshing(false);
            }
        }
    }


    private void loadJSON(String branch, String academicyear, String usertype, String classdiv) {
        // The spinner is set here as well as by the pull gesture, so the first load from onCreate
        // also shows it.
        swipeRefreshLayout.setRefreshing(true);
        progressDialog.setMessage("Loading Notes List.. Wait for a while...");
        progressDialog.show();
        // Retrofit needs the base URL to end with a slash, which the path literal supplies after
        // burl.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(burl + "/Get/query/Notes/")
                .addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = builder.build();

        TeacherNotesApiInterface request = retrofit.create(TeacherNotesApiInterface.class);
        // Arguments are passed by position and must stay in the order getJSON declares them.
        Call<TeacherNotesJSONResponse> call = request.getJSON(AppConfig.requestfrom, branch, academicyear, usertype, username, classdiv, subjectvalue);
        call.enqueue(new Callback<TeacherNotesJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherNotesJSONResponse> call, Response<TeacherNotesJSONResponse> response) {

                // On a null body or server error the cache is left untouched, so the previous
                // offline copy survives.
                if (response.body() == null || response.body().getError()) {
                    progressDialog.dismiss();
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                } else {
                    data = response.body().getNotes();
                    if (data == null) {
                        progressDialog.dismiss();
                        swipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(getApplicationContext(), "No Data Found", Toast.LENGTH_SHORT).show();
                    } else {
                        data = response.body().getNotes();
                        Log.d("data", "Number of data received: " + data.size());
                        adapter = new TeacherNotesAdapter(TeacherNotes.this, data, burl, permissionedit, permissiondelete);
                        recyclerView.setAdapter(adapter);

                        teachernotesrealm.beginTransaction();
                        // The whole cache is cleared in its own transaction before inserting, so
                        // it mirrors the latest server list instead of piling up duplicates.
                        teachernotesrealm.deleteAll();
                        teachernotesrealm.commitTransaction();
                        // One unmanaged object is reused for every row; copyToRealm stores a
                        // separate managed copy each time, so overwriting its fields on the next
                        // pass leaves rows already saved unchanged.
                        TeacherNotesData teachernotesdata = new TeacherNotesData();
                        for (int i = 0; i < data.size(); i++) {
                            teachernotesdata.setRid(data.get(i).getId());
                            teachernotesdata.setPdfimg(data.get(i).getPdfimg());
                            teachernotesdata.setSubject(data.get(i).getSubject());
                            teachernotesdata.setNotesName(data.get(i).getNotesName());
                            teachernotesdata.setDatetime(data.get(i).getDatetime());
                            teachernotesdata.setClassdiv(data.get(i).getClassdiv());
                            teachernotesdata.setDescription(data.get(i).getDescription());
                            teachernotesdata.setUser(data.get(i).getUser());

                            // Each row is committed in its own transaction, so a list of 20 notes
                            // costs 20 commits after the one clearing commit.
                            teachernotesrealm.beginTransaction();
                            teachernotesrealm.copyToRealm(teachernotesdata);
                            teachernotesrealm.commitTransaction();
                        }

                        // The spinner and dialog are only cleared after the cache has been
                        // written. The error and null branches above clear them as well.
                        progressDialog.dismiss();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onFailure(Call<TeacherNotesJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                // context is this activity, set in onCreate, because inside the callback this
                // refers to the anonymous Callback.
                CommonToast.somethingWentWrong(context);
                progressDialog.dismiss();
                swipeRefreshLayout.setRefreshing(false);
                // A timeout gets an extra slow-connection flash on top of the generic toast; other
                // failures show only the toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }




}
