/*
 * Lists the children from the stored preferences in index order and checks the one stored as
 * selected. On a tap, it stores the tapped index and restarts ParentActivity so that it reads that
 * child.
 */
package com.galrinix.milgrasp.Parent.ParentChild;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galrinix.milgrasp.Parent.ParentActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionParentChild;

import java.util.ArrayList;
import java.util.List;

/**
 * The parent's children as stored at login ("childdata" + index), the selected one checked; a tap
 * selects that child and opens the parent home for it.
 */
public class ParentChild extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parent_child);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Children list");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final SessionParentChild selection = new SessionParentChild(this);
        List<String> children = new ArrayList<>();
        // List positions equal the "childdata" indexes because the rows are added in the same
        // order. The click handler relies on this when it stores the position.
        for (int i = 0; i < selection.getChildCount(); i++) {
            SessionParentChild child = new SessionParentChild(this, i);
            // Each row shows the name, then the class in brackets: a class of "5" adds " (5)"
            // after the name.
            children.add(child.getChildname() + " (" + child.getChildclass() + ")");
        }
        ListView listView = findViewById(R.id.child_list);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, children));
        // With no children, the check is skipped and nothing is selected.
        if (!children.isEmpty()) {
            listView.setItemChecked(selection.getSelectedChild(), true);
        }
        listView.setOnItemClickListener((parent, view, position, id) -> {
            selection.setSelectedChild(position);
            // With FLAG_ACTIVITY_CLEAR_TOP and a standard launch mode, an existing ParentActivity
            // and everything above it is closed and a new one is created. Its onCreate then reads
            // the new selection.
            startActivity(new Intent(this, ParentActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
