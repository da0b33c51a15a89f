/*
 * Shows a route as text: the title from "routename", the vehicle from the CommonTP.vehicle extra,
 * and the stop names from "lllist", one per line in list order.
 */
package com.galrinix.milgrasp.Admin.AdminTransport.AdminMap;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubrouteDetails.AdminSubrouteDetailsData;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTP;
import com.galrinix.milgrasp.R;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in for the live bus map: no map renderer or bus location feed is in this build, so the
 * screen shows, as text, what the map would draw: the route, the vehicle and the stops in the order
 * the bus takes them (extra "lllist", a list of stops; any other value shows none).
 */
public class AdminBusTrackingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_tp_map_standin);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A missing extra leaves the title null.
        getSupportActionBar().setTitle(getIntent().getStringExtra("routename"));
        ((TextView) findViewById(R.id.tv_map_title)).setText(getIntent().getStringExtra(CommonTP.vehicle));
        ((TextView) findViewById(R.id.tv_map_stops)).setText(stops(getIntent().getSerializableExtra("lllist")));
    }

    /** The stop names of a stop list, a line each. */
    public static String stops(Serializable list) {
        StringBuilder text = new StringBuilder();
        // A null extra, or one that is not a List, gives an empty string.
        if (list instanceof List) {
            for (Object stop : (List<?>) list) {
                // Every element must be an AdminSubrouteDetailsData; any other type throws a
                // ClassCastException here.
                text.append(((AdminSubrouteDetailsData) stop).getStopname()).append('\n');
            }
        }
        // trim drops the last newline, so stops A and B give "A\nB".
        return text.toString().trim();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
