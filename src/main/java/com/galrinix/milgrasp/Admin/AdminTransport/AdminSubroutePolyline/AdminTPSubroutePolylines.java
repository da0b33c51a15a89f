/*
 * Shows a sub route's stops as text, in order. onCreate reads the serializable "lllist" extra from
 * the launching intent and hands it to AdminBusTrackingActivity.stops, whose string fills
 * tv_map_stops. The up arrow in the action bar ends the activity through onOptionsItemSelected,
 * which returns the user to the calling screen.
 */
package com.galrinix.milgrasp.Admin.AdminTransport.AdminSubroutePolyline;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Admin.AdminTransport.AdminMap.AdminBusTrackingActivity;
import com.galrinix.milgrasp.R;

/**
 * Stand-in for the sub route's directions map: no map renderer is in this build, so the screen
 * lists, as text, the stops (extra "lllist") the route line would join, in order.
 */
public class AdminTPSubroutePolylines extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_tp_map_standin);
        // getSupportActionBar returns null when the theme has no app bar, so this screen needs a
        // theme that gives one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.tv_map_stops)).setText(AdminBusTrackingActivity.stops(getIntent().getSerializableExtra("lllist")));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
