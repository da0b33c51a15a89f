package com.galrinix.milgrasp.Admin.AdminWidget.StudentHolidayWidget;

/**
 * One holiday row of the holiday widgets. Unset fields stay null.
 */
public class StudentListItem {
    public String title;
    public String description;
    public String fromdate;
    public String todate;
    public String classordesignation;
}
