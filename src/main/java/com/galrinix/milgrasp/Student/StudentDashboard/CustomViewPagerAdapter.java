package com.galrinix.milgrasp.Student.StudentDashboard;

public class CustomViewPagerAdapter {
}
