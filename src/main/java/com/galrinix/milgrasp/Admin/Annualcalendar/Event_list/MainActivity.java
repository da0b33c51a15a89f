/*
 * Shows the events for one day and needs a "date" extra in yyyy-MM-dd form, finishing at once
 * without it. It reads cid and apikey from the MySharedPref preferences and requests the full
 * event list with them. On a successful response all items go to a FileAdapter in filter mode with
 * that date, which hides rows that do not match. The header shows the date reformatted, and
 * tapping it goes back.
 */
package com.galrinix.milgrasp.Admin.Annualcalendar.Event_list;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.Annualcalendar.Model.Items;
import com.galrinix.milgrasp.Admin.Annualcalendar.Model.MyPojo;
import com.galrinix.milgrasp.Admin.Annualcalendar.webService.ApiUtils;
import com.galrinix.milgrasp.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    RecyclerView rvImages;
    String cid,apikey;
    TextView selected_date;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cal_activity_main);

        SharedPreferences sharedPreferences = getSharedPreferences("MySharedPref", MODE_APPEND);
        // Missing keys give empty strings, which are sent to getList unchanged.
        cid = sharedPreferences.getString("cid","");
        apikey = sharedPreferences.getString("apikey","");
        rvImages = findViewById(R.id.rvImages);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvImages.setLayoutManager(layoutManager);
        selected_date = findViewById(R.id.selected_date);
        selected_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        if (intent.hasExtra("date")){
            // The request starts before the header is formatted; Retrofit delivers its callback
            // later on the main thread, so this order does not change what is shown.
            getData(intent.getStringExtra("date"));
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                // A value not in yyyy-MM-dd form leaves date null, and the header is then left
                // blank.
                date = formatter.parse(intent.getStringExtra("date"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Pattern gives the abbreviated weekday, two-digit day, short month name and
            // four-digit year, using the default locale.
            SimpleDateFormat formatters = new SimpleDateFormat("E, dd MMM yyyy");
            if (date != null) {
                String date_time = formatters.format(date);
                selected_date.setText(date_time);
            }
        }else {
            finish();
        }


    }
    /**
     * Always fetches the whole list and leaves day filtering to the adapter; the list is only made
     * visible once a successful response arrives, and a failure leaves the screen unchanged.
     */
    void getData(final String date){
        Call<MyPojo> call = ApiUtils.getAPIService().getList(cid,apikey);
        call.enqueue(new Callback<MyPojo>() {
            @Override
            public void onResponse(Call<MyPojo> call, Response<MyPojo> response) {
                if (response.isSuccessful()){
                    Items[] itemsArrayList = response.body().getItems();
                    // Copied into an ArrayList because FileAdapter takes that type.
                    ArrayList<Items> items = new ArrayList<Items>(Arrays.asList(itemsArrayList));
                    FileAdapter adapter = new FileAdapter(date,items,MainActivity.this);
                    rvImages.setAdapter(adapter);
                    rvImages.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onFailure(Call<MyPojo> call, Throwable t) {

            }
        });
    }
}
