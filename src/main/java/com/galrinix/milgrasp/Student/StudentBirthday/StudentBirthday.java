/*
 * Sets up the toolbar and the drawer that matches the user type, then adds
 * StudentBirthdayFragmentOne to the container on a fresh start only.
 */
package com.galrinix.milgrasp.Student.StudentBirthday;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonDrawerParent;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

/**
 * Today's birthdays in the class of the student (or of a parent's selected child), shown by
 * StudentBirthdayFragmentOne.
 */
public class StudentBirthday extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_birthday);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Birthdays");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Parents get the parent drawer; every other user type gets the common one.
        if (new UserDataSQLite(this).getUsertype().equals("Parent")) {
            new CommonDrawerParent(this, savedInstanceState).setupDrawer();
        } else {
            new CommonDrawerOther(this, savedInstanceState).setupDrawer();
        }

        // On recreation the fragment manager restores the fragment itself, so adding it only on a
        // fresh start prevents two copies in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new StudentBirthdayFragmentOne())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen instead of navigating to a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
