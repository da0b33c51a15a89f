package com.galrinix.milgrasp.Student.StudentRequestDesk;

public class StudentRequestDeskActivity {
}
