/*
 * A read-only version of the chat screen. It uses the same layout, Retrofit interface and adapter,
 * shows the group name as the action bar title, and lists the fetched messages. It has no send,
 * header or back handling.
 */
package com.galrinix.milgrasp.Teacher.TeacherCommunication;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeacherCommunicationChat2 extends AppCompatActivity {

    private RecyclerView recyclerView;
    private TeacherCommunicationChatAdapter adapter;
    private List<TeacherCommunicationChatData> data = new ArrayList<>();
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_communication_chat);
        String groupname=null;
        Intent intent = getIntent(); //gets the intent to get data from previous activity
        if (intent != null) {
            groupname = intent.getStringExtra("groupname");
            // The icon extra is read, but its value is not kept.
            intent.getStringExtra("groupicon");
        }
      // The title goes on the action bar supplied by the activity's theme; this activity installs
      // no toolbar.
      getSupportActionBar().setTitle(groupname);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // progressBar must be assigned before this call, because loadJSON shows it straight away.
        initViews();
    }

    private void initViews() {
        recyclerView=(RecyclerView)findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager=new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Stacks rows from the bottom, so the latest message sits at the bottom edge.
        mLayoutManager.setStackFromEnd(true);
        mLayoutManager.setSmoothScrollbarEnabled(false);
        recyclerView.setLayoutManager(mLayoutManager);

        loadJSON();
    }

    private void loadJSON() {
        progressBar.setVisibility(View.VISIBLE);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.sample_data_url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        TeacherCommunicationChatApiInterface request = retrofit.create(TeacherCommunicationChatApiInterface.class);
        Call<TeacherCommunicationChatJSONResponse> call = request.getJSON();
        call.enqueue(new Callback<TeacherCommunicationChatJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherCommunicationChatJSONResponse> call, Response<TeacherCommunicationChatJSONResponse> response) {
                // The spinner is hidden first, so every response path, including the early return,
                // clears it.
                progressBar.setVisibility(View.INVISIBLE);
                // Non-2xx responses and empty bodies both leave the list with no adapter.
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                // Replaces the initial empty list with the server's list, which the adapter then
                // holds directly.
                data = response.body().getTeacherCommunicationChatDataList();
                adapter = new TeacherCommunicationChatAdapter(TeacherCommunicationChat2.this,data);
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<TeacherCommunicationChatJSONResponse> call, Throwable t) {
                // String.valueOf turns a null message into the text "null".
                Log.d("Error",String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
    }
}
