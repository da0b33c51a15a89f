/*
 * Lists shoutbox posts fetched from a JSON endpoint and offers a category picker and an add
 * button. onCreate wires the filter icon to the category dialog, hides the add button for Student
 * and Parent users read from local SQLite, and then calls initViews, which sets a linear layout
 * manager and starts loadJSON. loadJSON builds a Retrofit client with a Gson converter, enqueues
 * the request, and on a non-null body attaches a new TeacherShoutboxAdapter over the received
 * list. Picking a category only shows a toast.
 */
package com.galrinix.milgrasp.Teacher.TeacherShoutbox;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeacherShoutbox extends AppCompatActivity {
    private RecyclerView recyclerView;
    private TeacherShoutboxAdapter adapter;

    private List<TeacherShoutboxData> data = new ArrayList<>();

    /**
     * The dialog's which index points into this array, so items appear and resolve in this order.
     */
    String []categories={"Maths", "Dance", "Quiz", "Sports"};

    ProgressBar progressBar;
    FloatingActionButton fab_add_shoutbox;
    ImageView filter;
    RecyclerView.LayoutManager layoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_shoutbox);

        filter=findViewById(R.id.filter_shout_box);
        filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opendialogue();
            }
        });

        progressBar = findViewById(R.id.progressBar);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setTitle("Shoutbox");
        fab_add_shoutbox=findViewById(R.id.fab_add_shoutbox);
        SQLiteHandler db = new SQLiteHandler(getApplicationContext());
        // The stored user details must contain "usertype", since equals is called on the value
        // directly.
        String userType = db.getUserDetails().get("usertype");

        // Matching is exact and case-sensitive: "Teacher" or "student" both leave the button
        // visible.
        if (userType.equals("Student") || userType.equals("Parent")) {
            fab_add_shoutbox.setVisibility(View.GONE);
        }

        fab_add_shoutbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TeacherShoutbox.this, TeacherShoutboxAdd.class));
            }
        });
        // Called last, after progressBar is looked up above, because loadJSON shows it right away.
        initViews();
    }

    //    initViews()---------initiation of json
    private void initViews() {
        recyclerView = findViewById(R.id.recycler_view);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        loadJSON();
    }

    //Loading json data
    private void loadJSON() {
        progressBar.setVisibility(View.VISIBLE);
        // A new Retrofit instance is built on every load; AppConfig.sample_data_url must end with
        // "/" or Retrofit's baseUrl rejects it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.sample_data_url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        TeacherShoutboxApiInterface teacherShoutboxApiInterface = retrofit.create(TeacherShoutboxApiInterface.class);
        Call<TeacherShoutboxJsonResponse> call = teacherShoutboxApiInterface.getJSON();
        // Callbacks arrive on the main thread, so views can be changed in them directly.
        call.enqueue(new Callback<TeacherShoutboxJsonResponse>() {
            @Override
            public void onResponse(Call<TeacherShoutboxJsonResponse> call, Response<TeacherShoutboxJsonResponse> response) {
                TeacherShoutboxJsonResponse jsonResponse = response.body();
                // response.body() is null on a non-2xx response, which does not reach onFailure.
                if (jsonResponse == null) {
                    progressBar.setVisibility(View.INVISIBLE);
                    return;
                }
                List<TeacherShoutboxData> MyDataset = jsonResponse.getTeacherShoutboxDataList();
                Log.d("data", "Number of data received: " + MyDataset.size());
                // Each successful response attaches a new adapter over the list just received,
                // replacing any earlier one.
                adapter = new TeacherShoutboxAdapter(TeacherShoutbox.this, MyDataset);
                recyclerView.setAdapter(adapter);
                // Success, null body and failure all end by hiding the progress bar shown at the
                // start of loadJSON.
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(Call<TeacherShoutboxJsonResponse> call, Throwable t) {
                // Log.d needs a non-null message, and t.getMessage() may return null.
                Log.d("Error", String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void opendialogue() {
        AlertDialog.Builder builder= new AlertDialog.Builder(this);
        builder.setTitle("Select Category");
        builder.setItems(categories, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped item's index, so 2 gives "Quiz Selected"; no list is
                // filtered.
                Toast.makeText(TeacherShoutbox.this, categories[which]+" Selected",Toast.LENGTH_LONG).show();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

}
