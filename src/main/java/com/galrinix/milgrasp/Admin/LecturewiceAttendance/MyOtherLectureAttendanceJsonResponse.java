package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

public class MyOtherLectureAttendanceJsonResponse {
}
