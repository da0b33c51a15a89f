/*
 * Holds the display texts of one widget row; the views factory fills it, and getViewAt reads it
 * field by field.
 */
package com.galrinix.milgrasp.Admin.AdminWidget.MyVisitorWidget;

public class MyVisitorListItem {

    public String visitor;
    public String visitor_designation;
    public String visitor_img;
    public String in;
    public String out;
    public String date;
    public String visitorID;
    public String tv_visit_id;

}
