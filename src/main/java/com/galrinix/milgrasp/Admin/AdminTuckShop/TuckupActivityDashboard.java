/*
 * Activity that places TuckShopDashboardFragment in fragment_frame and makes the layout's toolbar
 * the action bar, so the fragment can add menu items to it.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galrinix.milgrasp.R;

/**
 * The tuck shop till: hosts TuckShopDashboardFragment under the screen's toolbar (whose menu the
 * till fills), handing it the extras it was started with (warehouse_id, category_id, itemcode,
 * item_number). The sidebar opens it, and the till's item, setting and order screens come back to it.
 */
public class TuckupActivityDashboard extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuckup_dashboard);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Runs only on first creation: after a configuration change the FragmentManager restores
        // the existing fragment, and adding one again would stack a second copy.
        if (savedInstanceState == null) {
            TuckShopDashboardFragment fragment = new TuckShopDashboardFragment();
            // Extras are passed on as they are; when there are none, the fragment receives null
            // arguments.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_frame, fragment, TuckShopDashboardFragment.class.getSimpleName()).commit();
        }
    }
}
