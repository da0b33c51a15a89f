package com.galrinix.milgrasp.Admin.AdminStudentAttendance.StudentAttendanceGraph;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base screen of the attendance charts.
 */
public abstract class DemoBase extends AppCompatActivity {
}
