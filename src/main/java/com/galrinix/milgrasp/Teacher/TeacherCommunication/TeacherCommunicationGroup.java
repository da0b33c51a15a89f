/*
 * Shows the list of communication groups fetched from a JSON endpoint, with a plus menu action
 * that opens the group-creation screen. onCreate sets up the list view and then starts a Retrofit
 * call that runs asynchronously. The progress bar stays visible until the callback does one of
 * three things: it fills the list from the reply body, or it logs and stops on a null body, or it
 * logs a failure.
 */
package com.galrinix.milgrasp.Teacher.TeacherCommunication;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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

public class TeacherCommunicationGroup extends AppCompatActivity {

    private RecyclerView recyclerView;
    /**
     * Starts empty and is replaced by the list from the reply, not appended to.
     */
    private List<TeacherCommunicationGroupData> data = new ArrayList<>();
    private TeacherCommunicationGroupAdapter adapter;
    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_communication_group);

        progressBar =  (ProgressBar) findViewById(R.id.progressBar);
        initViews();
    }

    /**
     * Sets up the list before loading starts, so the callback only has to attach an adapter.
     */
    private void initViews() {
        recyclerView =  (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        loadJSON();
    }

    private void loadJSON() {
        progressBar.setVisibility(View.VISIBLE);
        // A new Retrofit client is built on every load, using Gson to turn the reply into the
        // response type that the request interface declares.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.sample_data_url)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        TeacherCommunicationGroupRequestInterface request = retrofit.create(TeacherCommunicationGroupRequestInterface.class);
        Call<TeacherCommunicationGroupJSONResponse> call = request.getJSON();
        // enqueue runs the request off the main thread. On Android, Retrofit delivers the
        // callbacks on the main thread, which lets them touch views directly.
        call.enqueue(new Callback<TeacherCommunicationGroupJSONResponse>() {
            @Override
            public void onResponse(Call<TeacherCommunicationGroupJSONResponse> call, Response<TeacherCommunicationGroupJSONResponse> response) {

                // body() is null for a non-2xx reply, which is handled here much as onFailure
                // would handle it.
                TeacherCommunicationGroupJSONResponse jsonResponse = response.body();
                if (jsonResponse == null) {
                    Log.d("Error", "HTTP " + response.code());
                    progressBar.setVisibility(View.INVISIBLE);
                    return;
                }
                data = jsonResponse.getTeacherCommunicationGroupDataList();
                progressBar.setVisibility(View.INVISIBLE);
                // Each successful reply creates a fresh adapter over the new list and swaps it in.
                adapter = new TeacherCommunicationGroupAdapter(TeacherCommunicationGroup.this, data);
                recyclerView.setAdapter(adapter);


            }

            @Override
            public void onFailure(Call<TeacherCommunicationGroupJSONResponse> call, Throwable t) {
                // String.valueOf keeps the log call working when the throwable has no message,
                // logging the text null instead.
                Log.d("Error", String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.INVISIBLE);

            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.plus_icon, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the add item opens the creation screen. Every item, handled or not, is then passed
        // to the superclass, whose result is returned.
        if (item.getItemId() == R.id.add) {
            startActivity(new Intent(this, TeacherCommunicationCreateGroup.class));
        }

        return super.onOptionsItemSelected(item);
    }
}
