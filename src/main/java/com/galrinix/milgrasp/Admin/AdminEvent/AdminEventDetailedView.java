/*
 * Adds an Edit item to the inherited event screen's menu. Choosing it copies the event's text
 * extras from the intent that opened this screen into a new AdminEventEdit intent, and moves the
 * event id from "idd" to "eid". Every other menu item goes on to the superclass.
 */
package com.galrinix.milgrasp.Admin.AdminEvent;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.galrinix.milgrasp.Student.StudentEvents.StudentEventDetailedView;

/**
 * One event as staff see it from the event cards (AdminDashboardEventsAdapter): the event screen with
 * the same extras (tit, fro, tod, cla, des, dea, pic, idd, int, nin, upi, use, dat), and an Edit action
 * that opens AdminEventEdit with the event's fields and its id as "eid".
 */
public class AdminEventDetailedView extends StudentEventDetailedView {

    /**
     * Menu item id of Edit; it only has to differ from the ids the superclass uses for its own
     * items.
     */
    private static final int EDIT = 1;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item is added before the superclass builds its menu, and the superclass's return
        // value decides whether the menu is shown.
        menu.add(Menu.NONE, EDIT, Menu.NONE, "Edit");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == EDIT) {
            Intent in = getIntent();
            Intent edit = new Intent(this, AdminEventEdit.class);
            for (String key : new String[]{"tit", "fro", "tod", "cla", "des", "dea", "pic"}) {
                edit.putExtra(key, in.getStringExtra(key));
            }
            // The edit screen expects the id under "eid", while this screen receives it as "idd".
            edit.putExtra("eid", in.getStringExtra("idd"));
            startActivity(edit);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
