package com.galrinix.milgrasp.Student.StudentClassDiary;

public class StudentClassDiaryModel {
}
