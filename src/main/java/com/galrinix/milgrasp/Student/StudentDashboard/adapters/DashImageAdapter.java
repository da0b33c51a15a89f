package com.galrinix.milgrasp.Student.StudentDashboard.adapters;

public class DashImageAdapter {
}
