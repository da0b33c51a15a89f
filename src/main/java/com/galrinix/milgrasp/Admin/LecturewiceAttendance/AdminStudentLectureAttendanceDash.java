package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

public class AdminStudentLectureAttendanceDash extends androidx.appcompat.app.AppCompatActivity {
}
