/*
 * Shows the members of a chat group. onCreate reads the group name and icon from the intent, puts
 * the name in the toolbar title and loads the icon with Picasso. initViews then sets up the list
 * and loadJSON fetches members through Retrofit into the adapter. The back button returns by
 * starting a new chat activity with the same extras and finishing this one. The floating button
 * opens the add-members screen and keeps this one open.
 */
package com.galrinix.milgrasp.Teacher.TeacherCommunication;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeacherCommunicationChatGroupMembers extends AppCompatActivity {

    private RecyclerView recyclerView;
    private TeacherCommunicationChatMembersAdapter adapter;
    private List<TeacherCommunicationChatMembersData> data = new ArrayList<>();
    ProgressBar progressBar;
    /**
     * Kept as fields, not locals, so the back listener can send them back to the chat screen. They
     * stay null when the intent lacks them.
     */
    String groupname = null, groupicon = null;
    ImageView group_icon, back_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_communication_chat_group_members);

        group_icon = (ImageView) findViewById(R.id.group_icon);
        back_btn = (ImageView) findViewById(R.id.back_button);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar is installed first, so getSupportActionBar below returns it for setting the
        // title.
        setSupportActionBar(toolbar);
        Intent intent = getIntent(); //gets the intent to get data from previous activity
        if (intent != null) {
            groupname = intent.getStringExtra("groupname");
            groupicon = intent.getStringExtra("groupicon");
        }
        getSupportActionBar().setTitle(groupname);
        // The loading drawable is shown while the icon downloads and stays if the load fails.
        Picasso.with(TeacherCommunicationChatGroupMembers.this)
                .load(groupicon)
                .error(R.drawable.loading)
                .placeholder(R.drawable.loading)
                .into(group_icon);


        // The chat screen finished itself when it opened this one, so going back means starting it
        // again with the name and icon extras.
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(TeacherCommunicationChatGroupMembers.this, TeacherCommunicationChat.class);
                intent.putExtra("groupname", groupname);
                intent.putExtra("groupicon", groupicon);
                startActivity(intent);
                finish();
            }
        });

        FloatingActionButton fab_add_group_members = (FloatingActionButton) findViewById(R.id.fab_add_group_members);
        fab_add_group_members.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The Snackbar is shown, then the add screen opens without finish, so pressing
                // back there returns here.
                Snackbar.make(view, "Hello", Snackbar.LENGTH_LONG).setAction("Action", null).show();
                Intent intent = new Intent(TeacherCommunicationChatGroupMembers.this, TeacherCommunicationChatGroupMembersAdd.class);
                startActivity(intent);
            }
        });
        // progressBar must be assigned before initViews, because loadJSON shows it straight away.
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        initViews();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        // Stops the list from taking part in nested scrolling with a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        loadJSON();
    }

    private void loadJSON() {
        progressBar.setVisibility(View.VISIBLE);
        // A new Retrofit instance is built for each load, using the base URL from AppConfig and
        // Gson to parse the member JSON.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.sample_data_url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        TeacherCommunicationChatMembersApiInterface request = retrofit.create(TeacherCommunicationChatMembersApiInterface.class);
        Call<TeacherCommunicationChatMembersJSONResponse> call = request.getJSON();
        call.enqueue(new Callback<TeacherCommunicationChatMembersJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherCommunicationChatMembersJSONResponse> call, Response<TeacherCommunicationChatMembersJSONResponse> response) {
                // A missing body, for example on a non-2xx response, hides the spinner and leaves
                // the list with no adapter.
                if (response.body() == null) {
                    progressBar.setVisibility(View.INVISIBLE);
                    return;
                }
                // Replaces the initial empty list; the new adapter is given this same instance.
                data = response.body().getTeacherCommunicationChatMembersDataList();
                Log.d("data", "Number of data received: " + data.size());
                progressBar.setVisibility(View.INVISIBLE);
                adapter = new TeacherCommunicationChatMembersAdapter(TeacherCommunicationChatGroupMembers.this, data);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<TeacherCommunicationChatMembersJSONResponse> call, Throwable t) {
                // String.valueOf turns a null message into the text "null". The spinner is then
                // hidden and the list stays empty.
                Log.d("Error", String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }
}
