package com.galrinix.milgrasp.Admin.LecturewiceAttendance;

public class StudentLectureList {
}
