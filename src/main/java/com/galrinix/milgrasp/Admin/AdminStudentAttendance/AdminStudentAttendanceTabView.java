package com.galrinix.milgrasp.Admin.AdminStudentAttendance;

public class AdminStudentAttendanceTabView extends androidx.appcompat.app.AppCompatActivity {
}
