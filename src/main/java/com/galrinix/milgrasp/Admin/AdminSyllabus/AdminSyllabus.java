/*
 * Shows the admin syllabus screen by inflating the admin_syllabus layout when the activity is
 * created, with no other logic.
 */
package com.galrinix.milgrasp.Admin.AdminSyllabus;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.R;

public class AdminSyllabus extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.admin_syllabus);
    }
}
