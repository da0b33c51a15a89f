package com.galrinix.milgrasp.Student.StudentClassDiary;

public class StudentClassDiaryActivity {
}
