package com.galrinix.milgrasp.Student.StudentDashboard.models;

public class GCalendarModel {
}
