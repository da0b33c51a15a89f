package com.galrinix.milgrasp.Student.StudentSOS;

public class StudentSOSAdapter {
}
