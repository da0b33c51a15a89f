/*
 * Hosts one complaint-list fragment in a container under a toolbar titled My Complaint, with the
 * up arrow closing the screen.
 */
package com.galrinix.milgrasp.Admin.AdminMyComplaint;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galrinix.milgrasp.Admin.AdminComplaintDesk.AdminComplaintDeskFragmentOne;
import com.galrinix.milgrasp.R;

/**
 * The user's own complaints alone (the complaint desk's first tab), as the search, the widget and a
 * complaint's assignment open them; the list reads this screen's extras (barcode, username, from).
 */
public class MyComplaintActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("My Complaint");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The fragment is added only on a first start. After a rotation or restore, the fragment
        // manager brings back the old one, and adding again would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_host, new AdminComplaintDeskFragmentOne())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up arrow) item finishes the activity, but the return value still comes from
        // the superclass rather than being true.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
