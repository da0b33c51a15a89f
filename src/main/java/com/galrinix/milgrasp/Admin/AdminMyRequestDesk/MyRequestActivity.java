/*
 * Sets up a toolbar titled "My Request" with an up arrow, puts the request desk's first-tab
 * fragment into the shared host layout, and closes the screen when up is pressed.
 */
package com.galrinix.milgrasp.Admin.AdminMyRequestDesk;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galrinix.milgrasp.Admin.AdminRequestDesk.AdminRequestDeskFragmentOne;
import com.galrinix.milgrasp.R;

/**
 * The user's own requests alone (the request desk's first tab), as the search and the widget open
 * them; the list reads this screen's extras.
 */
public class MyRequestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("My Request");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Only on a fresh start: after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second list over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_host, new AdminRequestDeskFragmentOne())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up ends this activity and returns to whatever started it, rather than navigating to
            // a parent screen.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
