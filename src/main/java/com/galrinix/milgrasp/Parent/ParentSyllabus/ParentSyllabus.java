/*
 * Lists syllabus subjects in a scrolling list that the activity fills from a single Retrofit GET
 * request. onCreate sets up the toolbar and progress bar and then calls initViews, which installs
 * a LinearLayoutManager and calls loadJSON. loadJSON shows the progress bar, queues the request
 * and adds a scroll listener that hides or shows the action bar. When the request succeeds with a
 * list, a ParentSyllabusAdapter is built over that list and attached. When the request fails or
 * returns no usable body, the progress bar is hidden and the list stays empty.
 */
package com.galrinix.milgrasp.Parent.ParentSyllabus;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParentSyllabus extends AppCompatActivity {
    RecyclerView.LayoutManager layoutManager;
    private RecyclerView recyclerView;
    private ParentSyllabusAdapter adapter;
    private List<ParentSyllabusData> data;

    ProgressBar progressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //call content view
        setContentView(R.layout.parent_syllabus);


        //Changing Theme
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));

        //set Title at Toolbar
        getSupportActionBar().setTitle("Syllabus");


        data = new ArrayList<>();
        // The bar must be bound before initViews runs, because loadJSON makes it visible right
        // away.
        progressBar = (ProgressBar) findViewById(R.id.progressBar);


        initViews();
    }

    private void initViews() {
        recyclerView = (RecyclerView) findViewById(R.id.my_recycler_view);

        // Fixed size is allowed here because the list's bounds do not depend on how many rows the
        // adapter holds.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        // The cast holds because layoutManager was assigned a LinearLayoutManager on the line
        // above. The scroll listener later depends on this type.
        final LinearLayoutManager manager = (LinearLayoutManager) layoutManager;

        recyclerView.setLayoutManager(manager);

        // The request is queued only after the layout manager is attached, so the adapter set in
        // the callback can lay out rows at once.
        loadJSON();
    }

    private void loadJSON() {
        progressBar.setVisibility(View.VISIBLE);
        // The base URL comes from AppConfig.sample_data_url. The interface's relative path is
        // resolved against it, and the call runs asynchronously with the result delivered to the
        // Callback below.
        CommonNetworking.getRetroClientWithoutHeaders(this, AppConfig.sample_data_url)
                .create(ParentSyllabusApiInterface.class)
                .getJSON()
                .enqueue(new Callback<ParentSyllabusJsonResponse>() {
                    @Override
                    public void onResponse(Call<ParentSyllabusJsonResponse> call, Response<ParentSyllabusJsonResponse> response) {

                        // Only a present body with a list reaches the adapter; on that path the
                        // progress bar is hidden only after the size is read.
                        ParentSyllabusJsonResponse jsonResponse = response.body();
                        // Retrofit returns a null body for non-2xx responses, so this check covers
                        // HTTP errors as well as a response that lacks the list.
                        if (jsonResponse == null || jsonResponse.getParentSyllabusDataList() == null) {
                            progressBar.setVisibility(View.INVISIBLE);
                            return;
                        }

                        List<ParentSyllabusData> productsList = jsonResponse.getParentSyllabusDataList();
                        Log.d("data", "Number of data received: " + productsList.size());

                        progressBar.setVisibility(View.INVISIBLE);

                        // A new adapter is created for every successful response rather than
                        // updating an existing one. The list passed in is non-null because of the
                        // check above.
                        adapter = new ParentSyllabusAdapter(ParentSyllabus.this, productsList);
                        recyclerView.setAdapter(adapter);
                    }

                    @Override
                    public void onFailure(Call<ParentSyllabusJsonResponse> call, Throwable t) {
                        // String.valueOf keeps the log call from receiving null when the throwable
                        // has no message.
                        Log.d("Error", String.valueOf(t.getMessage()));
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });


        // Hide the action bar while scrolling down, show it again when scrolling up
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // This holds the first visible position from the previous scroll event. It starts at
            // 0, which matches the top of the list.
            int mLastFirstVisibleItem = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast relies on initViews having installed a LinearLayoutManager.
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                final int firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();
                // For example, if the first visible row moves from 0 to 3, the bar hides and 3 is
                // stored. If it then returns to 1, the bar shows again. Scrolls that leave the
                // position unchanged do nothing.
                if (firstVisibleItem > mLastFirstVisibleItem) {
                    getSupportActionBar().hide();
                } else if (firstVisibleItem < mLastFirstVisibleItem) {
                    getSupportActionBar().show();
                }
                mLastFirstVisibleItem = firstVisibleItem;
            }

        });
    }
}
