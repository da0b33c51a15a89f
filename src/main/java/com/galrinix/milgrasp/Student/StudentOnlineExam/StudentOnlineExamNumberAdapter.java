package com.galrinix.milgrasp.Student.StudentOnlineExam;

public class StudentOnlineExamNumberAdapter {
}
