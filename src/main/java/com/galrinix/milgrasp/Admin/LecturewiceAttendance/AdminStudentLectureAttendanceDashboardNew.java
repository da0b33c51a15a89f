package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

public class AdminStudentLectureAttendanceDashboardNew extends androidx.appcompat.app.AppCompatActivity {
}
